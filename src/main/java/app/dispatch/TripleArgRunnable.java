/*
 * Defers one of four static calls that each take three values, storing them untyped with a
 * selector and casting them back when run() executes. The constructor takes the three values first
 * and the kind last. Each branch makes exactly one call and returns, and the runnable keeps no
 * state beyond its captures.
 */
package app.dispatch;

import android.app.Activity;
import android.webkit.WebView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C0_2;
import com.inmobi.media.tc;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.media3.exoplayer.video.VideoSink;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * Runs one of several callbacks, selected by {@code kind}, with three captured
 * arguments that are cast back to their real types at run() time.
 */
public final class TripleArgRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleArgRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // Any kind other than 0, 1 or 2 runs the web view client branch. first must then be a
        // WebViewClientImpl, second a WebView and third a String, or the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                // The C0_2 from first is passed before the tc from second, even though the call is
                // a static method of tc.
                tc.a(
                        (C0_2) first,
                        (tc) second,
                        (InMobiAdRequestStatus) third);
                return;
            case 1:
                InternalGAMFullscreenAd.h(
                        (InternalGAMFullscreenAd) first,
                        (Activity) second,
                        (InternalGAMFullscreenAdPresentListener) third);
                return;
            case 2:
                // first is the f_2 receiver, and the listener and video size are passed on as
                // given.
                CompositingVideoSinkProvider.f_2.a(
                        (CompositingVideoSinkProvider.f_2) first,
                        (VideoSink.Listener) second,
                        (VideoSize) third);
                return;
            default:
                WebViewClientProxyApi.WebViewClientImpl.o(
                        (WebViewClientProxyApi.WebViewClientImpl) first,
                        (WebView) second,
                        (String) third);
                return;
        }
    }
}
