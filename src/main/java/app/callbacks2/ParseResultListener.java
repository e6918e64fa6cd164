/*
 * Implements three callbacks over one target and argument: accept hands an InLine.Builder, a list
 * and a ParseResult to InLineParser.f; get passes the target AdRequest and the argument LazyValue
 * to AdRequest.g and returns its result; invoke hands each AnalyticsListener the stored event time
 * and string through DefaultAnalyticsCollector.w.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

public final class ParseResultListener implements NonNullConsumer, LazyValue, ListenerSet.Event {
    public final Object target;
    public final Object argument;
    
    public ParseResultListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    
    
    
    public final void accept(Object value) {
         com.smaato.sdk.video.vast.parser.InLineParser.f((com.smaato.sdk.video.vast.model.InLine.Builder)  target, (java.util.List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
    }
    /**
     * No result is cached; every get repeats the static call with the same wrapped LazyValue.
     */
    public final Object get() {
        return (io.bidmachine.AdRequest.g((AdRequest)  target, (io.bidmachine.utils.lazy.LazyValue)  argument));
    }
    
    /**
     * ListenerSet calls invoke once per registered listener, so the same event time and string
     * reach every listener.
     */
    public final void invoke(Object value) {
         DefaultAnalyticsCollector.w((AnalyticsListener.EventTime)  target, (String)  argument, (AnalyticsListener)  value);
    }
}
