/*
 * Registers the given receiver with a context for intents that match the filter, and forwards the
 * caller's registration flags unchanged.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;

import receivers.BroadcastReceiverAdapter;

public final class ReceiverRegistration {
    public static void registerBroadcastReceiver(
            Context context,
            BroadcastReceiverAdapter receiver,
            IntentFilter filter,
            int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
