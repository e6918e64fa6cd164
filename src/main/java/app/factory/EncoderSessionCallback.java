/*
 * Serves two roles depending on what holder is: as a Provider it returns the encoder from a
 * ComponentHolder, and as a Callback it logs a failed encoder configuration and fails a
 * CompleterHolder. Each role casts holder, so an instance built for one role throws
 * ClassCastException when used in the other.
 */
package app.factory;

import app.dispatch.Log2;

import app.common.Checks;
import app.encoding.Encoder;
import app.future.Callback;

import app.video.CompleterHolder;

import app.result.Result;

import javax.inject.Provider;

public final class EncoderSessionCallback implements Provider<Encoder>, Callback {
    // Either a ComponentHolder (as provider) or a CompleterHolder (as callback).
    public final Object holder;

    public EncoderSessionCallback(Object holder) {
        this.holder = holder;
    }

    @Override
    public Encoder get() {
        Encoder encoder = ((ComponentHolder) holder).encoder;
        Checks.checkNotNull(encoder);
        return encoder;
    }

    @Override
    public void onSuccess(Object value) {
        Result result = (Result) value;
    }


    @Override
    public void onFailure(Throwable throwable) {
        Log2.log("VideoEncoderSession",
                "VideoEncoder configuration failed.", throwable);
        ((CompleterHolder) holder).fail();
    }
}
