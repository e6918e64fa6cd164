/*
 * Binds a target and an argument for three callbacks. accept sends them with a ParseResult to
 * CreativeParser.c. get returns what the static c of a_2 makes of them as an a_2 and a BMError.
 * invoke forwards them with the incoming AnalyticsListener to DefaultAnalyticsCollector.e.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class CreativeParseLazyConsumer implements NonNullConsumer, LazyValue, ListenerSet.Event {
   public final Object target;
   public final Object argument;

   public CreativeParseLazyConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      CreativeParser.c((Creative.Builder)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public Object get() {
      // A fresh result is computed on every call, because nothing is kept in this class.
      return io.bidmachine.displays.c_2.a_2.c((io.bidmachine.displays.c_2.a_2)this.target, (BMError)this.argument);
   }

   @Override
   public void invoke(Object value) {
      // The target serves as the event time and the argument as the MediaMetadata. The listener
      // arrives with each call, so one instance can be invoked once per registered listener.
      DefaultAnalyticsCollector.e((AnalyticsListener.EventTime)this.target, (MediaMetadata)this.argument, (AnalyticsListener)value);
   }
}
