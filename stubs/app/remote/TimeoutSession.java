// Stand-in for the program's own class TimeoutSession (not in the tree) (app.remote.TimeoutSession), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package app.remote;

public class TimeoutSession {
    public Object timer;
    public app.connection.ConnectivityState state;

    public void log(String message) {
    }

    public void transitionTo(app.connection.ConnectivityState state) {
    }
}
