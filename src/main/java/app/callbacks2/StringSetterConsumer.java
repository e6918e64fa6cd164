/*
 * Routes a received String into one of two VAST model builders held as target: kind 0 sets an
 * icon-clicks builder's click-through, and any other kind sets a universal ad id builder's id
 * registry.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class StringSetterConsumer implements Consumer {
  public final int kind;
  public final Object target;


  public StringSetterConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    switch (this.kind) {
      case 0:
        final IconClicks.Builder clicksBuilder = (IconClicks.Builder) target;
        clicksBuilder.setIconClickThrough((String) value);
        return;
      default:
        final UniversalAdId.Builder adIdBuilder = (UniversalAdId.Builder) target;
        adIdBuilder.setIdRegistry((String) value);
    }
  }
}
