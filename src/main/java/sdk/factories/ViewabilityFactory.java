/*
 * ClassFactory that routes get by kind to DiMacros, OMViewabilityPlugin or VideoModuleInterface
 * and returns the built object without touching it.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ViewabilityFactory implements ClassFactory {

  public final int kind;

  public ViewabilityFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.b(f);
      case 1:
        return OMViewabilityPlugin.b(f);
      // Taken by kind 2 and by every unmatched kind, negatives included.
      default:
        return VideoModuleInterface.K(f);
    }
  }
}
