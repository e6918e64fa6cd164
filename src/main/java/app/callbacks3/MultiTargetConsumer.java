/*
 * Implements four callback interfaces over one kind and two stored objects. Parse results are
 * forwarded with two Lists to InLineParser.e. A task callback is attached by scheduling
 * focus-and-metering work on a FocusController's executor. Listener events reach either a
 * PlaybackListener or DefaultAnalyticsCollector.b0, chosen by kind.
 */
package app.callbacks3;

import analytics.PlaybackListener;

import app.core.MeteringAction;

import camera.FocusController;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import decoder.DecoderStats;

import futures.FutureAdapter;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

import player.ListenerGroup;

import tasks.DispatchRunnable;

public final class MultiTargetConsumer implements NonNullConsumer, ListenerGroup.Event, ListenerSet.Event, FutureAdapter.TaskCallbackOwner {
    /**
     * Only invoke reads kind. The accept and attach paths ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTargetConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        InLineParser.e((List) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override
    public Object attach(FutureAdapter.TaskCallback taskCallback) {
        FocusController focusController = (FocusController) this.first;
        // The runnable bundles the controller, the callback and the metering action, so completion
        // is reported through taskCallback once the executor runs it, not by this method.
        DispatchRunnable runnable = new DispatchRunnable(focusController, taskCallback, (MeteringAction) this.second, 3);
        focusController.executor.execute(runnable);
        // Returns a fixed label string immediately after scheduling, before the focus work has
        // run.
        return "startFocusAndMetering";
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 hands the stored event info and decoder stats to the listener. Every other kind
        // treats first and second as an EventTime and DecoderCounters and passes them, with the
        // listener, to DefaultAnalyticsCollector.b0.
        switch (this.kind) {
            case 1:
                ((PlaybackListener) obj).onEvent((PlaybackListener.EventInfo) this.first, (DecoderStats) this.second);
                return;
            default:
                DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second, (AnalyticsListener) obj);
                return;
        }
    }
}
