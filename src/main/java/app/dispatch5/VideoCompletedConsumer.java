/*
 * Calls onVideoCompleted on the a_2 listener it is given.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;

public final class VideoCompletedConsumer implements Consumer {
	@Override
	public final void accept(Object listener) {
		((com.smaato.sdk.video.vast.vastplayer.b.a_2)listener).onVideoCompleted();
	}
}
