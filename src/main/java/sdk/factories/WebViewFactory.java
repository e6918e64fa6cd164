/*
 * ClassFactory choosing by kind among four providers: DiMacros, VideoModuleInterface,
 * CoreModuleInterface and, as fallback, DiWebViewLayer. Get returns what the chosen one builds
 * from the DiConstructor.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class WebViewFactory implements ClassFactory {

  public final int kind;

  public WebViewFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.k(f);
      case 1:
        return VideoModuleInterface.S(f);
      case 2:
        return CoreModuleInterface.I(f);
      // Kind 3 and any unmatched kind reach this branch.
      default:
        return DiWebViewLayer.c(f);
    }
  }
}
