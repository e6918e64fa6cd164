/*
 * Adapts one target object, stored in c, to a rewarded-ad callback, a player listener event, a
 * Play Services task listener and several Flutter message handlers. Each method casts c to what
 * its call needs and forwards it to a handler. Only onMessage reads b, so one instance is meant
 * for the single interface that matches its target; other methods would fail their casts.
 */
package com.renlarix.sdk;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renlarix.sdk.internal.Callback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiVideoRecordEventListener;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import initialization.SdkInitializer;

import playback.PlayerEvents;
import playback.TrackSelectionSettings;

public final class v_2 implements Callback,
        BasicMessageChannel.MessageHandler, OnCompleteListener,
        SdkInitializer.SdkInitializerListener {
    // Selects which wrapped call the shared interface methods make.
    public final int b;
    public final Object c;

    public v_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    /**
     * Passes the string parameter to RenlaRixRewardedAd.d along with the rewarded ad held in c.
     */
    @Override
    public void call(Object param) {
        RenlaRixRewardedAd.d((RenlaRixRewardedAd)c, (String) param);
    }

    /**
     * Pushes the track selection settings stored in c to the given listener.
     */
    @Override
    public void invoke(Object listener) {
        ((PlayerEvents.Listener)listener).onTrackSelectionParametersChanged(
                (TrackSelectionSettings) c);
    }

    /**
     * Hands the completed task to FlutterFirebaseAuthUser.w together with the auth result object
     * held in c.
     */
    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.w(
                (GeneratedAndroidFirebaseAuth.Result)c, task);
    }

    @Override
    public void onMessage(Object message,
            BasicMessageChannel.Reply reply) {
        // Kinds 1, 2, 3 and 5 pick the CameraX camera info, system services, video record event
        // listener and shared preferences handlers. Every other kind, including 0 and 4, uses the
        // web settings handler.
        switch (b) {
            default:
                ((PigeonApiWebSettings.Companion)null).d(
                        (PigeonApiWebSettings)c, message, reply);
                break;

            case 1:
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.d(
                        (GeneratedCameraXLibrary.Camera2CameraInfoHostApi)c,
                        message, reply);
                break;

            case 2:
                GeneratedCameraXLibrary.SystemServicesHostApi.b(
                        (GeneratedCameraXLibrary.SystemServicesHostApi)c,
                        message, reply);
                break;

            case 3:
                ((PigeonApiVideoRecordEventListener.Companion)null).a(
                        (PigeonApiVideoRecordEventListener)c,
                        message, reply);
                break;

            case 5:
                SharedPreferencesAsyncApi.Companion.n(
                        (SharedPreferencesAsyncApi)c, message, reply);
                break;
        }
    }
}
