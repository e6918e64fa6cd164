/*
 * Supplies objects to the DI container: the kind fixed at construction selects which static method
 * builds the result from the DiConstructor it is given.
 */
package app.bridge;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class CoreClassFactory implements ClassFactory {

  public final int kind;

  public CoreClassFactory(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object get(final DiConstructor constructor) {
    // 0 selects the web view layer, 1 selects the player layer, and every other value selects the
    // core module method.
    switch (kind) {
      case 0:
        return DiWebViewLayer.c(constructor);
      case 1:
        return DiPlayerLayer.v(constructor);
      default:
        return CoreModuleInterface.e(constructor);
    }
  }
}
