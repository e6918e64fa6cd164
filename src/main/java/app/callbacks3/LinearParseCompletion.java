/*
 * Serves two interfaces with the same stored pair. Accept forwards a linear builder, a list and
 * the received parse result to LinearParser.a, while apply closes a session, notifies a close
 * callback and returns the session's release future.
 */
package app.callbacks3;

import capture.CloseCallback;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import future.ResultFuture;

import java.util.List;

import session.ReleasableSession;
import transform.AsyncTransform;

public final class LinearParseCompletion implements NonNullConsumer, AsyncTransform {
    public final Object first;
    public final Object second;

    public LinearParseCompletion(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        LinearParser.a((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override
    public ResultFuture apply(Object obj) {
        ReleasableSession it = (ReleasableSession) this.first;
        // Close runs first and the callback second, so the callback sees an already closed
        // session; apply's argument is not used.
        it.close();
        ((CloseCallback) this.second).onClosed();
        return it.release();
    }
}
