// Stand-in for the program's own class SessionHandle (not in the tree) (app.session.SessionHandle), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package app.session;

public class SessionHandle {
    public Callback callback() {
        return null;
    }

    public interface Callback {
        void notifyFinished(SessionHandle handle);
    }
}
