/*
 * Dispatches on a final selector. With 0 the accepted VastBeacon is appended to the target List.
 * With 1 a Lifecycle.Observer goes to AndroidXLifecycle.d with the target. With any other
 * selector, the target EventListener is told that the accepted InterstitialAd opened.
 */
package app.callbacks2;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class VastBeaconListConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public VastBeaconListConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         ((List)this.target).add((VastBeacon)value);
         break;
      case 1:
         AndroidXLifecycle.d((AndroidXLifecycle)this.target, (Lifecycle.Observer)value);
         break;
      default:
         ((EventListener)this.target).onAdOpened((InterstitialAd)value);
      }

   }
}
