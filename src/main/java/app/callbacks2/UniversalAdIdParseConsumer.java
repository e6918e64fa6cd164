/*
 * Picks one of three calls for each accepted value by the final selector. With 0 an Exception goes
 * with the target ArrayList to UniversalAdIdParser.a. With 1 a String goes with the target HashMap
 * to RewardedCsmAdLoader.b. With any other selector a DiRegistry goes to VideoModuleInterface.r.
 */
package app.callbacks2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;

import java.util.ArrayList;
import java.util.HashMap;

public final class UniversalAdIdParseConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public UniversalAdIdParseConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         UniversalAdIdParser.a((ArrayList)this.target, (Exception)value);
         return;
      case 1:
         // The argument order is reversed in this branch: the accepted value comes first and the
         // stored map second.
         RewardedCsmAdLoader.b((String)value, (HashMap)this.target);
         return;
      default:
         VideoModuleInterface.r((VideoModuleInterface)this.target, (DiRegistry)value);
      }
   }
}
