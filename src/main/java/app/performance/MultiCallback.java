/*
 * Serves five callback interfaces from one object, with an int kind deciding behaviour only inside
 * apply. The other interface methods ignore kind and either delegate to a library static or do
 * nothing, while apply turns a Bundle or TrackGroup into a track structure, or formats a labelled
 * value as text.
 */
package app.performance;

import components.RemoteConfigListener;
import components.RemoteConfigRequest;

import util.CameraSurfaceProvider;

import conversion.ParameterConverter;

import android.os.Bundle;
import android.util.Log;

import analytics.EventListener;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.firebase.perf.FirebasePerfRegistrar;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;

import model.EventContext;
import model.LabeledValue;

import sdk.SdkInitializer;

import playback.PlaybackListener;

public final class MultiCallback implements RemoteConfigListener, CameraSurfaceProvider.CameraSurfaceListener, FeatureManager.Callback, ParameterConverter, SdkInitializer.SdkInitializerListener {

    public final int kind;

    /**
     * Only apply reads kind, so the same instance works for every other interface whatever kind it
     * was given.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
    }

    // Logs the message followed by the number as a warning under the given tag.
    public static void logWarning(int requestId, String param, String tag) {
        Log.w(tag, new StringBuilder().append(param).append(requestId).toString());
    }

    /**
     * Passes the request to FirebasePerfRegistrar.a and returns whatever that call builds.
     */
    @Override
    public Object create(RemoteConfigRequest arf) {
        return FirebasePerfRegistrar.a(arf);
    }

    /**
     * The value is accepted and dropped.
     */
    @Override
    public void invoke(Object nullable) {
        // empty
    }

    /**
     * Forwards the success flag to AppEventsManager$start$1.e.
     */
    @Override
    public void onCompleted(boolean success) {
        AppEventsManager$start$1.e(success);
    }

    // The arguments are not kept; only the kind is fixed.
    public MultiCallback(EventListener.EventInfo eventInfo, final int kind) {
        this.kind = 2;
    }

    /**
     * Both arguments are dropped; the only effect is fixing kind at 8.
     */
    public MultiCallback(PlaybackListener.EventInfo eventInfo, EventContext context) {
        this.kind = 8;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 2 and 8, set by the extra constructors, and any other kind except 4 and 5 take the
        // default branch, so their input must be a LabeledValue or the cast throws
        // ClassCastException.
        return switch (this.kind) {

            case 4 -> Tracks.Group.fromBundle((Bundle) obj);

            case 5 -> TrackGroupArray.a((TrackGroup) obj);

            default -> {
                LabeledValue entry = (LabeledValue) obj;

                // For example, label "fps" and value 60 give the string "fps: 60".
                yield entry.label + ": " + entry.value;
            }
        };
    }

}
