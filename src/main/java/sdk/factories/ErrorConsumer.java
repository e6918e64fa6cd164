/*
 * Consumer whose accept does one action picked by kind: passes a DiRegistry to DiMacros or
 * UbCommonInterface, calls onAdError on a player listener, or calls goBack on a nested object.
 * Value must match the cast for kind.
 */
package sdk.factories;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class ErrorConsumer implements Consumer {

  public final int kind;

  public ErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object value) {
    switch (kind) {
      case 0:
        DiMacros.l((DiRegistry) value);
        return;
      case 1:
        ((VastVideoPlayer.EventListener) value).onAdError();
        return;
      case 2:
        UbCommonInterface.b((DiRegistry) value);
        return;
      // Kinds above 2 and all negative kinds land here.
      default:
        Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) value).b.e).goBack();
    }
  }
}
