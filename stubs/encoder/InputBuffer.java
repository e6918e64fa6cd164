// Stand-in for the program's own class InputBuffer (not in the tree) (encoder.InputBuffer), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package encoder;

public class InputBuffer {
    public void cancel() {
    }
}
