// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package androidx.appcompat.widget;

public class T_2 {
    public void c(boolean value) {
    }
}
