// Stand-in for the program's own class ConnectivityState (not in the tree) (app.connection.ConnectivityState), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package app.connection;

public enum ConnectivityState {
    UNKNOWN, OFFLINE
}
