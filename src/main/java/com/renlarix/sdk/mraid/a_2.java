/*
 * Adapts one target to a single-argument function. Kind 0 passes a Boolean result to
 * MraidAdRenderer.l with the renderer held in c. Any other kind hands a CallResult to a Firebase
 * Analytics reply handler through Companion.n, with c as the channel reply.
 */
package com.renlarix.sdk.mraid;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function1;

import results.CallResult;

public final class a_2 implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int b;
    public final Object c;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(Object result) {
        switch(b) {
            case 0:
                return MraidAdRenderer.l((MraidAdRenderer)c, (Boolean)result);
            default:
                return FirebaseAnalyticsHostApi.Companion.n(
                        (BasicMessageChannel.Reply)c, (CallResult)result);
        }
    }
}
