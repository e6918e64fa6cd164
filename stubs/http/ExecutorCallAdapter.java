// Stand-in for the program's own HTTP call adapter (not in the tree), which only other kinds of
// app.plugin.BackgroundTask and app.plugin.DispatchTask use: only the members they call, no behaviour.
package http;

public class ExecutorCallAdapter {
    public static class ExecutorCall {
        public Delegate delegate;

        public interface Delegate {
            boolean isCanceled();
        }

        public static class ForwardingCallback {
            public ExecutorCall this$0;
        }
    }
}
