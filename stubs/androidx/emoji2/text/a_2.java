// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package androidx.emoji2.text;

import android.content.Context;

public class a_2 {
    public g_2 a;

    public static a_2 a(Context context) {
        return null;
    }
}
