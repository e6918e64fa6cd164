/*
 * Holds a kind plus a target and an argument, and when run it performs one two-object step for
 * that kind. Kind 0 sends the done event for a request to Dart. Kind 3 gathers a settings holder's
 * entries. The others forward to media, login, intent and SDK helpers. The default branch passes
 * the argument on without a cast.
 */
package app.doh.warmup;

import app.pipeline.BoundUseCases;
import pipeline.UseCase;

import android.content.Context;
import android.content.Intent;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.n1_2;
import com.inmobi.media.tc;
import com.smaato.sdk.core.util.Intents;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import settings.SettingsHolder;
import streaming.StreamRequest;
import receivers.ValueReceiver;

import kotlin.Pair;
import kotlin.collections.N_2;

// Runs one of several deferred two-argument actions, chosen by kind.
public final class TaggedRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public TaggedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DioAdapterPlugin pluginRef = (DioAdapterPlugin) this.target;
                FlutterRequestArgs requestArgs = (FlutterRequestArgs) this.argument;
                EventChannel.EventSink sink = pluginRef.eventSink;
                // The done event carries only requestId and type, the same event
                // StreamEventRunnable kind 0 sends. Without a sink it is dropped.
                if (sink != null) {
                    Map<String, Object> event = N_2.g(
                            new Pair<String, Object>("requestId", requestArgs.requestId),
                            new Pair<String, Object>("type", "done")
                    );
                    sink.success(event);
                }
                return;
            }
            case 1:
                tc.a((tc) this.target, (n1_2) this.argument);
                return;
            case 2:
                androidx.media3.exoplayer.source.m_2 sampleLoader = (androidx.media3.exoplayer.source.m_2) this.target;
                StreamRequest streamRequest = (StreamRequest) this.argument;
                sampleLoader.r(streamRequest);
                return;
            case 3: {
                SettingsHolder settings = (SettingsHolder) this.target;
                // The argument is cast to BoundUseCases, so a different UseCase implementation
                // throws ClassCastException here.
                UseCase useCases = (BoundUseCases) this.argument;
                Set allowed = new HashSet();
                // A null settings leaves the set empty instead of throwing.
                if (settings != null) {
                    allowed.addAll(settings.entries);
                }
                // getClass throws NullPointerException when config is null.
                useCases.config.getClass();
                return;
            }
            case 4:
                LoginButton.b((LoginButton) this.target, (FetchedAppSettings) this.argument);
                return;
            case 5:
                Intents.a((Context) this.target, (Intent) this.argument);
                return;
            case 6:
                SdkProperties.c((InitializationListener) this.target, (String) this.argument);
                return;
            case 7:
                FlutterFirebaseMessagingPlugin.i((FlutterFirebaseMessagingPlugin) this.target, (TaskCompletionSource) this.argument);
                return;
            // Kinds 8 and above all take this branch, and the argument goes to
            // ValueReceiver.deliver uncast.
            default:
                ValueReceiver.deliver((ValueReceiver) this.target, this.argument);
                return;
        }
    }
}
