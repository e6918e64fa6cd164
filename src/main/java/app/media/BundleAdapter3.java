/*
 * Adapts one object to several callback interfaces, with kind selecting the behaviour of invoke
 * and apply_2. c rebuilds an F7.E_2 from a list of bundles stored under key "0", turning each into
 * F7.D_2 through U7.b.a. execute tells an ad callback that processing has closed.
 */
package app.media;

import android.os.Bundle;

import com.applovin.impl.v4_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.ArrayList;

import C2.b;

public final class BundleAdapter3 implements x2.j_2.a_2, com.google.android.exoplayer2.f_2.a_2, T6.g_2, r.a_2, FeatureManager.Callback, U7.m_2.a_2, Executable {

    public final int kind;

    public BundleAdapter3(int i) {
        kind = i;
    }

    /**
     * All arguments are ignored. Kind is fixed at 6, which takes the default branch in both invoke
     * and apply_2.
     */
    public BundleAdapter3(int i, i7.b.a_2 ref, boolean z) {
        kind = 6;
    }

    /**
     * Both arguments are ignored, and kind is fixed at 0.
     */
    public BundleAdapter3(b.a_2 mediaLoadData, float eventTime) {
        kind = 0;
    }

    /**
     * Joins two strings into a new one. A null str1 throws, because the StringBuilder constructor
     * needs a string.
     */
    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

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
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        // A missing list builds F7.E_2 through its no-argument constructor rather than from an
        // empty array.
        if (parcelableArrayList == null) {
            return new F7.E_2();
        }
        return new F7.E_2(
                (F7.D_2[]) U7.b.a(F7.D_2.f, parcelableArrayList)
                        .toArray(new F7.D_2[0]));
    }

    @Override
    public Object apply_2(Object p) {
        // Kind 2 expects a W9.i_2 and returns its bytes. Every other kind, including 0 and 6,
        // casts the value to v4_2 and hands it to an outside helper.
        switch (this.kind) {
            case 2:
                return ((W9.i_2) p).toByteArray();
            default:
                return com.applovin.impl.sdk.ad.b.H((v4_2) p);
        }
    }

    @Override
    public void onCompleted(boolean param) {
        AppEventsManager$start$1.l(param);
    }

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processClosed();
    }
}
