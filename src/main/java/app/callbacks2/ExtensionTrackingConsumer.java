/*
 * Sends each accepted value down one of three paths set by the final selector. With 0 an Exception
 * goes to ExtensionParser.b with the target ArrayList, with 1 a String offset is set on a
 * Tracking.Builder target, and otherwise a RichMediaAdContentView goes to NativeAdRendererImpl.a.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.ExtensionParser;

import java.util.ArrayList;

public final class ExtensionTrackingConsumer implements Consumer {
   // Picks which callback accept() forwards to.
   public final int selector;
   public final Object target;

   public ExtensionTrackingConsumer(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.selector) {
      case 0:
         ExtensionParser.b((ArrayList)this.target, (Exception)value);
         return;
      case 1:
         ((Tracking.Builder)this.target).setOffset((String)value);
         return;
      default:
         NativeAdRendererImpl.a((NativeAdRendererImpl)this.target, (RichMediaAdContentView)value);
      }
   }
}
