// Stand-in for the program's own class SurfaceSource (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.core;

public interface SurfaceSource {
}
