/*
 * Two static helpers: one returns the enum ordinal of the linear extended sRGB named color space,
 * and the other registers a billing broadcast receiver that only senders holding the named billing
 * broadcast permission can reach.
 */
package ad.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

import billing.BillingBroadcastReceiver;

public final class ContextHelper {

    public static int linearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static void registerBillingReceiver(Context context,
                                               BillingBroadcastReceiver receiver,
                                               IntentFilter filter,
                                               int flags) {
        // A null scheduler means broadcasts are delivered on the main thread; flags pass straight
        // through, so the caller decides the receiver's export behaviour.
        context.registerReceiver(
                receiver,
                filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null,
                flags);
    }
}
