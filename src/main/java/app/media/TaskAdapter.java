/*
 * Adapts one object to several callback interfaces, with kind picking the branch where a method
 * has more than one. invoke dispatches listener calls. a, apply_2 and onCompleted forward to
 * outside static helpers, and release frees a held resource. b turns an XChaCha20Poly1305 key into
 * a Tink proto serialization that BundleDecoderAdapter.d can parse back.
 */
package app.media;

import android.hardware.camera2.TotalCaptureResult;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import io.bidmachine.Function;
import io.bidmachine.ads.networks.nast.NastParams;

import java.security.GeneralSecurityException;

import C2.b;

public final class TaskAdapter implements x2.j_2.a_2, FeatureManager.Callback, U7.m_2.a_2, Function, w8.h_2.a_2, u.C_2.f_2.a_2 {

    public final int kind;

    public TaskAdapter(int i) {
        kind = i;
    }

    /**
     * Kind 0 only casts the listener to C2.b and reads its class, so its only effect is that the
     * cast throws on a mismatch and the getClass call on null. Every other kind calls
     * onSeekProcessed on the listener.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((b) listener).getClass();
                break;
            default:
                ((com.google.android.exoplayer2.v_2.c_2) listener).onSeekProcessed();
                break;
        }
    }

    @Override
    public boolean a(TotalCaptureResult result) {
        return u.C_2.b(result, false);
    }

    @Override
    public Object apply_2(Object p) {
        return NastParams.b(p);
    }

    @Override
    public w8.E_2 b(Df.e_2 from) throws GeneralSecurityException {
        o8.P_2 key = (o8.P_2) from;
        com.google.crypto.tink.shaded.protobuf.v_2.a_2 builder = B8.N_2.C();
        byte[] keyBytes = ((D8.a_2) key.c.a).b();
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 keyValue =
                com.google.crypto.tink.shaded.protobuf.h_2.g(0, keyBytes.length, keyBytes);
        builder.f();
        B8.N_2.z((B8.N_2) builder.b_4, keyValue);
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 serializedKey = ((B8.N_2) builder.b()).toByteString();
        B8.I_2 outputPrefixType = p8.w_2.a(key.b.a);
        return w8.E_2.a(
                "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                serializedKey,
                B8.y_2.b.SYMMETRIC,
                outputPrefixType,
                key.e);
    }

    /**
     * Expects an F7.y_2.b and releases its b field.
     */
    public void release(Object output) {
        ((F7.y_2.b) output).b.release();
    }

    @Override
    public void onCompleted(boolean param) {
        AppEventsManager$start$1.j(param);
    }

    /**
     * Ignores its arguments and always uses kind 0, so invoke takes the C2.b branch.
     */
    public TaskAdapter(b.a_2 eventTime, u2.l_2 item, int reason) {
        kind = 0;
    }
}
