/*
 * Holds two objects for two callback interfaces: accept pairs them with a ParseResult for one of
 * two VAST parser helpers chosen by kind, while invoke ignores kind and passes them with a
 * listener to the analytics collector.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class AnalyticsEventConsumer implements NonNullConsumer, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    public AnalyticsEventConsumer(int kind, Object first, Object second) { this.kind = kind; this.first = first; this.second = second; }
    /**
     * The first argument lands in the second field, and kind is fixed at 1, which takes the
     * default branch, so new AnalyticsEventConsumer(a, b) later calls InLineParser.b(a, b,
     * result).
     */
    public AnalyticsEventConsumer(List second, List first) { this.kind = 1; this.second = second; this.first = first; }
    public void accept(Object o) {
        switch (kind) {
            default: InLineParser.b((java.util.List)second, (java.util.List)first, (ParseResult)o); return;
            case 0: AdParser.a((com.smaato.sdk.video.vast.model.Ad_2.Builder)first, (java.util.List)second, (ParseResult)o); return;
        }
    }
    public void invoke (Object o) { DefaultAnalyticsCollector.q((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, (TrackSelectionParameters)second, (AnalyticsListener)o); }

}
