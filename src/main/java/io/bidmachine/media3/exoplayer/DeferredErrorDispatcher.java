/*
 * Keeps four objects and a mode so that one of two callbacks can be queued as a Runnable and run
 * later. Each branch reads the same argument slots as different types. Mode 0 passes the subject
 * pair, load event info and load data to a forwarding event listener. Any other mode passes a
 * WebView, an SSL error handler and an SSL error to a web view client implementation.
 */
package io.bidmachine.media3.exoplayer;

import android.net.http.SslError;
import android.util.Pair;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/** Runs one of two deferred calls, chosen by {@code mode}. */
public final class DeferredErrorDispatcher implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object subject;
    public final Object info;
    public final Object data;

  public DeferredErrorDispatcher(Object owner, Object subject, Object info, Object data, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.subject = subject;
    this.info = info;
    this.data = data;
  }

  @Override
  public final void run() {
      // Only 0 is matched explicitly, so any nonzero mode reaches the web view branch, and the
      // objects stored for it must fit those casts.
      switch (mode) {
          case 0:
              final Pair deferredOp;
              deferredOp = (Pair) subject;
              MediaSourceList.ForwardingEventListener.j((MediaSourceList.ForwardingEventListener) owner, deferredOp, (LoadEventInfo) info, (MediaLoadData) data);
              break;
          default:
              WebViewClientProxyApi.WebViewClientImpl.n((WebViewClientProxyApi.WebViewClientImpl) owner, (WebView) subject, (SslErrorHandler) info, (SslError) data);
              break;
      }
  }
}
