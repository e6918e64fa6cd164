// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package androidx.work;

public class r_2 {
    public static class a_2 {
        public static Object b() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
