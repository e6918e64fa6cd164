// Stand-in for a shrunk androidx.fragment class (androidx.fragment.app.M_2), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package androidx.fragment.app;

public class M_2 {
    public static class c_2 {
    }
}
