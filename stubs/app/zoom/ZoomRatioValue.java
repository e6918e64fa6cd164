// Stand-in for the program's own class ZoomRatioValue (not in the tree) (app.zoom.ZoomRatioValue), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.zoom;

public class ZoomRatioValue {
}
