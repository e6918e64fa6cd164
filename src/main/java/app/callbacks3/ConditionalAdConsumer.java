/*
 * Either sets the conditional-ad flag on an ad builder from the accepted Boolean, or tells a
 * banner event listener that the accepted banner has loaded, depending on the kind code.
 */
package app.callbacks3;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad_2;

public final class ConditionalAdConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ConditionalAdConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Only 0 picks the builder; any other kind treats target as the listener.
        switch (this.kind) {
            case 0:
                ((Ad_2.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            default:
                ((BannerView.EventListener) this.target).onAdLoaded((BannerView) obj);
                return;
        }
    }
}
