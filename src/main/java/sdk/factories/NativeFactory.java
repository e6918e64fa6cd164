/*
 * Covers five registrations with one ClassFactory type: kind chooses which static provider
 * receives the DiConstructor, and get returns its object directly, with no caching between calls.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class NativeFactory implements ClassFactory {

  public final int kind;

  public NativeFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.m(f);
      case 1:
        return UbCommonInterface.f(f);
      case 2:
        return VideoModuleInterface.L(f);
      case 3:
        return CoreModuleInterface.E(f);
      // Catches every kind not in 0 to 3, so an unexpected kind builds through
      // NativeModuleInterface without any error.
      default:
        return NativeModuleInterface.d(f);
    }
  }
}
