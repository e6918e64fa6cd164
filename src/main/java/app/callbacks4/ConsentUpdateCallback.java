/*
 * Holds two untyped values and forwards them, cast to the types each callback needs. On a
 * successful consent update they go to ConsentManager.a, and on get() they go to BidMachineAd.a.
 */
package app.callbacks4;

import com.google.android.ump.ConsentInformation;

import guru.core.consent.gdpr.ConsentManager;
import guru.core.consent.gdpr.ConsentRequest;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, LazyValue {
    /**
     * For the consent callback this must be a ConsentManager, and for get() a BidMachineAd; any
     * other type throws ClassCastException at the cast.
     */
    public final Object first;

    public final Object second;

    public ConsentUpdateCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager.a(((ConsentManager) this.first), ((ConsentRequest) this.second));
    }

    @Override
    public Object get() {
        return BidMachineAd.a(((BidMachineAd) this.first), ((String) this.second));
    }
}
