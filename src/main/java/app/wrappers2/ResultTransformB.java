/*
 * Function1 with no target that branches on kind. Kind 0 passes a c_2 input to q5_2.a, and any
 * other kind passes an Outcome to the web view client's y method.
 */
package app.wrappers2;

import app.result.Outcome;

import com.ogury.ad.internal.q5_2;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import kotlin.jvm.functions.Function1;

public final class ResultTransformB implements Function1 {
    public final int kind;

    public ResultTransformB(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return q5_2.a((com.ogury.ad.internal.c_2) input);
            default:
                return WebViewClientProxyApi.WebViewClientImpl.y((Outcome) input);
        }
    }
}
