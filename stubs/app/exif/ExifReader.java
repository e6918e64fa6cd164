// Stand-in for the program's own class ExifReader (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.exif;

import java.io.InputStream;

public class ExifReader {
    public ExifReader(InputStream input) {
    }

    public int rotationDegrees() {
        return 0;
    }
}
