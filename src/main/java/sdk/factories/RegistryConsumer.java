/*
 * Consumer whose accept acts on value in one of four ways chosen by kind: hands a DiRegistry to
 * DiMacros or VideoModuleInterface, signals onUnmute to a player listener, or calls onPause on a
 * nested object.
 */
package sdk.factories;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class RegistryConsumer implements Consumer {

  public final int kind;

  public RegistryConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object value) {
    switch (kind) {
      case 0:
        DiMacros.p((DiRegistry) value);
        return;
      case 1:
        ((VastVideoPlayer.EventListener) value).onUnmute();
        return;
      case 2:
        VideoModuleInterface.D((DiRegistry) value);
        return;
      // Kinds above 2 land here; the nested field goes through Objects.requireNonNull before
      // onPause is called on it.
      default:
        Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) value).b.e).onPause();
    }
  }
}
