// Stand-in for the program's own logger Logs (not in the tree) (logging.Logs), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package logging;

public class Logs {
    public static void warn(String tag, String message) {
    }
}
