/*
 * Consumer with no captured value. Kind 0 passes the accepted MRAID callback to a static
 * MraidInteractor helper. Any other kind stops and then forces a cookie sync through the cookie
 * manager of an accepted a_2.
 */
package consumers;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class CallbackDispatchU implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.r((MraidInteractor.Callback) obj);
                return;
            default:
                // The manager is read once into a local, so the stop and the forced sync act on
                // the same object, in that order.
                SmaatoCookieManager smaatoCookieManager = ((a_2) obj).b.d;
                smaatoCookieManager.stopSync();
                smaatoCookieManager.forceCookieSync();
                return;
        }
    }

    public CallbackDispatchU(int i) {
        this.kind = i;
    }
}
