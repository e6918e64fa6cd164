/*
 * Sends each accepted value to one of three callbacks picked by the final selector. With 0 it
 * becomes the id of a Creative.Builder target, with 1 it goes as a Lifecycle.Observer to
 * AndroidXLifecycle.e, and with any other selector it goes as an EventListener to
 * EventListenerNotifications.o.
 */
package app.callbacks2;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeIdConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   /**
    * The target's type has to match the selector, or accept fails with ClassCastException.
    */
   public CreativeIdConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         ((Creative.Builder)this.target).setId((String)value);
         return;
      case 1:
         AndroidXLifecycle.e((AndroidXLifecycle)this.target, (Lifecycle.Observer)value);
         return;
      default:
         EventListenerNotifications.o((EventListenerNotifications)this.target, (EventListener)value);
      }
   }
}
