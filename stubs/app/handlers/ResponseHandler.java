// Stand-in for the program's own class ResponseHandler (not in the tree), which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package app.handlers;

import app.responses.ResponseData;

public interface ResponseHandler {
    void dispatch(ResponseData response, Runnable next);
}
