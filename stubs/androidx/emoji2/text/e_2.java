// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class e_2 {
    public e_2(d_2.i_2 request, ThreadPoolExecutor executor) {
    }
}
