// Stand-in for the program's own class DocumentRead (not in the tree) (app.documents.DocumentRead), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.documents;

public class DocumentRead {
    public Object key;
}
