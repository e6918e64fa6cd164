/*
 * Captures a target and an integer selector, and accept casts both and makes one call. The call
 * notifies a rewarded event listener, hands an MRAID callback to an interactor, passes a list and
 * an exception to a wrapper parser helper, or sends a string to a view model. Types are checked
 * only when accept runs.
 */
package app.callbacks;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class NotificationConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public NotificationConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) target, (EventListener) arg); break;
            case 1: MraidInteractor.g((MraidInteractor) target, (MraidInteractor.Callback) arg); break;
            case 2: WrapperParser.d((List) target, (Exception) arg); break;
            // Any kind other than 0 to 2 treats target as the view model and arg as a String.
            default: SmaatoSdkViewModel.b((SmaatoSdkViewModel) target, (String) arg); break;
        }
    }
}
