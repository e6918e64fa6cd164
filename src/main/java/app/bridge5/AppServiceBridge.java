/*
 * Implements nine single-method callback interfaces on one final class with no fields. Most
 * methods cast their argument and forward it to a static helper, or build a small object, so one
 * instance can be passed wherever any of these interfaces is expected. Three static helpers mix a
 * hash, prefix a string and store an RGB color in a map. The methods share no state and need no
 * call order.
 */
package app.bridge5;

import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.vungle.ads.internal.util.FileUtility;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import formats.FormatExtractor;
import id3.Id3Decoder;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

import playback.Assertions;

/**
 * Shared implementation of several single-method callbacks and small helpers.
 */
public final class AppServiceBridge implements com.google.android.exoplayer2.f_2.a_2, FeatureManager.Callback, Function,
        FileUtility.ObjectInputStreamProvider, Id3Decoder.FramePredicate, ExtractorsFactory, LazyValue, DebugViewProvider,
        Executable {
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, and that is added before
     * multiplying: hash 0, multiplier 31 and flag true give 1231 * 31 = 38161. Int overflow wraps
     * silently.
     */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    /**
     * The output puts prefix first and value second, the reverse of the argument order: concat(5,
     * "id=") gives "id=5".
     */
    public static String concat(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Color.rgb packs the three components into an opaque ARGB int. Any existing entry under key
     * is replaced, and because the map is raw the value is not type-checked.
     */
    public static void putColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    @Override
    public Object apply(Object beacon) {
        return VastBeaconTrackerCreator.a((VastBeacon) beacon);
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // The bundle must hold 2 under the type key. A bundle without that key reads -1, which
        // does not satisfy the check.
        Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.w_2.b, -1) == 2);
        int maxStars = bundle.getInt(com.google.android.exoplayer2.y_2.f, 5);
        // -1.0F marks a missing rating. A bundle holding only the type key yields y_2(5) through
        // the one-argument constructor, while a stored rating of 3.5 yields y_2(5, 3.5).
        float rating = bundle.getFloat(com.google.android.exoplayer2.y_2.g, -1.0F);
        return rating == -1.0F
                ? new com.google.android.exoplayer2.y_2(maxStars)
                : new com.google.android.exoplayer2.y_2(maxStars, rating);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new one-element array.
        return new Extractor[]{new FormatExtractor()};
    }

    // Accepts the COMM and MLLT frame ids; for major version 2 only the first three characters must match.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Because && binds tighter than ||, each frame id is a separate alternative. When
        // majorVersion is 2, id3 is not checked at all.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    /**
     * The target must be io.bidmachine.rendering.internal.r_2, or the cast throws
     * ClassCastException.
     */
    @Override
    public void execute(Object target) {
        ((io.bidmachine.rendering.internal.r_2) target).pause();
    }

    @Override
    public Object get() {
        return AdRequest.c();
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.a(width, height);
    }

    @Override
    public void onCompleted(boolean enabled) {
        AppEventsManager$start$1.f(enabled);
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException {
        return FileUtility.a(stream);
    }
}
