/*
 * Groups four unrelated single-method callbacks and two logging helpers on one class with no
 * fields. Its main work is c, which rebuilds a timeline window from a Bundle key by key. Absent
 * entries are filled with defaults, and everything is passed to the window's b method. The other
 * callbacks convert a StreamKey to a Bundle, forward a fetched Boolean, or only touch the listener
 * they receive.
 */
package app.bridge5;

import analytics.AnalyticsListener;

import android.os.Bundle;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.google.android.gms.measurement.internal.zzib;

import functional.Function;

import io.bidmachine.media3.common.StreamKey;

import mediautil.ListenerSet;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;

public final class ConfigLogAdapter implements com.google.android.exoplayer2.f_2.a_2, Function,
        SDKConfigAPiClient.AtomConfigListener, ListenerSet.Event {

    /**
     * Writes s through the measurement object's logger chain zzaV().zze().zza.
     */
    public static void logFirebaseError(zzib measurement, String s) {
        measurement.zzaV().zze().zza(s);
    }

    /**
     * Appends to the caller's builder, so the text stays there after the call. Two calls appending
     * "a" and then "b" log "a" and then "ab".
     */
    public static void appendAndLog(StringBuilder builder, String text, ByteDanceMediationAdapter adapter) {
        builder.append(text);
        adapter.log(builder.toString());
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        com.google.android.exoplayer2.o_2 mediaItem;
        com.google.android.exoplayer2.o_2.d_2 liveConfiguration;
        Bundle itemBundle = bundle.getBundle(com.google.android.exoplayer2.B_2.c_2.u);
        // A bundle without the media item entry falls back to o_2.h rather than null.
        if(itemBundle == null) {
            mediaItem = com.google.android.exoplayer2.o_2.h;
        }
        else {
            mediaItem = (com.google.android.exoplayer2.o_2) com.google.android.exoplayer2.o_2.n.c(itemBundle);
        }
        // Default used for the three time fields and for the duration when their keys are absent.
        long timeUnset = -9223372036854775807L;
        long presentationStartTimeMs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.v, timeUnset);
        long windowStartTimeMs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.w, timeUnset);
        long elapsedRealtimeEpochOffsetMs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.x, timeUnset);
        boolean isSeekable = bundle.getBoolean(com.google.android.exoplayer2.B_2.c_2.y, false);
        boolean isDynamic = bundle.getBoolean(com.google.android.exoplayer2.B_2.c_2.z, false);
        Bundle liveConfigurationBundle = bundle.getBundle(com.google.android.exoplayer2.B_2.c_2.A);
        // An absent live configuration stays null and is passed to b as null.
        if(liveConfigurationBundle == null) {
            liveConfiguration = null;
        }
        else {
            liveConfiguration = (com.google.android.exoplayer2.o_2.d_2)
                    com.google.android.exoplayer2.o_2.d_2.m.c(liveConfigurationBundle);
        }
        boolean isPlaceholder = bundle.getBoolean(com.google.android.exoplayer2.B_2.c_2.B, false);
        // Positions and period indices default to 0 rather than to the unset value.
        long defaultPositionUs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.C, 0L);
        long durationUs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.D, timeUnset);
        int firstPeriodIndex = bundle.getInt(com.google.android.exoplayer2.B_2.c_2.E, 0);
        int lastPeriodIndex = bundle.getInt(com.google.android.exoplayer2.B_2.c_2.F, 0);
        long positionInFirstPeriodUs = bundle.getLong(com.google.android.exoplayer2.B_2.c_2.G, 0L);
        com.google.android.exoplayer2.B_2.c_2 window = new com.google.android.exoplayer2.B_2.c_2();
        window.b(com.google.android.exoplayer2.B_2.c_2.s, mediaItem, presentationStartTimeMs, windowStartTimeMs,
                elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs,
                firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        // The placeholder flag is not a parameter of b, so it is stored on the field after the
        // other values are set.
        window.l = isPlaceholder;
        return window;
    }

    @Override
    public Object apply(Object object) {
        return ((StreamKey)object).toBundle();
    }

    /**
     * Only getClass is called, so the only effects are a NullPointerException for null or a
     * ClassCastException for an object that is not an AnalyticsListener.
     */
    @Override
    public void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }

    @Override
    public void onAtomValueFetched(Boolean value) {
        // The Boolean may be null and is passed on unchanged.
        HyBid.a(value);
    }
}
