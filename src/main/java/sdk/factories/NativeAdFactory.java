/*
 * ClassFactory with two providers: kind 0 builds through DiMacros, and every other kind builds
 * through NativeModuleInterface, each from the DiConstructor passed to get.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class NativeAdFactory implements ClassFactory {

  public final int kind;

  public NativeAdFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.h(f);
      default:
        return NativeModuleInterface.e(f);
    }
  }
}
