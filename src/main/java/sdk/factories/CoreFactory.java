/*
 * Lets one ClassFactory type back three registrations, told apart by kind; get hands the
 * DiConstructor to the provider kind selects and returns its result as is.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class CoreFactory implements ClassFactory {

  public final int kind;

  public CoreFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.s(f);
      case 1:
        return VideoModuleInterface.p(f);
      // Every kind other than 0 and 1 falls here.
      default:
        return CoreModuleInterface.G(f);
    }
  }
}
