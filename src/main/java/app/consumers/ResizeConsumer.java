/*
 * Handles one of two cases by kind. For kind 0 it wraps the two stored rectangles in a
 * ResizeParams and passes that to the Consumer given to accept. For any other kind it calls
 * BannerViewDelegate.e with a delegate, a content view and the accepted BannerView.
 */
package app.consumers;

import android.graphics.Rect;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public final class ResizeConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Here kind comes first and there are two targets: for kind 0 both must be Rect, otherwise a
     * BannerViewDelegate and an AdContentView.
     */
    public ResizeConsumer(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void accept(Object bannerView) {
        switch (kind) {
            default:
                BannerViewDelegate.e((BannerViewDelegate) first, (AdContentView) second, (BannerView) (Object) bannerView);
                break;
            case 0:
                ((Consumer) bannerView).accept((Object) new ResizeParams((Rect) first, (Rect) second));
        }
    }
}
