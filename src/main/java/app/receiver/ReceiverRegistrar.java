/*
 * Registers broadcast receivers with a flag so that broadcasts sent by other apps are not
 * delivered to them.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {

  // Same value as Context.RECEIVER_NOT_EXPORTED.
  private static final int FLAG_RECEIVER_NOT_EXPORTED = 4;

  public static void registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
    // The registerReceiver overload that takes an int flag exists only from API level 26.
    context.registerReceiver(receiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
  }
}
