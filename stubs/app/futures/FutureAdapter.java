// Stand-in for the program's own class FutureAdapter (not in the tree) (app.futures.FutureAdapter), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.futures;

public class FutureAdapter {
    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    public static class Completer {
    }
}
