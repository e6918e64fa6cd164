/*
 * Parses memory-mapping records from JSON and converts display metrics, bundles and callbacks for
 * several interfaces, with kind selecting the branch in apply and invoke. readJson records in a
 * bit mask which numeric fields it has seen, because a long of 0 cannot show absence, and then
 * builds a MemoryMapping. c rebuilds an o_2.d_2 from bundle entries, using sentinel defaults for
 * absent keys. onCompleted forwards its flag to a static handler. kind is the only state and is
 * fixed at construction.
 */
package app.serialization.adapters;

import app.media.MediaListener;
import app.media.MediaRef;

import app.installid.MessageFormatter;

import app.util.CameraSurfaceProvider;

import app.reports.Encodings;
import app.reports.MemoryMapping;

import app.converters.ParameterConverter;

import app.dispatch7.AdSession;

import app.sdk.SdkInitializer;

import app.video.VideoSizeHandler;

import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.JsonReader;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.gms.internal.ads.zzgww;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.Timeline;

import java.io.IOException;

public final class MemoryMappingAdapter implements JsonListParser.ElementReader, f_2.a_2, CameraSurfaceProvider.CameraSurfaceListener, FeatureManager.Callback, Function, ParameterConverter, SdkInitializer.SdkInitializerListener {
    public final int kind;

    @Override
    public MemoryMapping readJson(JsonReader reader) throws IOException {
        // Zero is a possible value for both fields, so their presence is tracked in flags and not
        // by the value.
        long baseAddress = 0L;
        long size = 0L;
        String name = null;
        String uuidBase64 = null;
        // bit 0x01: baseAddress was read, bit 0x02: size was read
        int flags = 0;

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "size":
                    size = reader.nextLong();
                    flags |= 0x02;
                    continue;
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    flags |= 0x01;
                    continue;
                case "uuid":
                    String base64Value = reader.nextString();
                    // uuid is optional. Its Base64 text is decoded and turned into a String with
                    // Encodings.DEFAULT_CHARSET, so the stored value is the decoded text and not
                    // the Base64 form.
                    uuidBase64 = new String(Base64.decode(base64Value, 2), Encodings.DEFAULT_CHARSET);
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();

        // flags must equal 0x03, meaning both bits are set. Example: an object with only
        // baseAddress and name gives flags 0x01, so the message lists " size".
        if (flags != 0x03 || name == null) {
            StringBuilder missing = new StringBuilder();
            if ((flags & 0x01) == 0) {
                missing.append(" baseAddress");
            }
            if ((flags & 0x02) == 0) {
                missing.append(" size");
            }
            if (name == null) {
                missing.append(" name");
            }
            throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missing));
        }

        return new MemoryMapping(baseAddress, size, name, uuidBase64);
    }

    @Override
    public Object apply(Object input) {
        // kind 5 converts DisplayMetrics. Every other kind, including 2 and 8 from the other
        // constructors, treats the input as a Bundle for Timeline.Period.fromBundle.
        switch (kind) {
            case 5:
                return UIUtils.b((DisplayMetrics) input);
            default:
                Bundle bundle = (Bundle) input;
                return Timeline.Period.fromBundle(bundle);
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // -9223372036854775807L is Long.MIN_VALUE + 1 and -3.4028235E38f is -Float.MAX_VALUE. Each
        // is the value used when its key is absent from the bundle.
        long defaultStart = -9223372036854775807L;
        long defaultEnd = -9223372036854775807L;
        long defaultTime = -9223372036854775807L;
        float defaultRate = -3.4028235E38f;
        float defaultTarget = -3.4028235E38f;

        long startOffset = bundle.getLong(o_2.d_2.h, defaultStart);
        long endOffset = bundle.getLong(o_2.d_2.i, defaultEnd);
        long liveOffset = bundle.getLong(o_2.d_2.j, defaultTime);
        float liveMin = bundle.getFloat(o_2.d_2.k, defaultRate);
        float liveMax = bundle.getFloat(o_2.d_2.l, defaultTarget);

        // The values go to the constructor in the same order as the keys h through l are read.
        return new o_2.d_2(startOffset, endOffset, liveOffset, liveMin, liveMax);
    }

    // Only verifies the argument's type for the given kind.
    @Override
    public void invoke(Object arg) {
        switch (kind) {
            case 2:
                ((AdSession) arg).getClass();
                break;
            default:
                ((VideoSizeHandler) arg).getClass();
                break;
        }
    }

    @Override
    public void onCompleted(boolean success) {
        // Passes the result straight to a static handler; kind plays no part here.
        AppEventsManager$start$1.n(success);
    }

    public MemoryMappingAdapter(int kind) {
        this.kind = kind;
    }

    public MemoryMappingAdapter(AdSession.SessionListener listener, MediaRef mediaRef, MediaListener mediaListener) {
        this.kind = 2;
    }

    public MemoryMappingAdapter(VideoSizeHandler.VideoSizeListener listener, String url, long timeoutMs, long retryCount) {
        this.kind = 8;
    }

    public static int computeSizeSum(int state, int flags, int hashCode) {
        // The sum of zzD(state), flags and hashCode is computed in int and may overflow and wrap.
        int result = zzgww.zzD(state);
        result += flags;
        return result + hashCode;
    }

    /**
     * Example: left 2, right 3, multiplier 4, numerator 1 and denominator 5 give ((2 + 3) * 4 + 1)
     * * 5 = 105. denominator acts as a multiplier here, and no division occurs.
     */
    public static int combineTerms(int left, int right, int multiplier, int numerator, int denominator) {
        int sum = left + right;
        sum *= multiplier;
        sum += numerator;
        return sum * denominator;
    }
}
