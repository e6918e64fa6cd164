/*
 * Function1 that combines its input with a stored target, chosen by kind. Kind 0 passes an l_2
 * input to x_2.b, and other kinds send an Outcome through the analytics host reply helper.
 */
package app.wrappers2;

import app.result.Outcome;

import com.ogury.ad.internal.l_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function1;

public final class ReplyMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ReplyMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return com.ogury.ad.internal.x_2.b((com.ogury.ad.internal.x_2) this.target, (l_2) input);
            // Every nonzero kind lands here and expects the target to be a
            // BasicMessageChannel.Reply and the input an Outcome.
            default:
                return FirebaseAnalyticsHostApi.Companion.f((BasicMessageChannel.Reply) this.target, (Outcome) input);
        }
    }
}
