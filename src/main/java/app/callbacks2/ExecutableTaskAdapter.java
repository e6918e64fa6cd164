/*
 * Serves two roles over one target and argument pair: as a parse consumer it hands an
 * InLine.Builder, a list and a ParseResult to InLineParser.h, and as a task callback it loads a
 * QueryRequest from the target session's store and returns the result.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

import request.QueryRequest;
import session.RequestSession;
import tasks.TaskRunner;

public final class ExecutableTaskAdapter implements NonNullConsumer, TaskRunner.TaskCallback {
    public final Object target;
    public final Object argument;

    public ExecutableTaskAdapter(Object target, Object param) {
        this.target = target;
        this.argument = param;
    }
    public final void accept(Object value) {
         InLineParser.h((InLine.Builder)  target, (List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
    }

    /**
     * The store field is read at call time, so a store replaced on the session after construction
     * is the one used; whatever load returns, null included, is passed back unchanged.
     */
    public final Object execute() {
         RequestSession requestSession = (RequestSession) target;
         return requestSession.store.load((QueryRequest)  argument);
    }

}
