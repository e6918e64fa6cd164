/*
 * Shows the progress indicator of the VastVideoAdPlayerView it is given, by passing true.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ShowProgressConsumer implements Consumer {
	@Override
	public final void accept(Object view) {
		((VastVideoAdPlayerView)view).showProgressIndicator(true);
	}
}
