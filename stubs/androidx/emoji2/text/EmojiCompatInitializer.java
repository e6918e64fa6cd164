// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompatInitializer {
    public static class b {
        public Context a;
    }
}
