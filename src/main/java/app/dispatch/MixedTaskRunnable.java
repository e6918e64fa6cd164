/*
 * Holds a kind selector and up to three untyped values. When run, it casts them to the parameter
 * types of one of four actions, so callers must supply the values in the order the chosen branch
 * reads them.
 */
package app.dispatch;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.host.PluginHost;

import com.inmobi.media.Ob_2;
import com.inmobi.media.Sb_2;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

/** Runs one of several stored actions with up to three values, selected by {@code kind}. */
public final class MixedTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
	public final Object second;
	public final Object third;

	public MixedTaskRunnable(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Convenience constructor for kind 1. The plugin arrives first but is stored in second, and
	 * the name is stored in first, which matches how case 1 reads them back.
	 */
	public MixedTaskRunnable(PluginHost second, String first, String third) {
		this(first, second, third, 1);
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Ob_2.c(
						(java.lang.String) first,
						(Map) second,
						(Sb_2) third);
				break;
			}
			case 1: {
				PluginHost plugin = (PluginHost) second;
				String name = (String) first;
				String payload = (String) third;
				// Kind 1 hands the stored name and payload to the plugin host's callbacks
				// dispatcher.
				plugin.callbacks.dispatch(name, payload);
				break;
			}
			case 2: {
				GAMLoader.b callback = (GAMLoader.b) first;
				GAMLoader.c_2 request = (GAMLoader.c_2) second;
				GAMLoader.b.a(callback, (AdsFormat) third, request);
				break;
			}
			// Any kind other than 0, 1 or 2 lands here and treats the values as a web view client,
			// its view and a resource request.
			default: {
				WebViewClientProxyApi.WebViewClientCompatImpl owner = (WebViewClientProxyApi.WebViewClientCompatImpl) first;
				WebView view = (WebView) second;
				WebResourceRequest request = (WebResourceRequest) third;
				WebViewClientProxyApi.WebViewClientCompatImpl.G(owner, view, request);
				break;
			}
		}
	}
}
