/*
 * Wraps one callback so that it can serve both as a task success listener and as a message channel
 * reply. Each entry point passes the value and the callback to its own static helper, with the
 * arguments in opposite order.
 */
package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.Q0_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

/** Passes a success result or a channel reply on to a stored callback. */
public final class ReplyCallbackAdapter implements OnSuccessListener<Object>, BasicMessageChannel.Reply<Object> {
    public final Function1 callback;

    public ReplyCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override public void onSuccess(Object value) {
        Q0_2.a(callback, value);
    }

    @Override public void reply(Object value) {
        PigeonApiWebView.a(value, callback);
    }
}
