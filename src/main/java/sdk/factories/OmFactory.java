/*
 * ClassFactory whose get sends the DiConstructor to one of five static providers chosen by kind,
 * among them OMViewabilityPlugin and DiPlayerLayer, and returns what it builds.
 */
package sdk.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class OmFactory implements ClassFactory {

  public final int kind;

  public OmFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor f) {
    switch (kind) {
      case 0:
        return DiMacros.g(f);
      case 1:
        return DiPlayerLayer.A(f);
      case 2:
        return OMViewabilityPlugin.a(f);
      case 3:
        return VideoModuleInterface.O(f);
      // Any kind outside 0 to 3, negatives included, reaches this branch.
      default:
        return CoreModuleInterface.g(f);
    }
  }
}
