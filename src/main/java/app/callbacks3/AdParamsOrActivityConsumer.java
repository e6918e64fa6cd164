/*
 * Dispatches an accepted value by the kind fixed at construction. Kind 0 reports an exception
 * against the captured list through AdParametersParser.a. Every other kind hands a view delegate
 * storage to InterstitialAdActivity.f for the captured activity. Both branches cast without
 * checks, so the target and input types must match the kind.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.AdParametersParser;

import java.util.ArrayList;

public final class AdParamsOrActivityConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public AdParamsOrActivityConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                AdParametersParser.a((ArrayList) target, (Exception) obj);
                return;
            default:
                InterstitialAdActivity.f((InterstitialAdActivity) target, (ViewDelegateStorage) obj);
                return;
        }
    }
}
