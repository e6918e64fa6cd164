// Stand-in for the program's own class BufferEncoder (not in the tree) (encoder.BufferEncoder), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package encoder;

public class BufferEncoder {
    public String tag;

    public static class Input {
        public BufferEncoder this$0;
    }
}
