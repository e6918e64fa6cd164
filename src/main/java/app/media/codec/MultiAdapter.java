/*
 * Bundles small callbacks selected by kind. apply turns a Cue into a binder-based bundle for kind
 * 1 and a SubtitleConfiguration into a bundle otherwise. getScore ranks codecs by name, get and
 * onCompleted forward to AdRequest and the Facebook app-events starter, and notifyLoadFailed wraps
 * a message in a TPError.
 */
package app.media.codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.common.TPError;

import functional.ResultHandler;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.utils.lazy.LazyValue;

import util.Platform;

// One class shared by several callbacks; kind selects the behaviour of apply.
public final class MultiAdapter implements MediaCodecUtil.e_2, ResultHandler, FeatureManager.Callback, LazyValue {
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    public static void notifyLoadFailed(String message, TPLoadAdapterListener listener) {
        listener.loadAdapterLoadFailed(new TPError(message));
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 1:
                return ((Cue) value).toBinderBasedBundle();
            default:
                return ((MediaItem.SubtitleConfiguration) value).toBundle();
        }
    }

    @Override
    public Object get() {
        return AdRequest.c();
    }

    @Override
    public int getScore(Object value) {
        androidx.media3.exoplayer.mediacodec.d_2 codecInfo = (androidx.media3.exoplayer.mediacodec.d_2) value;
        String name = codecInfo.a;
        // The prefix test runs first, so software codecs always score 1. Example:
        // "c2.android.aac.decoder" gives 1; "OMX.MTK.AUDIO.DECODER.RAW" gives -1 below API 26 and
        // 0 from 26 on.
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (Platform.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        AppEventsManager$start$1.c(enabled);
    }
}
