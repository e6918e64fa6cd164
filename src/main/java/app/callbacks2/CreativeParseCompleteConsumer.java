/*
 * Serves three callback interfaces over one target and argument. accept forwards a ParseResult
 * with a Creative.Builder and a List to CreativeParser.d. onComplete passes a finished Task and a
 * Function1 to FlutterFirebaseAnalyticsPlugin.i. onConsentInfoUpdateSuccess calls GdprHelper.d
 * with a ConsentInformation and a ConsentRequest. Only the method whose casts fit the stored
 * fields can be used.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CreativeParseCompleteConsumer implements NonNullConsumer, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener {
   public final Object target;
   public final Object argument;

   public CreativeParseCompleteConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      CreativeParser.d((Creative.Builder)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public void onComplete(Task task) {
      // The task is passed on as received, whether it succeeded or failed; nothing here checks its
      // state.
      FlutterFirebaseAnalyticsPlugin.i((FlutterFirebaseAnalyticsPlugin)this.target, (Function1)this.argument, (Task)task);
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      GdprHelper.d((ConsentInformation)this.target, (ConsentRequest)this.argument);
   }
}
