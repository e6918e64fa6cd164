// Stand-in for the program's own class FormatRegistry (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.formats;

import android.content.Context;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class FormatRegistry {
    public static final Map<Integer, Handler> handlers = new HashMap<>();

    public interface Handler {
        void handleFile(Context context, String path, OutputStream output, int width, int height, int quality,
                        int rotate, boolean keepExif, int inSampleSize, int sampleFactor);
    }
}
