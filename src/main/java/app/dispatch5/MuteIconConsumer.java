package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * Sets the mute icon of a VideoPlayerView to the state fixed at construction.
 */
public final class MuteIconConsumer implements Consumer {
	public final boolean muted;
	
	public MuteIconConsumer(boolean muted) {
		this.muted = muted;
	}
	
	@Override
	public final void accept(Object view) {
		((VideoPlayerView)view).changeMuteIcon(muted);
	}
}
