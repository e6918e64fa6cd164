/*
 * Consumer whose accept applies the incoming value to a captured target, with kind choosing among
 * five actions. These are a rewarded notification helper, restoring screen orientation for MRAID
 * content, handling a companion-ad parse exception with a list, setting media-file delivery, or a
 * visibility-observer step for a view.
 */
package app.ads;

import android.view.View;

import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import java.util.ArrayList;

public final class ViewConsumer implements Consumer {
    /**
     * Values 0 to 3 are explicit cases. Any other value uses the visibility default.
     */
    public final int kind;
    public final Object target;

    public ViewConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.c((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                MraidPresenterImpl$a callback = (MraidPresenterImpl$a) this.target;
                // The orientation manager is reached through the presenter held in the callback's
                // this$0, and the content view only supplies its Context. A null view throws
                // before any restore happens.
                callback.this$0.orientationManager.restoreOriginalOrientation(((RichMediaAdContentView) obj).getContext());
                return;
            case 2:
                // The target must be an ArrayList and obj an Exception for these casts to pass.
                CompanionAdsParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 3:
                ((MediaFile.Builder) this.target).setDelivery((Delivery) obj);
                return;
            default:
                ViewVisibilityObserver.c((ViewVisibilityObserver) this.target, (View) obj);
                return;
        }
    }
}
