/*
 * Holds an integer selector plus a target and an argument, all typed as Object, and when run casts
 * them and makes one call chosen by the selector. Selectors 0 to 8 each pick a fixed cast-and-call
 * pairing, and any other value falls through to the default branch. The fields are public final
 * and set only in the constructor, so each instance carries everything its deferred call needs.
 * Casting happens only inside run, so a mismatched object fails with ClassCastException at run
 * time rather than at construction.
 */
package com.smaato.sdk.core.linkhandler;

import media.bandwidth.NetworkChangeListener;

import android.net.Uri;

import channel.ChannelEvent;
import channel.EventStreamSource;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.pc_2;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;

import connectivity.NetworkTypeMonitor;

import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import sync.SyncClient;
import sync.SyncListener;

public final class CallbackDispatchRunnable implements Runnable {
    public final Object argument;
    public final int taskType;
    public final Object target;

    /**
     * Parameters come in the order selector, target, argument, and nothing is checked or cast
     * here, so a wrong pairing only fails once run reaches its cast.
     */
    public CallbackDispatchRunnable(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    // taskType selects which deferred call runs with target and argument.
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                LinkHandler.a((LinkHandler) this.target, (List) this.argument);
                return;
            case 1:
                ((EventChannel.EventSink) ((EventStreamSource.Emitter) this.target).handler.eventSink).success((ChannelEvent) this.argument);
                return;
            case 2:
                AdsMediaSource.c((AdsMediaSource) this.target, (AdsMediaSource.c_2) this.argument);
                return;
            case 3:
                io.bidmachine.rendering.internal.adform.video.a_2.b.a((io.bidmachine.rendering.internal.adform.video.a_2.b) this.target, (Uri) this.argument);
                return;
            case 4:
                FlutterFirebaseCorePlugin.l((FlutterFirebaseCorePlugin) this.target, (TaskCompletionSource) this.argument);
                return;
            case 5:
                FlutterFirebaseMessagingPlugin.m((Map) this.target, (TaskCompletionSource) this.argument);
                return;
            case 6: {
                HashSet listeners = ((SyncClient) this.target).listenerRegistry.listeners;
                SyncListener listener = (SyncListener) this.argument;
                listeners.add(listener);
                // The listener is first added to the client's listener set and then receives one
                // call with both values null; because the set is a HashSet, adding the same
                // listener twice keeps one entry but still makes this call again.
                listener.onEvent(null, null);
                return;
            }
            // The network type is read from the monitor when this task runs, not when it was
            // created, so the listener gets the value current at dispatch.
            case 7:
                ((NetworkChangeListener) this.argument).onNetworkTypeChanged(((NetworkTypeMonitor) this.target).getNetworkType());
                return;
            case 8:
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.target, (String) this.argument);
                return;
            // Selector 9 and every value outside 0 to 8, negatives included, end up here, and the
            // argument is passed on uncast.
            default:
                pc_2.a((pc_2) this.target, this.argument);
                return;
        }
    }
}
