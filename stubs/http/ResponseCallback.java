// Stand-in for the program's own HTTP call adapter (not in the tree), which only other kinds of
// app.plugin.BackgroundTask and app.plugin.DispatchTask use: only the members they call, no behaviour.
package http;

public interface ResponseCallback {
    void onResponse(ExecutorCallAdapter.ExecutorCall call, CallResponse response);

    void onFailure(ExecutorCallAdapter.ExecutorCall call, Throwable error);
}
