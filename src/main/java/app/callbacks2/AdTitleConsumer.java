/*
 * Dispatches a Consumer value by case index: index 0 sets the ad title string on an
 * InLine.Builder, index 1 passes an AdRequest with the target BannerViewModel to a static
 * view-model method, and any other index calls onResized on a ResizeManager.Listener value.
 */
package app.callbacks2;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.InLine;

public final class AdTitleConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;

    public AdTitleConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 ((InLine.Builder)  target).setAdTitle((java.lang.String)  value);
                return;
            }
            case 1: {
                 BannerViewModel.m((BannerViewModel)  target, (AdRequest)  value);
                return;
            }
            // The listener arrives as the value, not the target; the close button is looked up
            // through the target manager when accept runs and handed to onResized.
            default: {
                 ((com.smaato.sdk.richmedia.widget.ResizeManager.Listener)  value).onResized(((ResizeManager)  target).d.getCloseButton());
                return;
            }
        }
    }
}
