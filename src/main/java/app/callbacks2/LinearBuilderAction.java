/*
 * Either forwards a parse result to LinearParser.e with the stored builder and list, or, as a
 * future resolver, queues a zoom change on the ZoomControl's executor.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

import camera.ZoomControl;

public final class LinearBuilderAction implements NonNullConsumer, futures.CallbackFuture.Resolver {
    public final Object first;
    public final Object second;

    public LinearBuilderAction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object attachCompleter(futures.CallbackFuture.Completer completer) {
        ZoomControl zoomControl = (ZoomControl)this.first;
        // The work is queued on the executor rather than run inline, so the completer is settled
        // later, from that executor.
        com.applovin.impl.sdk.s_2 task = new com.applovin.impl.sdk.s_2(zoomControl, completer, (zoom.ZoomValue)this.second, 2);
        zoomControl.executor.execute(task);
        // Returns a fixed name at once, without waiting for the queued task.
        return "setZoomRatio";
    }

    @Override
    public final void accept(Object object) {
        LinearParser.e((Linear.Builder)this.first, (List)this.second, (ParseResult)object);
    }
}
