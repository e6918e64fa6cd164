/*
 * Adapter combining a JSON decoder for thread reports, a capture-result check, an installer-name
 * extractor and small string helpers. apply_2 parses a tracking string for kind 3 and otherwise
 * encodes CuesWithTiming. read accepts an object with name, importance and frames in any order,
 * parses frames with JsonParsing.readArray and an EntryParser, and builds a ThreadReport only when
 * all three were seen.
 */
package app.media;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import io.bidmachine.media3.extractor.text.CuesWithTiming;

import java.io.IOException;
import java.util.List;

import appinfo.ContextValue;
import callbacks.Notifier;
import camera.CaptureHelper;
import common.ListenerRegistry.EventHandler;
import cues.CueEncoder;
import json.JsonParsing;
import player.TrackInfoReceiver;
import reports.ThreadReport;
import text.TextUtil;

public final class FrameParser implements EventHandler, ContextValue.Extractor, CheckedFunction, JsonParsing.ObjectReader, Notifier, CaptureHelper.ResultWaiter.ResultCallback {
    public final int kind;

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // Same check as the capture callback in TaskDispatcher, but with the flag set to true
        // instead of false.
        return CaptureHelper.checkResult(totalCaptureResult, true);
    }

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 3:
                return TrackingParser.a((String) obj);
            default:
                return CueEncoder.encode((CuesWithTiming) obj);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        byte flags = 0;
        int i = 0;
        List list = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            // 65535 marks an unrecognised key, which falls through to skipValue. The first switch
            // maps the name to a case, and the second switch reads the value.
            char c = 65535;
            switch (nextName) {
                case "name":
                    c = 0;
                    break;
                case "frames":
                    c = 1;
                    break;
                case "importance":
                    c = 2;
                    break;
            }
            switch (c) {
                case 0:
                    str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case 1:
                    list = JsonParsing.readArray(jsonReader, new EntryParser());
                    if (list == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case 2:
                    i = jsonReader.nextInt();
                    // An int has no null state, so bit 1 of flags records that importance was
                    // present; this keeps an importance of 0 distinguishable from a missing one.
                    flags = (byte) (flags | 1);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Missing names are listed in the order name, importance, frames, so {"name":"main"} alone
        // yields " importance frames".
        if (flags != 1 || str == null || list == null) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" name");
            }
            if ((flags & 1) == 0) {
                sb.append(" importance");
            }
            if (list == null) {
                sb.append(" frames");
            }
            throw new IllegalStateException(TextUtil.join("Missing required properties:", sb));
        }
        return new ThreadReport(str, i, list);
    }

    @Override
    public String extract(Context context) {
        // Returns "" when the package manager reports no installer; otherwise the installer name
        // passes through FirebaseCommonRegistrar.a.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    @Override
    public void invoke(Object obj) {
        ((Session) obj).getClass();
    }

    public FrameParser(int kind, long timeUs, Session.Listener listener) {
        this.kind = 0;
    }

    public FrameParser(int kind) {
        this.kind = kind;
    }

    public static String appendTextAndInt(int i, String str, StringBuilder sb) {
        sb.append(str);
        // Appends to the caller's builder and returns its full text, so an empty builder with (5,
        // "id=") gives "id=5".
        sb.append(i);
        return sb.toString();
    }

    public static void deliverTrackInfo(androidx.media3.common.a_2.a_3 builder, TrackInfoReceiver receiver) {
        // The receiver gets a newly constructed a_2 built from the builder on every call.
        receiver.deliver(new androidx.media3.common.a_2(builder));
    }

    public static void logWithThrowable(final String str, final String s, final Throwable th) {
        // The message is str followed by the throwable's toString, which is its class name plus
        // any message; s is passed as the first argument.
        com.mbridge.msdk.foundation.tools.o0_2.b(s, new StringBuilder(str).append(th).toString());
    }
}
