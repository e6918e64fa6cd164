package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Calls a when muted and e when unmuted; the value must be a b.a_2.
 */
public final class PlaybackToggleConsumer implements Consumer {
	public final boolean muted;
	
	public PlaybackToggleConsumer(boolean muted) {
		this.muted = muted;
	}
	
	@Override
	public final void accept(Object value) {
		com.smaato.sdk.video.vast.vastplayer.b.a_2 listener = (com.smaato.sdk.video.vast.vastplayer.b.a_2)value;
		boolean muted = this.muted;
		if (muted) {
			listener.a();
		} else {
			listener.e();
		}
	}
}
