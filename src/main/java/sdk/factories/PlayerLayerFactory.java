/*
 * Selects by kind among four static providers for a ClassFactory registration; each call of get
 * builds through the selected one from the given DiConstructor.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerFactory implements ClassFactory {

  public final int kind;

  public PlayerLayerFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.o(f);
      case 1:
        return DiPlayerLayer.n(f);
      case 2:
        return VideoModuleInterface.M(f);
      // Taken for kind 3 and for any other value not matched above.
      default:
        return CoreModuleInterface.j(f);
    }
  }
}
