// Stand-in for the program's own class DocumentKey (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package model;

public class DocumentKey {
}
