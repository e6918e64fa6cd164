/*
 * Calls a fixed listener method on whatever object is accepted. Kind 0 reports that the render
 * process is gone to a web view client callback, and any other kind reports the first started
 * activity.
 */
package app.bridge;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class LifecycleConsumer implements Consumer {

  public final int kind;

  public LifecycleConsumer(final int kind) {
    this.kind = kind;
  }

  @Override
  public void accept(final Object arg) {
    switch (kind) {
      case 0:
        ((BaseWebViewClient.WebViewClientCallback) arg).onRenderProcessGone();
        break;
      default:
        ((ProcessLifecycleOwner.Listener) arg).onFirstActivityStarted();
    }
  }
}
