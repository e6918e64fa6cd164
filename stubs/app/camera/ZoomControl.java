// Stand-in for the program's own class ZoomControl (not in the tree) (app.camera.ZoomControl), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.camera;

public class ZoomControl {
    public java.util.concurrent.Executor executor;
}
