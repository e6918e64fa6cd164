/*
 * Adapts a generic four-argument function to MfxRequestAdKt.createMfxBidRequest. It casts the
 * arguments to String, Integer, Integer and Boolean in that order and returns the call's result.
 */
package com.renlarix.sdk;

import functions.QuadFunction;

import com.renlarix.sdk.mfx.MfxRequestAdKt;

public final class e_2 implements QuadFunction {
    @Override
    public final Object invoke(Object appKey, Object timeoutMs, Object requestSeq, Object forJoinGame) {
        return MfxRequestAdKt.createMfxBidRequest(
                (String) appKey,
                (Integer) timeoutMs,
                (Integer) requestSeq,
                (Boolean) forJoinGame
        );
    }
}
