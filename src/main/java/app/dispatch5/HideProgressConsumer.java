/*
 * Hides the progress indicator of the VastVideoAdPlayerView it is given, by passing false.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class HideProgressConsumer implements Consumer {
	@Override
	public final void accept(Object view) {
		((VastVideoAdPlayerView)view).showProgressIndicator(false);
	}
}
