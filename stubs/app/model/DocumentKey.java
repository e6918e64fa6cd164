// Stand-in for the program's own class DocumentKey (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.model;

public class DocumentKey {
}
