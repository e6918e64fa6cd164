/*
 * Three callbacks share one target and argument. accept forwards two lists and a ParseResult to
 * VerificationParser.d. reply passes a VoidResult, a String and the reply value to
 * Messages.InAppPurchaseCallbackApi.c. apply shuts down a ConnectionSession and returns the future
 * from its release.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import app.async.SessionResource;
import app.concurrent.ResultFuture;
import app.futures.AsyncFunction;
import app.session.ConnectionSession;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.inapppurchase.Messages;

import java.util.List;

public final class VerificationParseReplyConsumer implements NonNullConsumer, BasicMessageChannel.Reply, AsyncFunction {
   public final Object target;
   public final Object argument;

   public VerificationParseReplyConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      VerificationParser.d((List)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public ResultFuture apply(Object value) {
      ConnectionSession session = (ConnectionSession)this.target;
      // The incoming value is not used. close runs before the SessionResource is told through
      // onSessionClosed, and release runs last, so its future is the result of apply.
      session.close();
      ((SessionResource)this.argument).onSessionClosed();
      return session.release();
   }

   @Override
   public void reply(Object value) {
      Messages.InAppPurchaseCallbackApi.c((Messages.VoidResult)this.target, (String)this.argument, value);
   }
}
