// Stand-in for the program's own class ResponseData (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package responses;

public class ResponseData {
}
