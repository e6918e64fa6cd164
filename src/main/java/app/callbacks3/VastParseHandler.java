/*
 * Forwards parse results to either InLineParser.b or WrapperParser.f, depending on kind. As a
 * listener event it passes an event time and a playback error to DefaultAnalyticsCollector.l0 with
 * each listener. The two constructors fill the fields in different roles: the wrapper constructor
 * stores the list in first and the builder in second.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class VastParseHandler implements NonNullConsumer, ListenerSet.Event {

    /**
     * 0 sends results to InLineParser.b; any other value sends them to WrapperParser.f.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public VastParseHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InLineParser.b((List) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                // The builder is held in second and the list in first, so the arguments are read
                // in that swapped order.
                WrapperParser.f((Wrapper.Builder) this.second, (List) this.first, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Ignores kind; first and second must hold the event time and the playback error here.
        DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second, (AnalyticsListener) obj);
    }

    /**
     * Always sets kind 1, so accept takes the wrapper branch.
     */
    public VastParseHandler(Wrapper.Builder builder, List list) {
        this.kind = 1;
        this.second = builder;
        this.first = list;
    }
}
