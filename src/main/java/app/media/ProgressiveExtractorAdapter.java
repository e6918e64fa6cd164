/*
 * Combines several callbacks under one class. The kind field decides apply, where 5 converts an ad
 * object and any other kind turns timed cues into a subtitle, and it decides invoke, where 0 means
 * a current listener and anything else a legacy one. The transfer function decodes sRGB-encoded
 * values to linear light, the inverse of the encoding in ColorSpaceAdapter. The class also
 * supplies a media-parser-based progressive extractor for each player, plus static helpers for
 * joining, appending, timestamping a Bundle and looking up enum descriptors.
 */
package app.media;

import android.os.Bundle;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.adcom.AdcomProto;
import com.google.android.gms.ads.internal.zzt;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle;

import app.actions.ActionHandler;
import app.color.TransferFunction;
import app.functions.ValueMapper;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;
import app.remote.EventSource;
import app.remote.SourceEvent;
import app.sources.LoadEventDetails;
import app.sources.LoadedMediaDetails;

public final class ProgressiveExtractorAdapter implements EventHandler, EventSource.Listener, TransferFunction, ActionHandler, LegacyEventHandler, ProgressiveMediaExtractor.Factory, ValueMapper {
    public final int kind;

    public ProgressiveExtractorAdapter(PlaybackListener.EventInfo store, LoadEventDetails k, LoadedMediaDetails k2) {
        this.kind = 0;
    }

    /**
     * The arguments are discarded; kind becomes 8, which apply treats as the cue branch and invoke
     * treats as legacy.
     */
    public ProgressiveExtractorAdapter(LegacyPlaybackListener.EventInfo store, com.google.android.exoplayer2.q_2 audioAttributes) {
        this.kind = 8;
    }

    public ProgressiveExtractorAdapter(int key) {
        this.kind = key;
    }

    public static Object getEnumType(int i) {
        return AdcomProto.getDescriptor().getEnumTypes().get(i);
    }

    public static String joinWithComma(CharSequence[] list) {
        StringBuilder builder = new StringBuilder();
        // An empty array gives the empty string, and {"a","b","c"} gives "a,b,c", with a comma
        // only between elements.
        if (list.length > 0) {
            builder.append(list[0]);
            for (int i = 1; i < list.length; i++) {
                builder.append(",");
                builder.append(list[i]);
            }
        }
        return builder.toString();
    }

    public static void putCurrentTime(Bundle bundle, String str) {
        // Stores under key str the millisecond time from the clock returned by zzt.zzk(),
        // replacing any earlier value stored at that key.
        bundle.putLong(str, zzt.zzk().currentTimeMillis());
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    @Override
    public void onEvent(SourceEvent event) {
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                return q2_2.y((v4_2) obj);
            default:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
        }
    }

    // sRGB decoding: gamma-encoded value to linear value.
    @Override
    public double transfer(double x) {
        // The magnitude is decoded and the sign then restored. Inputs at or above 0.04045 use
        // (base + 0.055) / 1.055 raised to the power 2.4, so 0.7354 returns about 0.5. Smaller
        // inputs are divided by 12.92, so 0.02 gives about 0.00155.
        double base = x >= 0.0d ? x : -x;
        return Math.copySign(base >= 0.04045d ? Math.pow(0.9478672985781991d * base + 0.05213270142180095d, 2.4d)
                : base * 0.07739938080495357d, x);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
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
