/*
 * Routes each consumed value to one of four static handlers, chosen by the kind fixed at
 * construction.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import java.util.ArrayList;
import java.util.List;

public final class ErrorDispatcher implements Consumer {

    /**
     * 0 targets a companion list, 1 a media file list, 2 a view model, and any other value an
     * EventListenerNotifications object.
     */
    public final int kind;

    public final Object target;

    public ErrorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind decides both casts; kind 1 expects an ArrayList target and an Exception argument,
        // and a mismatched value throws ClassCastException.
        switch (this.kind) {
            case 0:
                CompanionParser.g((List) this.target, (Exception) obj);
                return;
            case 1:
                MediaFileParser.c((ArrayList) this.target, (Exception) obj);
                return;
            case 2:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.target, (String) obj);
                return;
            // Every kind other than 0, 1 or 2, negatives included, lands here.
            default:
                EventListenerNotifications.p((EventListenerNotifications) this.target, (EventListener) obj);
                return;
        }
    }
}
