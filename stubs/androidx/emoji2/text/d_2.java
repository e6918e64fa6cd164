// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package androidx.emoji2.text;

public class d_2 {
    public static class i_2 {
        public void a(Throwable error) {
        }
    }
}
