// Stand-in for the program's own class Query (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.query;

public class Query {
}
