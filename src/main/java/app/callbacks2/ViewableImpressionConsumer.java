/*
 * Hands each accepted value to one of three calls chosen by the final selector. With 0 an
 * Exception goes with the target List to ViewableImpressionParser.b. With 1 a VastElementView
 * target is paired with a VastElementPresenter in VastElementView.d. Otherwise a Long goes with an
 * InterstitialAdActivity target to InterstitialAdActivity.j.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class ViewableImpressionConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public ViewableImpressionConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      // A null value reaches the called method as null, because casting null never fails.
      switch(this.selector) {
      case 0:
         ViewableImpressionParser.b((List)this.target, (Exception)value);
         return;
      case 1:
         VastElementView.d((VastElementView)this.target, (VastElementPresenter)value);
         return;
      default:
         InterstitialAdActivity.j((InterstitialAdActivity)this.target, (Long)value);
      }
   }
}
