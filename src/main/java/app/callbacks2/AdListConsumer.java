/*
 * Forwards a Consumer value according to the case index: index 0 appends every element of the
 * value list to the target list, index 1 hands a VastElementView to a static presenter method
 * along with the target presenter, and every other index passes an AdResponse and the target
 * BannerViewModel to a static view-model method.
 */
package app.callbacks2;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class AdListConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public AdListConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    public final void accept(Object value) {
        switch (caseIndex) {
            // The target list is changed in place: a value list of 3 elements added to a target of
            // 2 leaves the target with 5, an empty value list leaves it unchanged, and a null
            // value makes addAll throw NullPointerException.
            case 0: {
                 ((java.util.List)  target).addAll((java.util.List)  value);
                return;
            }
            case 1: {
                 VastElementPresenterImpl.b((VastElementPresenterImpl)  target, (VastElementView)  value);
                return;
            }
            default: {
                 BannerViewModel.h((BannerViewModel)  target, (AdResponse)  value);
                return;
            }
        }
    }
}
