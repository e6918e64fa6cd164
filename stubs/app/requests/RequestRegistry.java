// Stand-in for the program's own class RequestRegistry (not in the tree) (app.requests.RequestRegistry), which only other kinds of
// app.dns.LookupAction use: only the members they call, no behaviour.
package app.requests;

public class RequestRegistry {
    public static class Entry {
        public Pending pending;
    }

    public interface Pending {
        void fail(Throwable cause);
    }
}
