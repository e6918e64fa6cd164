/*
 * No-argument Kotlin function: kind 0 returns d8_2.d applied to the target as d8_2; other kinds
 * read the string at b.c of the m_2 target and wrap it in a new E_2.
 */
package wrappers;

import com.moloco.sdk.internal.publisher.nativead.m_2;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class NativeAdTextProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public NativeAdTextProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                m_2 nativeAd = (m_2)this.target;
                String string = nativeAd.b.c;
                // A null string yields a null result rather than an E_2, so callers of this branch
                // must handle null.
                if (string != null) {
                    return new com.moloco.sdk.internal.publisher.E_2(string);
                }
                return null;
            }
            case 0: 
        }
        return d8_2.d((d8_2)this.target);
    }
}
