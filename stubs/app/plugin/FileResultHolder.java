// Stand-in for the log-files plugin app.plugin.FileResultHolder (missing; written by the log-files issue), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package app.plugin;

import kotlin.Lazy;

public class FileResultHolder {
    public Lazy<Object> lazyFile;
}
