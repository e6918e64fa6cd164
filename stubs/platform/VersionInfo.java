// Stand-in for the program's own class VersionInfo (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package platform;

public class VersionInfo {
    public static int sdkInt;
}
