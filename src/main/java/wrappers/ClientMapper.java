/*
 * One-argument Kotlin function chosen by kind: 0 passes the argument, cast to c_2, to q5_2.a; any
 * other value passes it, cast to CallResult, to WebViewClientImpl.F.
 */
package wrappers;

import com.ogury.ad.internal.q5_2;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import kotlin.jvm.functions.Function1;

import runtime.CallResult;

public final class ClientMapper
implements Function1 {
    public final int kind;

    public ClientMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                CallResult result = (CallResult)object;
                return WebViewClientProxyApi.WebViewClientImpl.F(result);
            }
            // Case 0 falls out of the switch to the shared return below.
            case 0: 
        }
        return q5_2.a((com.ogury.ad.internal.c_2)object);
    }
}
