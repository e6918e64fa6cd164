/*
 * Holds a notifications object and an error so that, when a listener is later passed to accept,
 * all three are forwarded together in one call to RewardedAdEventListenerNotifications.f.
 */
package app.ads;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public final class NotificationConsumer implements Consumer {
    public final Throwable error;
    public final RewardedAdEventListenerNotifications notifications;

    public NotificationConsumer(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, Throwable error) {
        this.notifications = rewardedAdEventListenerNotifications;
        this.error = error;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The accepted object must be an EventListener, and it goes first, ahead of the captured
        // notifications and error.
        RewardedAdEventListenerNotifications.f((EventListener) obj, this.notifications, this.error);
    }
}
