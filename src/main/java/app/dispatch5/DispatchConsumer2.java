/*
 * Applies one of four actions to the value it receives, selected by the integer given at
 * construction.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DispatchConsumer2 implements Consumer {
	public final int type;
	
	public DispatchConsumer2(int type) {
		this.type = type;
	}
	
	@Override
	public final void accept(Object value) {
		// 0 expects a DiRegistry, 1 a Consumer, 2 a RichMediaWebView.Callback, and any other type
		// a BrowserView; a value of another class fails its cast.
		switch(this.type) {
			case 0:
				DiPlayerLayer.f((DiRegistry)value);
				break;
			case 1:
				InterstitialAdBaseDelegate.j((Consumer)value);
				break;
			case 2:
				((RichMediaWebView.Callback)value).onError();
				break;
			default:
				((BrowserView)value).closeBrowser();
		}
	}
}
