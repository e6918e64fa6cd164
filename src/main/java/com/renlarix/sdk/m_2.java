/*
 * Adapts one target object, held in c, to several callback interfaces so it can be passed wherever
 * any of them is expected. Each interface method casts c to the type its call needs and forwards
 * to a method on or about that object. Only onMessage looks at b. An instance is meant to be used
 * through the one interface that matches its target, because any other method would fail its cast
 * with a ClassCastException.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.Callback;

import io.bidmachine.Executable;
import io.bidmachine.N_2;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiExposureState;
import io.flutter.plugins.camerax.PigeonApiResolutionStrategy;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.mraid.MRAIDView;

import initialization.SdkInitializer;

import playback.PlayerEvents;

import player.PlaybackStatus;

public final class m_2 implements
        Callback, LazyValue,
        Executable, BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply, MRAIDView.OnExpandCreativeFailListener,
        SdkInitializer.SdkInitializerListener {
    // Selects which wrapped call the shared interface methods make.
    public final int b;
    /**
     * Target of every forwarded call; its runtime type must match the method that will be invoked.
     */
    public final Object c;

    public m_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    /**
     * Forwards a string message to RenlaRixInterstitialAd.e together with the interstitial ad held
     * in c.
     */
    @Override
    public void call(Object message) {
        RenlaRixInterstitialAd.e((RenlaRixInterstitialAd)c,
                (String) message);
    }

    @Override
    public void execute(Object executable) {
        ((N_2.d_2)c).onLoadFromRemoteFailed((N_2.b) executable);
    }

    @Override
    public Object get() {
        return io.bidmachine.d_2.d_3.b((io.bidmachine.d_2) c);
    }

    @Override
    public void invoke(Object listener) {
        PlayerEvents.Listener listener1 = (PlayerEvents.Listener) listener;
        final PlaybackStatus obj = (PlaybackStatus) c;
        // Sends the same stored isLoading value to both onLoadingChanged and onIsLoadingChanged on
        // the given listener.
        listener1.onLoadingChanged(obj.isLoading);
        listener1.onIsLoadingChanged(obj.isLoading);
    }

    @Override
    public void onExpandFailed() {
        AdFeedbackActivity.a((AdFeedbackActivity)c);
    }

    @Override
    public void onMessage(Object message,
            BasicMessageChannel.Reply reply) {
        // Kinds 3, 5 and 6 pick the CameraX quality selector, the resolution strategy and the path
        // provider handlers. Every other kind, including 0, falls to the web chrome client
        // handler.
        switch (b) {
            default:
                ((PigeonApiWebChromeClient.Companion)null).d(
                        (PigeonApiWebChromeClient) c, message,
                        reply);
                break;

            case 3:
                GeneratedCameraXLibrary.QualitySelectorHostApi.b(
                        (GeneratedCameraXLibrary.QualitySelectorHostApi)c,
                        message, reply);
                break;

            case 5:
                ((PigeonApiResolutionStrategy.Companion)null).d(
                        (PigeonApiResolutionStrategy)c, message, reply);
                break;

            case 6:
                Messages.PathProviderApi.d((Messages.PathProviderApi)c,
                        message, reply);
                break;
        }
    }

    @Override
    public void reply(Object message) {
        // c holds the listener that PigeonApiExposureState.a receives along with the reply
        // message.
        final Function1 listener = (Function1) c;
        PigeonApiExposureState.a(message, listener);
    }
}
