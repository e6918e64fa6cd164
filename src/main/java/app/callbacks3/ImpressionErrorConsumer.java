/*
 * Forwards the accepted value with the stored target to one of three helpers picked by kind code.
 * It handles a viewable impression parser error with its list, a banner view model error, or a
 * Long for an interstitial activity.
 */
package app.callbacks3;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ImpressionErrorConsumer implements Consumer {
    /**
     * Only 0 and 1 have their own branches; all other values reach the activity branch, which
     * expects a Long.
     */
    public final int kind;
    public final Object target;

    public ImpressionErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The stored list and the exception are passed together to the parser helper.
                ViewableImpressionParser.a((List) this.target, (Exception) obj);
                return;
            case 1:
                BannerViewModel.g((BannerViewModel) this.target, (Throwable) obj);
                return;
            default:
                InterstitialAdActivity.j((InterstitialAdActivity) this.target, (Long) obj);
                return;
        }
    }
}
