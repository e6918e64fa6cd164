/*
 * Adapts one object to several callback and factory interfaces, with kind selecting the behaviour
 * of invoke and apply_2. c rebuilds an F7.D_2 from a Bundle whose fields are keyed by base-36
 * field numbers. d parses a Tink XChaCha20Poly1305 key serialization back into a key object,
 * rejecting any other type URL and any non-zero version.
 */
package app.media;

import android.os.Bundle;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.bidmachine.Function;
import io.bidmachine.ads.networks.nast.NastParams;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import C2.b;

public final class BundleDecoderAdapter implements x2.j_2.a_2, com.google.android.exoplayer2.f_2.a_2, FeatureManager.Callback, U7.m_2.a_2, Function, w8.f_2.a_2, r.a_2 {

    public final int kind;

    public BundleDecoderAdapter(int i) {
        kind = i;
    }

    /**
     * Both arguments are ignored, and kind is fixed at 0.
     */
    public BundleDecoderAdapter(b.a_2 mediaLoadData, boolean loadErrorInfo) {
        kind = 0;
    }

    /**
     * Kind is fixed at 3, which invoke handles in its default i7.b branch.
     */
    public BundleDecoderAdapter(i7.b.a_2 ref, com.google.android.exoplayer2.u_2 value) {
        kind = 3;
    }

    /**
     * Kind 0 casts to C2.b and any other kind casts to i7.b. Neither calls a method, so the cast
     * check is the only effect.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((b) listener).getClass();
                break;
            default:
                ((i7.b) listener).getClass();
                break;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        com.google.common.collect.f_2 commands;
        // Integer.toString(0, 36) is the key "0". A missing list falls back to
        // com.google.common.collect.n_2.e; otherwise each entry is converted through U7.b.a with
        // com.google.android.exoplayer2.m_2.H.
        ArrayList parcelableArrayList =
                bundle.getParcelableArrayList(Integer.toString(0, 36));
        if (parcelableArrayList == null) {
            com.google.common.collect.g_2.b unused = com.google.common.collect.g_2.b;
            commands = com.google.common.collect.n_2.e;
        } else {
            commands = U7.b.a(com.google.android.exoplayer2.m_2.H, parcelableArrayList);
        }
        // Field 1 holds the id, and a missing value becomes the empty string.
        String mediaId = bundle.getString(Integer.toString(1, 36), "");
        return new F7.D_2(
                mediaId, (com.google.android.exoplayer2.m_2[]) commands.toArray(new com.google.android.exoplayer2.m_2[0]));
    }

    @Override
    public Object apply_2(Object p) {
        // Kind 4 forwards to NastParams.a. Every other kind expects a List and returns whether it
        // holds Boolean.TRUE, so a list holding only FALSE or null gives false.
        switch (this.kind) {
            case 4:
                return NastParams.a(p);
            default:
                return ((List) p).contains(Boolean.TRUE);
        }
    }

    @Override
    public Df.e_2 d(w8.H_2 from) throws GeneralSecurityException {
        w8.E_2 serialization = (w8.E_2) from;
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            B8.N_2 proto =
                    B8.N_2.D(
                            serialization.c,
                            com.google.crypto.tink.shaded.protobuf.n_2.a());
            if (proto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return o8.P_2.u(
                    p8.w_2.b(serialization.e),
                    new D8.b(D8.a_2.a(proto.A().o())),
                    serialization.f);
        } catch (InvalidProtocolBufferException ex) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public void onCompleted(boolean param) {
        AppEventsManager$start$1.n(param);
    }
}
