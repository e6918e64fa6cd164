/*
 * Captures a target object and an integer selector, and accept casts both and makes one call
 * chosen by the selector. The call is a rewarded listener notification, an MRAID exposure update,
 * setting a VAST companion's id, or attaching an Open Measurement tracker to a view. Types are
 * checked only when accept runs.
 */
package app.callbacks;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class CompanionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the order in the two-object
     * runnables of this package.
     */
    public CompanionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.c((RewardedAdEventListenerNotifications) target, (EventListener) arg); break;
            case 1: MraidInteractor.q((MraidExposureProperties) target, (MraidInteractor.Callback) arg); break;
            case 2: ((Companion.Builder) target).setId((String) arg); break;
            // Any kind other than 0 to 2 lands here, with target cast to a View.
            default: OMTrackingRemoteSource.a((View) target, (ViewabilityTracker) arg); break;
        }
    }
}
