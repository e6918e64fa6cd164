/*
 * Forwards each accepted value by kind: two branches feed Strings into VAST builders, one passes a
 * parse exception and a list to a static helper, and the rest report a banner click.
 */
package app.callbacks3;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

public final class AdvertiserConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public AdvertiserConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Any kind outside 0 to 2 treats the target as the listener and the value as the
            // clicked BannerView.
            default: ((BannerView.EventListener)target).onAdClicked((BannerView)value); return;
            case 2: ViewableImpressionParser.d((java.util.ArrayList)target, (Exception)value); return;
            case 1: ((InLine.Builder)target).setDescription((String)value); return;
            case 0: ((Advertiser.Builder)target).setId((String)value); return;
        }
    }
}
