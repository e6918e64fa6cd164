// Stand-in for the program's own class StateValue (not in the tree) (app.runtime.StateValue), which only other kinds of
// app.dns.ResolverStep use: only the members they call, no behaviour.
package app.runtime;

public class StateValue<T> {
    public T value;
}
