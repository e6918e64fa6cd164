/*
 * Hands every DiRegistry it accepts to DiWebViewLayer.a and keeps no state, so one instance can be
 * reused.
 */
package app.bridge;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;

public final class DiRegistryConsumer implements Consumer {

  @Override
  public void accept(final Object arg) {
    DiWebViewLayer.a((DiRegistry) arg);
  }
}
