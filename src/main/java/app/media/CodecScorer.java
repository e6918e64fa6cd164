/*
 * Combines a codec ranking rule, a component factory and a kind-switched listener cast with a few
 * string helpers. getScore reads a codec name and returns 1, 0 or -1 so that the caller's ordering
 * can prefer some decoders. create always builds a DefaultComponent from the given context and
 * settings. The convenience constructors set kind to 0 or 6 and keep nothing else.
 */
package app.media;

import android.content.Context;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.applovin.mediation.adapters.BigoAdsMediationAdapter;

public
final class CodecScorer implements mediautil.Listeners.EventHandler, components.ComponentFactory, MediaCodecUtil.e_2, playerutil.PlayerListeners.PlayerEventHandler {
	public final int kind;

	public CodecScorer(int i) {
		this.kind = i;
	}

	public CodecScorer(MediaEventListener.EventStamp eventStamp, mediastate.StateSnapshot snapshot) {
		this.kind = 0;
	}

	public CodecScorer(playeranalytics.PlayerEventListener.PlayerEventStamp eventStamp, playersource.PlayerLoadEvent loadEvent, playersource.PlayerLoadData loadData) {
		this.kind = 6;
	}

	/**
	 * Appends s1, i, s2 and i2 in that order; for example, "w=", 4, " h=" and 3 give "w=4 h=3" on
	 * an empty builder, and the builder keeps the appended text.
	 */
	public static String buildIndexedString(int i, int i2, String s1, String s2, StringBuilder sb) {
		sb.append(s1);
		sb.append(i);
		sb.append(s2);
		sb.append(i2);
		return sb.toString();
	}

	public static String concatThree(String s1, String s2, String s3) {
		return new StringBuilder(s1).append(s2).append(s3).toString();
	}

	public static void logAppended(StringBuilder sb, String s, BigoAdsMediationAdapter adapter) {
		sb.append(s);
		adapter.log(sb.toString());
	}

	@Override // components.ComponentFactory
	public components.Component create(Context context, settings.ComponentSettings componentSettings) throws Exception {
		return new components.DefaultComponent(context, componentSettings);
	}

	// Ranks the built-in software codecs first and the raw MTK audio decoder last below API 26.
	@Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil.e_2
	public int getScore(Object obj) {
		// The prefix match is checked before the SDK test, so a name like "OMX.google.raw.decoder"
		// scores 1 on any API level, while "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only when sdkInt
		// is 25 or lower.
		String str = ((androidx.media3.exoplayer.mediacodec.d_2) obj).a;
		if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
			return 1;
		}
		if (mediautil.DeviceInfo.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
			return -1;
		}
		return 0;
	}

	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 0:
				((MediaEventListener) obj).getClass();
				return;
			default:
				((playeranalytics.PlayerEventListener) obj).getClass();
				return;
		}
	}
}
