/*
 * Writes one consumed value per call into the captured target, either a JavaScriptResource or
 * Wrapper builder field, or through InterstitialAdBaseDelegate.m for any other kind.
 */
package app.callbacks3;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class VastFieldConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public VastFieldConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a String and kind 1 a Boolean. Every other kind expects the target to be
        // an InterstitialAdBaseDelegate and the value an ImageButton.
        switch (this.kind) {
            case 0:
                ((JavaScriptResource.Builder) this.target).setApiFramework((String) obj);
                return;
            case 1:
                ((Wrapper.Builder) this.target).setFallbackOnNoAd((Boolean) obj);
                return;
            default:
                InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) this.target, (ImageButton) obj);
                return;
        }
    }
}
