/*
 * Adapts a one-argument function call into a Flutter method channel success reply that sends the
 * String argument back unchanged.
 */
package app.channel;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessResultCallback implements Function1 {
    public final MethodChannel.Result result;

    public SuccessResultCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException before any reply is sent, while null
        // passes the cast and is sent as is.
        String appSetId = (String) obj;
        this.result.success(appSetId);
        // Function1 requires a return value, so Unit is returned after the reply.
        return Unit.INSTANCE;
    }
}
