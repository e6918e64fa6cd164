/*
 * Carries two captured values into one of two callbacks. accept() passes them as a Creative
 * builder and a list, with the ParseResult, to CreativeParser. onComplete() passes them as the
 * messaging plugin and a MethodChannel result, with the finished Task, to that plugin's static
 * helper.
 */
package app.callbacks3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.List;

public final class MessagingCompleteConsumer implements NonNullConsumer, OnCompleteListener {
    public final Object owner;
    public final Object argument;

    public MessagingCompleteConsumer(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        CreativeParser.d((Creative.Builder) this.owner, (List) this.argument, (ParseResult) obj);
    }

    @Override
    public final void onComplete(Task task) {
        FlutterFirebaseMessagingPlugin.q((FlutterFirebaseMessagingPlugin) this.owner, (MethodChannel.Result) this.argument, task);
    }
}
