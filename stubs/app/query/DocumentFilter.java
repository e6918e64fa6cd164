// Stand-in for the program's own class DocumentFilter (not in the tree) (app.query.DocumentFilter), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.query;

public class DocumentFilter {
    public boolean matches(app.documents.DocumentRead read) {
        return false;
    }
}
