// Stand-in for the program's own class CameraControl (not in the tree), which only other kinds of app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package camera;

public class CameraControl {
    public Object sessionUpdateId;
}
