/*
 * Holds two objects read differently per interface. They can be two lists joined with a parse
 * result for VastTreeParser, a network object and an InternalAd for a lazily produced value, or an
 * event time and metadata for an analytics event. Each method only casts its fields and forwards
 * them to one static helper, so an instance works only through the interface whose types its
 * fields match.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class VastTreeConsumer implements NonNullConsumer, LazyValue, ListenerSet.Event {

    public final Object first;
    public final Object second;

    public VastTreeConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        ParseResult parseResult2 = (ParseResult) obj;
        VastTreeParser.b(
                (List) this.first,
                (List) this.second,
                parseResult2
        );
    }

    @Override
    public Object get() {
        // Computes afresh on every call, since this class keeps no result, so any caching has to
        // happen in the caller.
        return io.bidmachine.ads.networks.gam_dynamic.d_2.c(
                (io.bidmachine.ads.networks.gam_dynamic.d_2) this.first,
                (InternalAd) this.second
        );
    }

    @Override
    public void invoke(Object obj) {
        // The fields supply the event time and metadata, while the listener arrives with each
        // delivery, so one instance can notify every registered listener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.R(
                (AnalyticsListener.EventTime) this.first,
                (Metadata) this.second,
                analyticsListener
        );
    }
}
