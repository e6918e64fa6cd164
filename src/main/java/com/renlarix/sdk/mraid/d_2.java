/*
 * Adapts one target to a single-argument function. Kind 0 sends a Boolean result to
 * MraidAdRenderer.e for the renderer in c. Kind 1 and every other kind pass a CallResult to the
 * Firebase Analytics reply handler through Companion.i, with c as the channel reply.
 */
package com.renlarix.sdk.mraid;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function1;

import results.CallResult;

public final class d_2 implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int b;
    public final Object c;

    public d_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(Object result) {
        switch (b) {
            case 0:
                return MraidAdRenderer.e((MraidAdRenderer)c, (Boolean)result);
            case 1:
            default:
                return FirebaseAnalyticsHostApi.Companion.i(
                        (BasicMessageChannel.Reply)c, (CallResult)result);
        }
    }
}
