// Stand-in for the program's own class CompressPlugin (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.compressplugin;

public class CompressPlugin {
    public static boolean showLog;
}
