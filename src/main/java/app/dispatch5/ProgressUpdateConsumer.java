/*
 * Updates a VideoPlayerView with a fixed position and duration, then tells the presenter's
 * SkipButtonVisibilityManager about progress or completion.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressUpdateConsumer implements Consumer {
	public final com.smaato.sdk.video.vast.vastplayer.b presenter;
	
	public final long positionMillis;
	
	public final long durationMillis;
	
	public ProgressUpdateConsumer(com.smaato.sdk.video.vast.vastplayer.b presenter, long positionMillis, long durationMillis) {
		this.presenter = presenter;
		this.positionMillis = positionMillis;
		this.durationMillis = durationMillis;
	}
	
	@Override
	public final void accept(Object value) {
		VideoPlayerView view = (VideoPlayerView)value;
		com.smaato.sdk.video.vast.vastplayer.b presenter = this.presenter;
		long durationMillis = this.durationMillis;
		long positionMillis = this.positionMillis;
		// The bar is always updated first, whichever skip-manager call follows.
		view.updateProgressBar(positionMillis, durationMillis);
		boolean completed = presenter.f;
		SkipButtonVisibilityManager skipManager = presenter.c;
		// While the presenter's flag f is false, the skip manager gets the position, for example
		// 4000 ms; once f is true it gets onVideoComplete.
		if (!completed) {
			skipManager.onProgressChange(positionMillis, view);
		} else {
			skipManager.onVideoComplete(view);
		}
	}
}
