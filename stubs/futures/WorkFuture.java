// Stand-in for the program's own class WorkFuture (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package futures;

public class WorkFuture {
    public boolean set(Object value) {
        return false;
    }

    public boolean setFuture(WorkFuture future) {
        return false;
    }
}
