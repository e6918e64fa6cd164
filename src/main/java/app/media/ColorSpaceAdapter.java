/*
 * Combines several callbacks under one class. The kind field decides apply, where 2 converts an ad
 * object and any other kind turns a Cue into a serializable Bundle, and it decides invoke, where 0
 * means a current listener and anything else a legacy one. The transfer function gamma-encodes
 * linear values the way sRGB does, the inverse of the decoding in ProgressiveExtractorAdapter. The
 * other members validate a wrapped legacy key, signal loaded DRM keys, merge protobuf structs and
 * sum encoded sizes.
 */
package app.media;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.Struct;
import com.google.android.recaptcha.internal.zzln;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.security.GeneralSecurityException;

import app.actions.ActionHandler;
import app.color.TransferFunction;
import app.decoding.ReuseEvaluation;
import app.functions.ValueMapper;
import app.keycore.BaseKey;
import app.keyserial.KeyProcessor;
import app.keyserial.SerializedKey;
import app.keyserial.WrappedLegacyKey;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class ColorSpaceAdapter implements EventHandler, TransferFunction, ActionHandler, LegacyEventHandler, Consumer, ValueMapper, KeyProcessor.Handler {
    public final int kind;

    public ColorSpaceAdapter(PlaybackListener.EventInfo store, String key) {
        this.kind = 0;
    }

    /**
     * All arguments are discarded; kind becomes 5, which apply treats as the Cue branch and invoke
     * treats as legacy.
     */
    public ColorSpaceAdapter(LegacyPlaybackListener.EventInfo store, com.google.android.exoplayer2.m_2 loadEvent, ReuseEvaluation error) {
        this.kind = 5;
    }

    public ColorSpaceAdapter(int key) {
        this.kind = key;
    }

    public static int computeSize(int i, int i2, int key) {
        return zzln.zzA(i) + i2 + key;
    }

    public static Struct mergeStruct(Struct struct, Struct struct2) {
        // Fields of struct2 are merged over a copy of struct; buildPartial skips the
        // initialization check.
        return Struct.newBuilder(struct).mergeFrom(struct2).buildPartial();
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 2:
                return AppLovinNativeAdImpl.u((v4_2) input);
            default:
                return ((Cue) input).toSerializableBundle();
        }
    }

    // sRGB encoding: linear value to gamma-encoded value.
    @Override
    public double transfer(double x) {
        // Works on the magnitude and restores the sign at the end, so -0.5 maps to the negative of
        // whatever 0.5 maps to.
        double base = x >= 0.0d ? x : -x;
        double divisor;
        // At or above the threshold the result equals 1.055 times base to the power 1/2.4, minus
        // 0.055, so 0.5 becomes about 0.7354. Below the threshold the value is scaled by 12.92, so
        // 0.001 becomes about 0.0129.
        if (base >= 0.0031308049535603718d) {
            base = Math.pow(base, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(base / divisor, x);
    }

    @Override
    public SerializedKey validateKey(BaseKey key) throws GeneralSecurityException {
        SerializedKey serialized = ((WrappedLegacyKey) key).serialized;
        // The same serialized key is returned only if this check does not throw.
        WrappedLegacyKey.checkKey(serialized);
        return serialized;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((LegacyPlaybackListener) obj).getClass();
                return;
        }
    }
}
