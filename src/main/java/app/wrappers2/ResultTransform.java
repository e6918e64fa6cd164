/*
 * Function1 with no target that branches on kind. Kind 0 passes a z7_2 input to j2_2.a, and any
 * other kind passes an Outcome to the web view client's u method.
 */
package app.wrappers2;

import app.result.Outcome;

import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.z7_2;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import kotlin.jvm.functions.Function1;

public final class ResultTransform implements Function1 {
    public final int kind;

    public ResultTransform(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return j2_2.a((z7_2) input);
            default:
                return WebViewClientProxyApi.WebViewClientImpl.u((Outcome) input);
        }
    }
}
