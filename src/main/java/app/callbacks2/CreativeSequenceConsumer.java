/*
 * Dispatches accepted values on a final selector. With 0 the Integer is stored as the sequence on
 * a Creative.Builder target. Any other selector passes the value, as a Lifecycle.Observer, to
 * LifecycleAdapter.e along with the target.
 */
package app.callbacks2;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeSequenceConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public CreativeSequenceConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      // Every selector other than 0 reaches the default branch, not just 1.
      switch(this.selector) {
      case 0:
         ((Creative.Builder)this.target).setSequence((Integer)value);
         break;
      default:
         LifecycleAdapter.e((LifecycleAdapter)this.target, (Lifecycle.Observer)value);
      }

   }
}
