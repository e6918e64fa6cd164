/*
 * Consumer whose variant, fixed at construction, picks the action: 0 passes a configuration change
 * to a VastElementPresenter, and any other value tells an InterstitialAdBaseDelegate that its
 * activity is finishing.
 */
package app.ui.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ConfigOrFinishConsumer implements Consumer {
    // Selects which action accept() performs on its argument.
    public final int variant;

    @Override
    public final void accept(Object target) {
        switch (this.variant) {
            case 0:
                ((VastElementPresenter) target).onConfigurationChanged();
                return;
            // Every nonzero variant lands here, so 1 and 7 behave the same.
            default:
                ((InterstitialAdBaseDelegate) target).onActivityFinishing();
                return;
        }
    }

    public ConfigOrFinishConsumer(int variant) {
        this.variant = variant;
    }
}
