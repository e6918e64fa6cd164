/*
 * ClassFactory choosing by kind between DiMacros, UbCommonInterface and CoreModuleInterface; get
 * forwards the DiConstructor and returns the provider's object.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class UbFactory implements ClassFactory {

  public final int kind;

  public UbFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.r(f);
      case 1:
        return UbCommonInterface.c(f);
      // Any kind other than 0 and 1 comes here.
      default:
        return CoreModuleInterface.u(f);
    }
  }
}
