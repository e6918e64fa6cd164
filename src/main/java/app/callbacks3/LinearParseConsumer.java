/*
 * Serves as a parse consumer and as an analytics listener event over two captured objects. accept
 * switches on kind: kind 0 forwards both lists and the result to ArrayXmlClassParser.c, and any
 * other kind passes extra as a linear builder and first as a list to LinearParser.g. invoke
 * ignores kind and reads the fields as an event time and decoder counters.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class LinearParseConsumer implements NonNullConsumer, ListenerSet.Event {

    public final int kind;
    public final Object first;
    public final Object extra;

    public LinearParseConsumer(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.extra = obj2;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            case 0:
                ArrayXmlClassParser.c((List) this.first, (List) this.extra, (ParseResult) object);
                return;
            default:
                // The fields go in swapped order here, extra first, so extra must hold the builder
                // and first the list.
                LinearParser.g((Linear.Builder)extra, (List)first, (ParseResult) object);
        }
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.r0((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.extra, (AnalyticsListener) obj);
    }

    // always takes the LinearParser branch in accept
    public LinearParseConsumer(Linear.Builder extra, List first) {
        this.kind = 1;
        this.extra = extra;
        this.first = first;
    }
}
