// Stand-in for the program's own class SoundPoolHandler (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package soundpool;

import android.content.Context;
import android.media.SoundPool;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolHandler {
    public Context context;
    public SoundPool soundPool;
    public final Map<Integer, MethodChannel.Result> pendingResults = new HashMap<>();
}
