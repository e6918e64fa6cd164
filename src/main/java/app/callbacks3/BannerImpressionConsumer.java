/*
 * Dispatches an accepted value by kind: kinds 0 and 1 set Strings on VAST builders, kind 2 reports
 * a banner impression to a listener, and any other kind passes a DiRegistry to
 * CoreModuleInterface.w.
 */
package app.callbacks3;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.ViewableImpression;

public final class BannerImpressionConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public BannerImpressionConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Written first, yet reached only for kinds outside 0 to 2.
            default: CoreModuleInterface.w((CoreModuleInterface)target, (DiRegistry)value); return;
            case 2: ((BannerView.EventListener)target).onAdImpression((BannerView)value); return;
            case 1: ((ViewableImpression.Builder)target).setId((String)value); return;
            case 0: ((AdSystem.Builder)target).setServerName((String)value); return;
        }
    }
}
