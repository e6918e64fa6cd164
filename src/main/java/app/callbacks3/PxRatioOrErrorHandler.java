/*
 * Routes one Consumer callback by mode. The accepted value becomes a companion builder's pixel
 * ratio, or an exception passed with the stored list to MediaFileParser.c. It may also be a
 * listener passed with stored notifications to EventListenerNotifications.h, or an ad response
 * passed with the stored view model to NativeAdViewModel.h.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import java.util.ArrayList;

public final class PxRatioOrErrorHandler implements Consumer {
    public final int mode;
    public final Object target;

    public PxRatioOrErrorHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 3 and any value outside 0 to 2 reach the view model branch, so the target must then
        // be a NativeAdViewModel.
        switch (this.mode) {
            case 0:
                ((Companion.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 1:
                MediaFileParser.c((ArrayList) this.target, (Exception) obj);
                return;
            case 2:
                EventListenerNotifications.h((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            default:
                NativeAdViewModel.h((NativeAdViewModel) this.target, (AdResponse) obj);
                return;
        }
    }
}
