// Stand-in for the program's own class PairedRunnable (not in the tree), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package app.dispatch;

public final class PairedRunnable implements Runnable {
    public PairedRunnable(int kind, Object target, Object argument) {
    }

    @Override
    public void run() {
    }
}
