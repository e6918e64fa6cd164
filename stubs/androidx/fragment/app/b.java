// Stand-in for a shrunk androidx.fragment class (androidx.fragment.app.b), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package androidx.fragment.app;

public class b {
    public void a(M_2.c_2 op) {
    }
}
