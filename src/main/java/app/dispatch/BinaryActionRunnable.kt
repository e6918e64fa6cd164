/*
 * Carries two payloads and a selector so that one Runnable type can dispatch several two-argument
 * actions. The selector decides how both payloads are cast, and a mismatch throws
 * ClassCastException. Any selector other than 0, 1 or 2 takes the last branch.
 */
package app.dispatch

import android.util.Log
import androidx.fragment.app.FragmentManager
import app.callbacks3.IndexedListenerEvent
import com.google.android.gms.ads.AdValue
import com.inmobi.media.Tc_2
import com.inmobi.media.k7_2
import device.DeviceInfo
import playback.PlayerListenerHolder
import playback.PlayerStateUpdate

/**
 * Runs one of several actions on [first] and [second], chosen by [kind].
 */
class BinaryActionRunnable(val kind: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> k7_2.a(first as k7_2, second as Tc_2)
            1 -> {
                val listener = first as PlayerListenerHolder
                val mediaDrmManager = second as PlayerStateUpdate

                DeviceInfo.apiLevel
                val player = listener.playerListener.`this$0`
                // The field is set before the event is handed to l.c, so both hold the same update
                // object.
                player.h0 = mediaDrmManager
                player.l.c(25, IndexedListenerEvent(mediaDrmManager, 3))
            }

            2 -> {
                val transitionInfo = first as androidx.fragment.app.M_2.c_2
                val controller = second as androidx.fragment.app.b.g_2
                // The verbose log line is written only when FragmentManager.K(2) returns true, and
                // the completion call below runs either way.
                if (FragmentManager.K(2)) {
                    Log.v("FragmentManager", "Transition for operation $transitionInfo has completed")
                }
                transitionInfo.c(controller)
            }

            else -> io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.c_2.a(
                first as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.c_2,
                second as AdValue
            )
        }
    }
}
