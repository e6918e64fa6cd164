// Stand-in for the program's own class AudioEventDispatcher (not in the tree) (app.callbacks2.AudioEventDispatcher), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package app.callbacks2;

public class AudioEventDispatcher {
    public Listener listener;

    public static class Listener {
        public Outer this$0;
    }

    public static class Outer {
        public Sink r;
    }

    public static class Sink {
        public void onAudioSinkError(Exception e) {
        }
    }
}
