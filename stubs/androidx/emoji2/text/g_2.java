// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class g_2 {
    public void a(e_2 callback) {
    }

    public static class b extends g_2 {
        public final Object d = new Object();
        public ThreadPoolExecutor f;
    }
}
