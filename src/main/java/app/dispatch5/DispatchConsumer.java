/*
 * Applies one of three actions to the value it receives, picked by the integer given at
 * construction.
 */
package app.dispatch5;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DispatchConsumer implements Consumer {
	public final int type;
	
	public DispatchConsumer(int type) {
		this.type = type;
	}
	
	@Override
	public final void accept(Object value) {
		// The value must match the cast of the chosen case, for example an AdContentView for type
		// 1, or the cast throws ClassCastException.
		switch(this.type) {
			case 0:
				DiPlayerLayer.t((DiRegistry)value);
				break;
			case 1:
				((AdContentView)value).destroy();
				break;
			default:
				InterstitialAdBaseDelegate.g((Consumer)value);
		}
	}
}
