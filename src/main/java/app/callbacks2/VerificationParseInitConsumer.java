/*
 * Serves two callbacks from one target and argument. accept passes a Verification.Builder, a List
 * and the ParseResult to VerificationParser.f. onInfoLoaded calls HyBid.b with a String and an
 * InitialisationListener.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

public final class VerificationParseInitConsumer implements NonNullConsumer, DeviceInfo.Listener {
   public final Object target;
   public final Object argument;

   public VerificationParseInitConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      VerificationParser.f((Verification.Builder)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public void onInfoLoaded() {
      // This callback receives no input, so both values that HyBid.b gets were fixed at
      // construction.
      HyBid.b((String)this.target, (HyBid.InitialisationListener)this.argument);
   }
}
