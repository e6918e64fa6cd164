// Stand-in for the program's own class ActionHandler (not in the tree), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package app.functions;

public interface ActionHandler {
    Object apply(Object input);
}
