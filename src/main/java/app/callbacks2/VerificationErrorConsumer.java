/*
 * Four-way dispatch on a final selector. With 0 an Exception goes with the target List to
 * VerificationParser.a. With 1 the target BannerView.EventListener is told that the accepted
 * BannerView loaded. With 2 a Boolean target and an ImageButton go to InterstitialAdActivity.g.
 * Otherwise a close click is delivered to the accepted ResizeManager.Listener.
 */
package app.callbacks2;

import android.widget.ImageButton;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class VerificationErrorConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public VerificationErrorConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         VerificationParser.a((List)this.target, (Exception)value);
         break;
      case 1:
         ((BannerView.EventListener)this.target).onAdLoaded((BannerView)value);
         break;
      case 2:
         InterstitialAdActivity.g((Boolean)this.target, (ImageButton)value);
         break;
      default:
         ((ResizeManager.Listener)value).onCloseClicked(((ResizeManager)this.target).d.getCloseButton());
      }

   }
}
