/*
 * Works like CoreClassFactory but calls a second set of static builders, with the kind fixed at
 * construction choosing among them on each get call.
 */
package app.bridge;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class AltCoreClassFactory implements ClassFactory {

  public final int kind;

  public AltCoreClassFactory(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object get(final DiConstructor constructor) {
    // 0 uses DiWebViewLayer.b, 1 uses DiPlayerLayer.u, and any other value uses
    // CoreModuleInterface.i.
    switch (kind) {
      case 0:
        return DiWebViewLayer.b(constructor);
      case 1:
        return DiPlayerLayer.u(constructor);
      default:
        return CoreModuleInterface.i(constructor);
    }
  }
}
