/*
 * Holds a target, a Serializable argument and a final selector. With 0 it forwards a
 * VastBeaconParser target, an ArrayList argument and the accepted Exception to VastBeaconParser.a.
 * Otherwise it calls onAdError on the accepted EventListener, with the target as the
 * InterstitialAd and the argument as the InterstitialError.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;

import java.io.Serializable;
import java.util.ArrayList;

public final class VastBeaconErrorConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;
   public final Serializable argument;

   public VastBeaconErrorConsumer(Object target, Serializable argument, int selector) {
      this.selector = selector;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         VastBeaconParser.a((VastBeaconParser)this.target, (ArrayList)this.argument, (Exception)value);
         break;
      default:
         ((EventListener)value).onAdError((InterstitialAd)this.target, (InterstitialError)this.argument);
      }

   }
}
