/*
 * Reuses two captured objects for three roles: a wrapper parse consumer, a component factory and
 * an analytics listener event. Each role casts first and second to its own types, so an instance
 * works only in the role whose types it was built with.
 */
package app.callbacks3;

import android.content.Context;

import components.ComponentCreator;
import components.ComponentSource;

import info.InfoComponent;
import info.InfoEntry;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class WrapperAnalyticsConsumer implements NonNullConsumer, ComponentCreator, ListenerSet.Event {

    public final Object first;
    public final Object second;

    public WrapperAnalyticsConsumer(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object object) {
        WrapperParser.e((Wrapper.Builder) this.first, (List) this.second, (ParseResult) object);
    }

    @Override
    public Object create(ComponentSource scope) {
        String str = (String) this.first;
        // The reader is given the Context resolved from the component source on every call. Its
        // result is stored beside the captured string in a fresh InfoEntry, so nothing is cached
        // between create calls.
        String deviceIdentifier = ((InfoComponent.Reader) this.second).read(scope.get(Context.class));
        return new InfoEntry(str, deviceIdentifier);
    }

    @Override
    public void invoke(Object obj) {
        // The captured exception is delivered unchanged to each listener that the event is invoked
        // for.
        DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.first, (Exception) this.second, (AnalyticsListener) obj);
    }
}
