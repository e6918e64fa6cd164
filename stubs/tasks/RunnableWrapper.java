// Stand-in for the program's own class RunnableWrapper (not in the tree), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package tasks;

public class RunnableWrapper implements Runnable {
    public RunnableWrapper(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
