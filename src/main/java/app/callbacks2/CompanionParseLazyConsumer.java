/*
 * Holds a target and an argument and serves three callback interfaces, each casting the pair its
 * own way. accept passes both with a ParseResult to CompanionParser.f, get returns the result of
 * BidMachineAd.a, and invoke calls onSurfaceProvided on the incoming AdSession. If the non-null
 * fields do not fit a method's casts, that method throws ClassCastException.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import app.dispatch7.AdSession;
import app.events.ListenerList;
import app.media.CameraSurfaceProvider;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class CompanionParseLazyConsumer implements NonNullConsumer, ListenerList.CameraSurfaceListener, LazyValue {
   public final Object target;
   public final Object argument;

   public CompanionParseLazyConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      CompanionParser.f((List)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public Object get() {
      // No result is stored in this class, so every get call runs BidMachineAd.a again.
      return BidMachineAd.a((BidMachineAd)this.target, (String)this.argument);
   }

   @Override
   public void invoke(Object value) {
      ((AdSession)value).onSurfaceProvided((AdSession.SessionListener)this.target, (CameraSurfaceProvider)this.argument);
   }
}
