/*
 * One ClassFactory type serving three registrations: get forwards the DiConstructor to DiMacros,
 * DiPlayerLayer or CoreModuleInterface depending on kind and returns what that provider builds.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class MacroFactory implements ClassFactory {

  public final int kind;

  public MacroFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.j(f);
      case 1:
        return DiPlayerLayer.a(f);
      // Used for any kind but 0 and 1.
      default:
        return CoreModuleInterface.C(f);
    }
  }
}
