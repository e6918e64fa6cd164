/*
 * Applies one of five actions to the value it receives, selected by the integer fixed at
 * construction.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class MultiStepConsumer implements Consumer {
	public final int type;
	
	public MultiStepConsumer(int type) {
		this.type = type;
	}
	
	@Override
	public final void accept(Object value) {
		// Types 0 and 1 hand a DiRegistry to different static registrars, 2 stops a
		// ViewVisibilityObserver, 3 expects a Consumer, and any other value expects a
		// BrowserModel.Callback.
		switch(this.type) {
			case 0:
				DiPlayerLayer.k((DiRegistry)value);
				break;
			case 1:
				DiDataCollectorLayer.a((DiRegistry)value);
				break;
			case 2:
				((ViewVisibilityObserver)value).finishObserving();
				break;
			case 3:
				InterstitialAdBaseDelegate.e((Consumer)value);
				break;
			default:
				((BrowserModel.Callback)value).onRenderProcessGone();
		}
	}
}
