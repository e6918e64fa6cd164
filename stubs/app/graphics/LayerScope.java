// Stand-in for the program's own class LayerScope (not in the tree) (app.graphics.LayerScope), which only other kinds of
// app.dns.ResolverStep use: only the members they call, no behaviour.
package app.graphics;

public class LayerScope {
    public void setAnimatedValue(float value) {
    }
}
