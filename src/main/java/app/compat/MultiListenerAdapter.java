/*
 * Several small callback implementations share one final class, and the int kind field chooses
 * what the shared invoke() does with a listener. The other interface methods ignore kind and pass
 * their arguments to a static helper. The static methods are standalone arithmetic, string, map
 * and logging utilities.
 */
package app.compat;

import R7.n_2;

import a8.f_2;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.mediacodec.e_2;
import com.google.android.exoplayer2.p_2;
import com.google.android.gms.measurement.internal.zzib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder;
import io.bidmachine.media3.extractor.text.CuesWithTiming;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mf.c_2;

import p2.j_2;

public final class MultiListenerAdapter implements f_2, n_2.a_2, FeatureManager.Callback, ListenerSet.Event, BitmapFactoryImageDecoder.BitmapDecoder, c_2, e_2, j_2.a_2 {
    // Selects the variant performed by invoke().
    public final int kind;

    public MultiListenerAdapter(int i) {
        this.kind = i;
    }

    /**
     * Computes ((first + second) * factor + offset) * multiplier in int arithmetic, so large
     * results wrap; for example 1, 2, 3, 4, 5 gives (3 * 3 + 4) * 5 = 65.
     */
    public static int scaledSum(int first, int second, int factor, int offset, int multiplier) {
        return ((first + second) * factor + offset) * multiplier;
    }

    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * The map is copied first, so later changes to the argument do not show through, and the
     * returned view rejects writes.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * The value is appended after the message, so message "count=" and value 5 log "count=5" under
     * the given tag.
     */
    public static void logWarning(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void logMessage(zzib service, String message) {
        service.zzaV().zzb().zza(message);
    }

    @Override
    public final Object apply_2(Object obj) {
        return Tc.c_2.b((CuesWithTiming) obj);
    }

    @Override // io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public final Bitmap decode(byte[] bArr, int i3) {
        return BitmapFactoryImageDecoder.Factory.a(i3, bArr);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 7 notifies a Player.Listener; kind 3 and every other value only cast the listener
        // to the expected type and take no further action.
        switch (this.kind) {
            case 3:
                ((b7.b) obj).getClass();
                return;
            case 7:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
            default:
                ((u2.b) obj).getClass();
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        AppEventsManager$start$1.d(z);
    }

    // The arguments are not kept; only the variant is recorded.
    public MultiListenerAdapter(b7.b.a_2 source, p_2 extra) {
        this.kind = 3;
    }

    // The arguments are not kept; only the variant is recorded.
    public MultiListenerAdapter(u2.b.a_2 source, int value) {
        this.kind = 12;
    }
}
