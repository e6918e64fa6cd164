/*
 * Adapts one Consumer to four unrelated callbacks. The final selector, fixed at construction,
 * decides on every accept call how the stored target and the incoming value are cast and where
 * they are forwarded. Because neither field can change, an instance always takes the same branch.
 */
package app.callbacks2;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class CompanionAndNotificationsConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   /**
    * Selector 0 needs a List target, 1 a MediaFile.Builder and 2 an ActivityLifecycle. Any other
    * value falls to the EventListenerNotifications branch.
    */
   public CompanionAndNotificationsConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      // If the value does not fit the branch's cast, a ClassCastException is thrown before
      // anything is forwarded.
      switch(this.selector) {
      case 0:
         CompanionParser.c((List)this.target, (Exception)value);
         return;
      case 1:
         ((MediaFile.Builder)this.target).setMaintainAspectRatio((Boolean)value);
         return;
      case 2:
         ActivityLifecycle.c((ActivityLifecycle)this.target, (Lifecycle.Observer)value);
         return;
      default:
         EventListenerNotifications.i((EventListenerNotifications)this.target, (EventListener)value);
      }
   }
}
