/*
 * Parses a named group of frames from JSON, handing the frames array to JsonListParser.readList
 * with a FrameParser. It also converts display metrics, bundles and callbacks, with kind picking
 * the branch in apply and invoke as the only state. c rebuilds an o_2.b through a builder and
 * checks the position ranges as it goes. The two static helpers do integer scaling and
 * non-negativity checks.
 */
package app.serialization.adapters;

import app.frames.FrameParser;

import app.installid.MessageFormatter;

import app.util.Assertions;
import app.util.CameraSurfaceProvider;

import app.reports.NamedFrameGroup;

import app.converters.ParameterConverter;

import app.dispatch7.AdSession;

import app.sdk.SdkInitializer;
import app.sdk.StringUtil;

import app.video.VideoSizeHandler;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.JsonReader;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.o_2;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.Timeline;

import java.io.IOException;
import java.util.List;

public final class NamedFrameGroupAdapter implements JsonListParser.ElementReader, f_2.a_2, CameraSurfaceProvider.CameraSurfaceListener, FeatureManager.Callback, Function, ParameterConverter, SdkInitializer.SdkInitializerListener {
    public final int kind;

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        String name = null;
        // importance starts at 0, which is also a value it can legitimately hold, so bit 0x01 of
        // flags records whether it was read.
        int importance = 0;
        // bit 0x01: importance was read
        int flags = 0;
        List frames = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "frames":
                    // FrameParser(2) reads each array element. Any exception raised while reading
                    // an element propagates out of this method, and no group is built.
                    frames = JsonListParser.readList(reader, new FrameParser(2));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = reader.nextInt();
                    flags |= 0x01;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // name and frames are checked for null and importance by its bit. The message lists them
        // in the order name, importance, frames; for example, it reads " importance frames" when
        // only name was present.
        if (flags != 0x01 || name == null || frames == null) {
            StringBuilder missing = new StringBuilder();
            if (name == null) {
                missing.append(" name");
            }
            if ((flags & 0x01) == 0) {
                missing.append(" importance");
            }
            if (frames == null) {
                missing.append(" frames");
            }
            throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missing));
        }

        return new NamedFrameGroup(importance, name, frames);
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // kind 5 converts DisplayMetrics; any other kind reads the input as a Bundle for
            // Timeline.Window.fromBundle.
            case 5:
                DisplayMetrics metrics = (DisplayMetrics) input;
                return UIUtils.a(metrics);
            default:
                Bundle bundle = (Bundle) input;
                return Timeline.Window.fromBundle(bundle);
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // Each field falls back to the matching field of the shared defaults instance o_2.a_2.g
        // when its key is absent.
        o_2.a_2.a_3 builder = new o_2.a_2.a_3();
        o_2.a_2 defaults = o_2.a_2.g;

        long startPos = bundle.getLong(o_2.a_2.h, defaults.b);
        // A negative start position makes checkArgument throw before any other key is read.
        Assertions.checkArgument(startPos >= 0);
        builder.a = startPos;

        long endPos = bundle.getLong(o_2.a_2.i, defaults.c);
        // Long.MIN_VALUE is accepted alongside non-negative values, so a stored end of
        // Long.MIN_VALUE passes while -1 fails.
        Assertions.checkArgument(endPos == Long.MIN_VALUE || endPos >= 0);
        builder.b = endPos;

        builder.c = bundle.getBoolean(o_2.a_2.j, defaults.d);
        builder.d = bundle.getBoolean(o_2.a_2.k, defaults.e);
        builder.e = bundle.getBoolean(o_2.a_2.l, defaults.f);

        return new o_2.b(builder);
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
        // Forwards the flag to a static handler; kind plays no part.
        AppEventsManager$start$1.j(success);
    }

    public NamedFrameGroupAdapter(int kind) {
        this.kind = kind;
    }

    public NamedFrameGroupAdapter(AdSession.SessionListener listener, int requester) {
        this.kind = 2;
    }

    public NamedFrameGroupAdapter(VideoSizeHandler.VideoSizeListener listener, Exception error) {
        this.kind = 8;
    }

    public static int scaleWithMinimum(int left, int multiplier, int divisor, int numerator, int offset) {
        // Integer division truncates before the minimum applies. Example: left 7, multiplier 3,
        // divisor 2, numerator 1 and offset 5 give 21 / 2 = 10, plus 1 is 11, and max(11, 5) = 11.
        // The multiply may overflow.
        return Math.max(left * multiplier / divisor + numerator, offset);
    }

    public static void checkAllNonNegative(int depth, int centerX, int centerY, int centerZ, int count) {
        // Arguments are checked in this order, so a failure on an earlier one stops the later
        // checks; what happens on failure rests with StringUtil.checkNonNegative.
        StringUtil.checkNonNegative(depth);
        StringUtil.checkNonNegative(centerX);
        StringUtil.checkNonNegative(centerY);
        StringUtil.checkNonNegative(centerZ);
        StringUtil.checkNonNegative(count);
    }
}
