/*
 * Adapter that implements several callback interfaces at once, with kind recording which
 * constructor built it. invoke casts its argument to AdSession for kind 1 and to VideoSizeHandler
 * for any other kind, and the getClass call only forces that cast and a null check.
 * createExtractors returns a fresh DefaultExtractor on each call, and apply_2 maps an object to
 * its toString.
 */
package app.task;

import campaign.CampaignInfo;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import camera.CameraSurfaceProvider;

import com.google.android.gms.internal.ads.zzdo;

import io.bidmachine.Function;

import org.json.JSONObject;

import sdk.SdkInitializer;

import parser.DefaultExtractor;
import app.dispatch7.AdSession;
import video.VideoSizeHandler;

public final class CallbackAdapter implements CameraSurfaceProvider.CameraSurfaceListener, Function, ExtractorsFactory, SdkInitializer.SdkInitializerListener {
    public final int kind;

    public CallbackAdapter() {
        this.kind = 3;
    }

    // The arguments are ignored; only the kind is recorded.
    public CallbackAdapter(AdSession.SessionListener listener, CampaignInfo campaignInfo) {
        this.kind = 1;
    }

    // The arguments are ignored; only the kind is recorded.
    public CallbackAdapter(VideoSizeHandler.Listener listener, int i, int i1, boolean z) {
        this.kind = 5;
    }

    /**
     * Passes str2 and the text of str followed by i to zzdo.zzf. For example, str "err" with i 4
     * gives "err4".
     */
    public static void reportError(int i, String str, String str2) {
        zzdo.zzf(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * optBoolean gives false for a missing or non-boolean key, so a bool of FALSE also matches an
     * absent key. A null bool throws.
     */
    public static boolean optBooleanEquals(JSONObject jSONObject, String str, Boolean bool) {
        return bool.equals(jSONObject.optBoolean(str));
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((AdSession) obj).getClass();
                return;
            default:
                ((VideoSizeHandler) obj).getClass();
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        return obj.toString();
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }
}
