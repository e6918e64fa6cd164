/*
 * With selector 0, the accepted String becomes the value of a UniversalAdId.Builder target. With
 * any other selector, closeButtonSize is read from the accepted VideoSettings and applied to a
 * VideoPlayerView target.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;

public final class UniversalAdIdAndSkipButtonConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public UniversalAdIdAndSkipButtonConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         ((UniversalAdId.Builder)this.target).setValue((String)value);
         break;
      default:
         // The close button size is reused as the skip button size. For example, closeButtonSize
         // 40 leads to setSkipButtonSize(40).
         int closeButtonSize = ((VideoSettings)value).closeButtonSize;
         ((VideoPlayerView)this.target).setSkipButtonSize(closeButtonSize);
      }

   }
}
