/*
 * Turns one stored target and a kind code into a Consumer, where accept casts the target and the
 * incoming value to the types that kind expects and forwards them to a builder setter, a logger or
 * a static helper.
 */
package app.callbacks3;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad_2;
import com.smaato.sdk.video.vast.model.InLine;

public final class AdCallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public AdCallbackConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Written first, but Java still picks it only when kind matches none of 0 to 3; a
            // target or value of the wrong type throws ClassCastException at the cast.
            default: RichMediaAdContentView.c((RichMediaAdContentView)target, (ResizeManager)value); return;
            case 3: BannerViewModel.m((BannerViewModel)target, (com.smaato.sdk.core.mvvm.model.AdRequest)value); return;
            // The roles flip here: the stored target is the message String wrapped in a
            // VastElementLoadingException, and the incoming value is the presenter that logs it.
            case 2: ((com.smaato.sdk.video.vast.widget.element.VastElementPresenter)value).logError(new com.smaato.sdk.video.vast.widget.element.VastElementLoadingException((String)target)); return;
            case 0: ((Ad_2.Builder)target).setAdType((String)value); return;
            case 1: ((InLine.Builder)target).setAdTitle((String)value); return;
        }
    }
}
