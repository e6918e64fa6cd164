/*
 * Serves several callback interfaces from one class. apply_2 chooses its conversion by kind,
 * onCompleted passes the success flag to FacebookSdk.g, and appendMessage is a static helper that
 * does not use any instance.
 */
package media.bandwidth;

import android.net.UrlQuerySanitizer;

import app.callbacks.ResultHandler;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import media.analytics.ActionListener;
import media.player.PlaybackSession;
import media.util.ListenerRegistry;

public final class ComboCallback implements FeatureManager.Callback, Function, ResultHandler, ListenerRegistry.ProgressHandler {

    /**
     * Selects what apply_2 does:
     * 2 - sanitizes a UrlQuerySanitizer.ParameterValuePair
     * other - creates a DefaultAnalyticsCollector for a Clock
     **/
    public final int kind;

    public ComboCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the builder's full text after the append. A null message appends the text null, and
     * a null ex throws NullPointerException.
     */
    public static String appendMessage(Throwable ex, StringBuilder sb) {
        sb.append(ex.getMessage());
        return sb.toString();
    }

    @Override
    public Object apply_2(Object obj) {
        // Only kind 2 sanitizes a query parameter pair through TextUtils.a. Every other kind,
        // including the 4 set by the two-argument constructor, builds a new
        // DefaultAnalyticsCollector from the given Clock.
        switch (kind) {
            case 2: {
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            }
            default: {
                return new DefaultAnalyticsCollector((Clock) obj);
            }
        }
    }

    @Override
    public void invoke(Object e) {
        ((ActionListener) e).getClass();
    }

    @Override
    public void onCompleted(boolean success) {
        FacebookSdk.g(success);
    }

    public ComboCallback(ActionListener.ActionCallback callback, PlaybackSession session) {
        this.kind = 4;
    }
}
