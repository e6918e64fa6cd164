/*
 * Fans one callback out to every listener in the holder's list, in list order, passing the same
 * config object to each.
 */
package app.async;

import androidx.camera.core.impl.w_2;

import java.util.ArrayList;
import java.util.Iterator;

/** Forwards the callback to every listener held by the holder. */
public final class ListenerForwarder implements w_2.d_2 {
   public final w_2.g_2 listenersHolder;

   public ListenerForwarder(w_2.g_2 holder) {
      this.listenersHolder = holder;
   }

   @Override
   public final void a(w_2 config) {
      // Listeners run on the calling thread, one after another.
      Iterator iterator = ((ArrayList<w_2.d_2>) this.listenersHolder.n).iterator();

      while(iterator.hasNext()) {
         ((w_2.d_2)iterator.next()).a(config);
      }

   }
}
