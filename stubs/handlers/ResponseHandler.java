// Stand-in for the program's own class ResponseHandler (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package handlers;

import responses.ResponseData;

public interface ResponseHandler {
    void handle(ResponseData data);
}
