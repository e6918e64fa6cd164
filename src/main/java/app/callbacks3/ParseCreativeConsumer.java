/*
 * Implements three callback interfaces, all driven by the same two values captured at
 * construction. accept() reads them as a Creative builder and a list for a ParseResult. invoke()
 * reads them as event time and decoder counters for an AnalyticsListener, and onShake() reads them
 * as app settings and a string.
 */
package app.callbacks3;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class ParseCreativeConsumer implements NonNullConsumer, ViewIndexingTrigger.OnShakeListener, ListenerSet.Event {
    /**
     * Its type only has to suit the interface through which this instance is actually called; the
     * other callbacks would fail at their casts.
     */
    public final Object owner;
    public final Object argument;

    public ParseCreativeConsumer(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        CreativeParser.c((Creative.Builder) this.owner, (List) this.argument, (ParseResult) obj);
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.owner, (DecoderCounters) this.argument, (AnalyticsListener) obj);
    }

    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.owner, (String) this.argument);
    }
}
