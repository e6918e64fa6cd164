// Stand-in for the merged runnable app/dispatch/MixedCallbackRunnable.java (stays out of the build), which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package app.dispatch;

public final class MixedCallbackRunnable implements Runnable {
    public MixedCallbackRunnable(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
