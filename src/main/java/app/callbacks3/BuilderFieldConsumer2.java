/*
 * Writes each consumed value into one captured target, either through one of three VAST builder
 * setters or through an interstitial delegate helper, picked by the kind fixed at construction.
 * Repeated accept calls overwrite the same builder field.
 */
package app.callbacks3;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class BuilderFieldConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * Parameters come as target then kind, the reverse of ArrayParserConsumer, so swapping the
     * constructor call sites would not compile against the int.
     */
    public BuilderFieldConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 expect a String and kind 2 a List. Any other kind, negatives included,
        // reaches the default branch, which expects an ImageButton.
        switch (this.kind) {
            case 0:
                ((Category.Builder) this.target).setAuthority((String) obj);
                return;
            case 1:
                ((JavaScriptResource.Builder) this.target).setUri((String) obj);
                return;
            case 2:
                ((Wrapper.Builder) this.target).setCreatives((List) obj);
                return;
            default:
                InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) this.target, (ImageButton) obj);
                return;
        }
    }
}
