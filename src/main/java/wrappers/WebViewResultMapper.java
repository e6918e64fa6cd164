/*
 * One-argument Kotlin function chosen by kind: 0 passes the argument, cast to z7_2, to j2_2.a; any
 * other value passes it, cast to CallResult, to WebViewClientCompatImpl.K.
 */
package wrappers;

import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.z7_2;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import kotlin.jvm.functions.Function1;

import runtime.CallResult;

public final class WebViewResultMapper
implements Function1 {
    public final int kind;

    public WebViewResultMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                CallResult result = (CallResult)object;
                return WebViewClientProxyApi.WebViewClientCompatImpl.K(result);
            }
            // Case 0 falls out of the switch to the final return; every nonzero kind returns from
            // the default branch.
            case 0: 
        }
        return j2_2.a((z7_2)object);
    }
}
