// Stand-in for the program's own class FutureBridge (not in the tree), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package app.futures;

public class FutureBridge {
    public interface Completion {
    }

    public interface Resolver {
        Object attachCompleter(Completion completer);
    }
}
