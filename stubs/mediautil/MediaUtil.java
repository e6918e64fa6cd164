// Stand-in for the program's own class MediaUtil (not in the tree), which only other kinds of app.callbacks.InsetsRunner and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package mediautil;

public class MediaUtil {
    public static int sdkInt;
}
