/*
 * No-argument Kotlin function: kind 0 returns d4_2.b(); any other kind builds a new r_2 with its
 * downloaders and an m_2 on every call, taking their dependencies from static lookups.
 */
package wrappers;

import com.moloco.sdk.internal.services.H_2;
import com.moloco.sdk.service_locator.l_2;
import com.moloco.sdk.service_locator.v_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2;
import com.ogury.ad.internal.d4_2;

import kotlin.jvm.functions.Function0;

public final class AdRendererFactory
implements Function0 {
    public final int kind;

    public AdRendererFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // f_2.e.getValue(), c_2.b() and v_2.a() are called again for the l_2 below instead
                // of reused from locals, so g_2 and l_2 each get values from separate calls.
                g_2 chunkedMediaDownloader = new g_2(l_2.a(), (H_2)com.moloco.sdk.service_locator.f_2.e.getValue(), com.moloco.sdk.service_locator.c_2.b(), v_2.a());
                // The r_2 receives another l_2.a() result, the l_2, the g_2 built above and an m_2
                // wrapping a_2.a(null).
                return new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.r_2(l_2.a(), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.l_2((H_2)com.moloco.sdk.service_locator.f_2.e.getValue(), com.moloco.sdk.service_locator.c_2.b(), v_2.a()), chunkedMediaDownloader, new m_2(com.moloco.sdk.internal.android_context.a_2.a(null)));
            }
            case 0: 
        }
        return d4_2.b();
    }
}
