/*
 * Carries two objects whose meaning depends on which callback runs. They can be a config fetch
 * handler and a HashMap for a task continuation, a renderer owner and consent callbacks for a
 * consent change, an event time and decoder counters for an analytics event, or a companion
 * builder and list for a parse result. On a consent change it derives a color format and pushes it
 * into the renderer settings only when it differs from the current one.
 */
package app.callbacks3;

import app.core.ConsentCallbacks;
import app.core.ConsentInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.HashMap;
import java.util.List;

import render.RendererOwner;
import render.RendererSettings;

import color.ColorFormatUtil;

public final class ConfigFetchContinuation
        implements NonNullConsumer, Continuation, ConsentCallbacks.InfoListener, ListenerSet.Event {

    public final Object first;
    public final Object second;

    public ConfigFetchContinuation(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        // Forwards the previous task, a zero long argument and the map held in second. The task
        // this returns becomes the result of the continuation.
        return configFetchHandler.fetchIfCacheExpiredAndNotThrottled(
                task,
                0L,
                (HashMap) this.second
        );
    }

    @Override
    public void onInfoChanged(ConsentInfo consentInfo) {
        RendererOwner theScheduledExecutorService = (RendererOwner) this.first;
        // getClass() only makes a null owner throw before any settings are read.
        theScheduledExecutorService.getClass();
        // DEFAULT stays unless the settings report support and the consent info is enabled. For
        // example, supported but disabled keeps DEFAULT.
        ColorFormatUtil.ColorFormat colorFormat = ColorFormatUtil.ColorFormat.DEFAULT;
        if (((ConsentCallbacks) this.second).settings.isSupported() && consentInfo.enabled) {
            colorFormat = ColorFormatUtil.ColorFormat.YUV;
        }
        RendererSettings rendererSettings = theScheduledExecutorService.settings;
        ColorFormatUtil.checkState(true, rendererSettings.tag);
        // The target check runs before the format is assigned, so if it throws, the settings keep
        // their old format.
        ColorFormatUtil.checkNotNull(rendererSettings.target);
        // Equal formats skip the update, so a consent change that leaves the format alone does
        // nothing. A real change reapplies the current value under the new format.
        if (rendererSettings.colorFormat != colorFormat) {
            rendererSettings.colorFormat = colorFormat;
            rendererSettings.update(rendererSettings.currentValue);
        }
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.f(
                (AnalyticsListener.EventTime) this.first,
                (DecoderCounters) this.second,
                analyticsListener
        );
    }

    @Override
    public void accept(Object parseResult) {
        ParseResult parseResult2 = (ParseResult) parseResult;
        CompanionParser.j(
                (Companion.Builder) first,
                (List) second,
                parseResult2
        );
    }
}
