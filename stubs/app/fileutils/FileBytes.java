// Stand-in for the program's own class FileBytes (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.fileutils;

import java.io.File;

public class FileBytes {
    public static byte[] read(File file) {
        throw new UnsupportedOperationException("stand-in");
    }
}
