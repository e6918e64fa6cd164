/*
 * Carries two objects for two interfaces with no kind switch: accept reads them as an Ad_2 builder
 * and a list for AdParser.c with the incoming ParseResult, and invoke reads them as an event time
 * and AudioAttributes for the analytics collector's listener call.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class AnalyticsInvokeConsumer implements NonNullConsumer, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final Object first;
    public final Object second;
    public AnalyticsInvokeConsumer(Object first, Object second) { this.first = first; this.second = second; }
    public void accept(Object o) { AdParser.c((com.smaato.sdk.video.vast.model.Ad_2.Builder)first, (List)second, (ParseResult)o); }
    public void invoke (Object o) { DefaultAnalyticsCollector.z((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)first, (AudioAttributes)second, (AnalyticsListener)o); }

}
