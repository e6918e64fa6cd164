// Stand-in for the program's own HTTP call adapter (not in the tree), which only other kinds of
// app.plugin.BackgroundTask use: only the members they call, no behaviour.
package http;

public class CallResponse {
}
