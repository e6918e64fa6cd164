/*
 * Sends an accepted value to one of three static handlers picked by kind, with the stored target
 * as the first argument.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.AdParser;

public final class AdParseConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public AdParseConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Every kind other than 0 or 1 lands here, so the value must be a Boolean and the
            // target an InterstitialAdActivity.
            default: InterstitialAdActivity.c((InterstitialAdActivity)target, (Boolean)value); return;
            case 1: SmaatoSdkRepository.b((Consumer)target, (com.smaato.sdk.core.mvvm.model.AdResponse)value); return;
            case 0: AdParser.d((java.util.ArrayList)target, (Exception)value); return;
        }
    }

}
