// Stand-in for the program's own class CursorMapper (not in the tree) (app.mapping.CursorMapper), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package app.mapping;

public interface CursorMapper {
    Object apply(Object o);
}
