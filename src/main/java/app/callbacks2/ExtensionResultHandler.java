/*
 * Two-role callback holding two untyped references, cast according to which role is invoked. As a
 * parse-result consumer it forwards an extension builder, a list and the result to an extension
 * parser helper. As a task completion listener it forwards an analytics plugin, a one-argument
 * function and the finished task to a static plugin method.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExtensionResultHandler implements NonNullConsumer, OnCompleteListener {
  public final Object owner;
  public final Object state;


  public ExtensionResultHandler(Object owner, Object state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void accept(Object value) {
    final ParseResult result = (ParseResult) value;
    ExtensionParser.c((Extension.Builder) owner, (List) state, result);
  }

  @Override
  public void onComplete(Task task) {
    final FlutterFirebaseAnalyticsPlugin plugin = (FlutterFirebaseAnalyticsPlugin) owner;
    Function1 callback = (Function1) state;
    FlutterFirebaseAnalyticsPlugin.t(plugin, callback, task);
  }

}
