/*
 * Bundles two stored objects and forwards them to the static helper that matches the interface
 * invoked: AFa1uSDK.g when a request finishes, AdRequest.a when the lazy value is read,
 * DefaultAnalyticsCollector.c0 at the end of a listener iteration, and InLineParser.e when a parse
 * result arrives. Each method reads first and second as different types, so only the method that
 * fits the stored pair runs without a ClassCastException.
 */
package app.callbacks3;

import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFi1eSDK;
import com.appsflyer.internal.AFi1jSDK;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class AnalyticsInvoker implements NonNullConsumer, AFi1eSDK, LazyValue, ListenerSet.IterationFinishedEvent {

    public final Object first;

    public final Object second;

    public AnalyticsInvoker(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onRequestFinished() {
        AFa1uSDK.g((AFa1uSDK) this.first, (AFi1jSDK) this.second);
    }

    @Override
    public final Object get() {
        // The call runs again on every get, because nothing here caches its result.
        return AdRequest.a((String) this.first, (Double) this.second);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // The iteration's flag set is passed along unchanged with the listener.
        DefaultAnalyticsCollector.c0((DefaultAnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public final void accept(Object obj) {
        InLineParser.e((List) this.first, (List) this.second, (ParseResult) obj);
    }
}
