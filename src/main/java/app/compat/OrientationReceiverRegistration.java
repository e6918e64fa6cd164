/*
 * Registers the given orientation broadcast receiver with a context for the intents the filter
 * matches, always passing the fixed flag value 4.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;

import com.smaato.sdk.richmedia.widget.OrientationBroadcastReceiver;

public final class OrientationReceiverRegistration {
    public static void registerOrientationReceiver(
            Context context,
            OrientationBroadcastReceiver receiver,
            IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }
}
