/*
 * Routes each accept call to one of four callbacks, chosen by the final selector given at
 * construction. The stored target and the incoming value are cast to whatever types that branch
 * needs.
 */
package app.callbacks2;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class CompanionErrorAndLifecycleConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   /**
    * Selector 0 needs a List target, 1 a MediaFile.Builder, 2 an ActivityLifecycle, and any other
    * value an EventListener.
    */
   public CompanionErrorAndLifecycleConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         CompanionParser.e((List)this.target, (Exception)value);
         return;
      case 1:
         ((MediaFile.Builder)this.target).setScalable((Boolean)value);
         return;
      case 2:
         ActivityLifecycle.b((ActivityLifecycle)this.target, (Lifecycle.Observer)value);
         return;
      // Unlike branches 0 and 2, the target is the receiver here, and the accepted value is passed
      // to its onAdLoaded as the InterstitialAd.
      default:
         ((EventListener)this.target).onAdLoaded((InterstitialAd)value);
      }
   }
}
