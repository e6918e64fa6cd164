/*
 * Combines three callbacks with a static integer helper. get returns AdRequest.e(), onCompleted
 * forwards its flag, and invoke requires an EventListener.
 */
package app.dispatch7;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import events.CameraSurfaceProvider;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

public final class ValueHolderCallback implements CameraSurfaceProvider.Event, FeatureManager.Callback, LazyValue {
    /**
     * Multiplies before dividing, so the truncation happens on the product. For example, 5, 3, 2,
     * 1 gives 15/2=7, plus 1 is 8. A denominator of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    @Override
    public Object get() {
        return AdRequest.e();
    }

    @Override
    public void invoke(Object listener) {
        ((EventListener) listener).getClass();
    }

    @Override
    public void onCompleted(boolean isActive) {
        AppEventsManager$start$1.b(isActive);
    }
}
