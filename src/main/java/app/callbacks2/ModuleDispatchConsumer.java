/*
 * Routes each accepted value through a final selector. With 0 an Exception goes to
 * TrackingParser.b with the target ArrayList, with 1 a Lifecycle.Observer goes to ViewLifecycle.b,
 * with 2 a DiRegistry goes to VideoModuleInterface.C, and with any other selector a DiRegistry
 * goes to CoreModuleInterface.w.
 */
package app.callbacks2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import java.util.ArrayList;

public final class ModuleDispatchConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public ModuleDispatchConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         TrackingParser.b((ArrayList)this.target, (Exception)value);
         return;
      case 1:
         ViewLifecycle.b((ViewLifecycle)this.target, (Lifecycle.Observer)value);
         return;
      // Branch 2 and the default branch both take a DiRegistry value. The selector, not the
      // value's type, decides which module interface receives it.
      case 2:
         VideoModuleInterface.C((VideoModuleInterface)this.target, (DiRegistry)value);
         return;
      default:
         CoreModuleInterface.w((CoreModuleInterface)this.target, (DiRegistry)value);
      }
   }
}
