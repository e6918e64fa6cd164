/*
 * Adapter implementing several callbacks, chiefly two decoders and a surface supplier. read turns
 * a JSON object holding a filename and Base64 contents into a ReportFile. c rebuilds a q_2 from a
 * Bundle whose keys are the base-36 strings of field indices. onSurfaceRequested creates an
 * offscreen SurfaceTexture sized to the controller's resolution and returns a Surface for it to
 * the controller, and extract reports the app's minSdkVersion. The remaining methods forward to
 * one call or only check a listener's type.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.Surface;
import android.view.View;

import com.ogury.ad.interstitial.ui.InterstitialActivity;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import appinfo.ContextValue;
import common.ListenerRegistry.IterationListener;
import eventdata.EventFlags;
import executors.ExecutorProvider;
import insets.InsetsListener;
import insets.InsetsSnapshot;
import json.JsonParsing;
import legacy.LegacySession;
import outcome.Outcome;
import release.SurfaceReleaser;
import reports.ReportFile;
import support.ListenerQueue.PlayerListener;
import surface.PreviewStage;
import app.pipeline.ViewController;
import text.TextUtil;

public final class BundleParser implements IterationListener, ContextValue.Extractor, PreviewStage.SurfaceProvider, JsonParsing.ObjectReader, InsetsListener, com.google.android.exoplayer2.f_2.a_2, PlayerListener {
    @Override
    public void onSurfaceRequested(ViewController viewController) {
        // Texture name 0 is used only to construct the SurfaceTexture, which is detached from the
        // GL context right away, before any Surface wraps it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The default buffer size is set before the Surface is created, so producers that use the
        // default size write frames at the controller's width and height.
        surfaceTexture.setDefaultBufferSize(viewController.resolution.getWidth(), viewController.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // This method keeps no reference to the texture or the surface; the SurfaceReleaser
        // created here receives both, alongside the executor.
        viewController.provideSurface(surface, ExecutorProvider.get(), new SurfaceReleaser(surfaceTexture, surface));
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Keys may come in any order; unknown keys are skipped, and a repeated key overwrites the
        // earlier value.
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw
                    // IllegalArgumentException rather than return null.
                    bArr = Base64.decode(jsonReader.nextString(), 2);
                    if (bArr == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                str = jsonReader.nextString();
                if (str == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // Both properties are required, and each missing one is appended with a leading space. An
        // object with only a filename yields the suffix " contents", which TextUtil.join combines
        // with the message prefix.
        if (str == null || bArr == null) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" filename");
            }
            if (bArr == null) {
                sb.append(" contents");
            }
            throw new IllegalStateException(TextUtil.join("Missing required properties:", sb));
        }
        return new ReportFile(str, bArr);
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        com.google.android.exoplayer2.q_2.a_2 builder = new com.google.android.exoplayer2.q_2.a_2();

        // Keys come from Integer.toString(index, 36): indices 0 to 9 give "0" to "9", 10 gives
        // "a", 29 gives "t" and 1000 gives "rs". Text fields whose keys are absent are set to
        // null.
        builder.a = bundle.getCharSequence(Integer.toString(0, 36));
        builder.b = bundle.getCharSequence(Integer.toString(1, 36));
        builder.c = bundle.getCharSequence(Integer.toString(2, 36));
        builder.d = bundle.getCharSequence(Integer.toString(3, 36));
        builder.e = bundle.getCharSequence(Integer.toString(4, 36));
        builder.f = bundle.getCharSequence(Integer.toString(5, 36));
        builder.g = bundle.getCharSequence(Integer.toString(6, 36));

        byte[] bArr = bundle.getByteArray(Integer.toString(10, 36));
        // The integer at key 29 is read only when that key exists, so an absent key gives null
        // instead of getInt's default of 0.
        Integer valueOf =
                bundle.containsKey(Integer.toString(29, 36))
                        ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36)))
                        : null;
        // The byte array is cloned, so the builder never shares the array stored in the Bundle.
        builder.j = bArr != null ? (byte[]) bArr.clone() : null;
        builder.k = valueOf;
        builder.l = (Uri) bundle.getParcelable(Integer.toString(11, 36));
        builder.w = bundle.getCharSequence(Integer.toString(22, 36));
        builder.x = bundle.getCharSequence(Integer.toString(23, 36));
        builder.y = bundle.getCharSequence(Integer.toString(24, 36));
        builder.B = bundle.getCharSequence(Integer.toString(27, 36));
        builder.C = bundle.getCharSequence(Integer.toString(28, 36));
        builder.D = bundle.getCharSequence(Integer.toString(30, 36));
        builder.E = bundle.getBundle(Integer.toString(1000, 36));
        // Nested bundles at keys 8 and 9 are decoded with x_2.a.c only when the key exists and its
        // value is non-null; otherwise h and i keep the builder's values.
        if (bundle.containsKey(Integer.toString(8, 36))) {
            Bundle bundle2 = bundle.getBundle(Integer.toString(8, 36));
            if (bundle2 != null) {
                builder.h = (com.google.android.exoplayer2.x_2) com.google.android.exoplayer2.x_2.a.c(bundle2);
            }
        }
        if (bundle.containsKey(Integer.toString(9, 36))) {
            Bundle bundle3 = bundle.getBundle(Integer.toString(9, 36));
            if (bundle3 != null) {
                builder.i = (com.google.android.exoplayer2.x_2) com.google.android.exoplayer2.x_2.a.c(bundle3);
            }
        }
        // Each int and boolean field from key 12 onward is assigned only when its key is present.
        // Otherwise the builder's own default stays, where getInt alone would turn a missing key
        // into 0.
        if (bundle.containsKey(Integer.toString(12, 36))) {
            builder.m = bundle.getInt(Integer.toString(12, 36));
        }
        if (bundle.containsKey(Integer.toString(13, 36))) {
            builder.n = bundle.getInt(Integer.toString(13, 36));
        }
        if (bundle.containsKey(Integer.toString(14, 36))) {
            builder.o = bundle.getInt(Integer.toString(14, 36));
        }
        if (bundle.containsKey(Integer.toString(15, 36))) {
            builder.p = bundle.getBoolean(Integer.toString(15, 36));
        }
        if (bundle.containsKey(Integer.toString(16, 36))) {
            builder.q = bundle.getInt(Integer.toString(16, 36));
        }
        if (bundle.containsKey(Integer.toString(17, 36))) {
            builder.r = bundle.getInt(Integer.toString(17, 36));
        }
        if (bundle.containsKey(Integer.toString(18, 36))) {
            builder.s = bundle.getInt(Integer.toString(18, 36));
        }
        if (bundle.containsKey(Integer.toString(19, 36))) {
            builder.t = bundle.getInt(Integer.toString(19, 36));
        }
        if (bundle.containsKey(Integer.toString(20, 36))) {
            builder.u = bundle.getInt(Integer.toString(20, 36));
        }
        if (bundle.containsKey(Integer.toString(21, 36))) {
            builder.v = bundle.getInt(Integer.toString(21, 36));
        }
        if (bundle.containsKey(Integer.toString(25, 36))) {
            builder.z = bundle.getInt(Integer.toString(25, 36));
        }
        if (bundle.containsKey(Integer.toString(26, 36))) {
            builder.A = bundle.getInt(Integer.toString(26, 36));
        }
        return new com.google.android.exoplayer2.q_2(builder);
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        Session session = (Session) obj;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return InterstitialActivity.a(view, insets);
    }

    @Override
    public String extract(Context context) {
        // Returns minSdkVersion as decimal text such as "21", or an empty string when the context
        // has no ApplicationInfo.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public void invoke(Object obj) {
        ((LegacySession) obj).getClass();
    }

    public static StringBuilder logErrorAndBuild(
            Throwable th, com.mbridge.msdk.video.bt.component.a_2 target, Object obj, String str) {
        // th.getMessage() may be null and is passed on unchanged; the returned builder starts with
        // str and is created independently of target.
        target.a(obj, th.getMessage());
        return new StringBuilder(str);
    }

    public static void invokeWithWrapper(Outcome.Payload payload, Function1 function1) {
        // The payload is wrapped in a new Outcome before the function receives it, and the
        // function's return value is ignored.
        function1.invoke(new Outcome(payload));
    }
}
