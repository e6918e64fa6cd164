/*
 * Binds one object and a list to two callbacks. A parse result goes with a wrapper builder and the
 * list to a wrapper parser helper. A listener-set event passes an event time and the same list,
 * together with each listener, to an analytics helper.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class WrapperParseConsumer implements NonNullConsumer, ListenerSet.Event {
    /**
     * A wrapper builder when used as a consumer, or an analytics event time when used as a
     * listener event.
     */
    public final Object builder;
    /**
     * Despite its name, this is passed unchanged to both helpers, whatever list the constructor
     * received.
     */
    public final List clicks;

    public WrapperParseConsumer(Object builder, List list) {
        this.builder = builder;
        this.clicks = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        WrapperParser.f((Wrapper.Builder) this.builder, this.clicks, parseResult);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The listener set calls this for each registered listener, with the stored event time and
        // list.
        DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.builder, this.clicks, (AnalyticsListener) obj);
    }
}
