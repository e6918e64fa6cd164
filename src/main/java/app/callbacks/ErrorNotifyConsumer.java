/*
 * Pairs a notifications object with an error, so that each EventListener later passed to accept
 * receives both through one static notification call.
 */
package app.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

/**
 * A {@link Consumer} that reports the captured error to the given listener.
 */
public final class ErrorNotifyConsumer implements Consumer {
    public final RewardedAdEventListenerNotifications notifications;
    /**
     * Passed unchanged on every accept call, so each listener sees the same Throwable.
     */
    public final Throwable error;

    public ErrorNotifyConsumer(RewardedAdEventListenerNotifications notifications, Throwable error) {
        this.notifications = notifications;
        this.error = error;
    }

    @Override public void accept(Object arg) {
        RewardedAdEventListenerNotifications.f((EventListener) arg, notifications, error);
    }
}
