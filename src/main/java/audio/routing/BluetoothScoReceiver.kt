/*
 * Holds the shared state for Bluetooth SCO routing: an AudioManager, a set of connected input
 * devices that ScoDeviceCallback adds to and removes from, and a set of listeners. onReceive reads
 * the SCO audio state extra, which defaults to -1 when it is absent, and branches only on
 * connected or disconnected.
 */
package audio.routing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import java.util.HashSet

class BluetoothScoReceiver(@JvmField val context: Context) : BroadcastReceiver() {
    @JvmField
    var deviceCallback: ScoDeviceCallback? = null

    @JvmField
    var scoActive: Boolean = false

    @JvmField
    val intentFilter: IntentFilter = IntentFilter()

    @JvmField
    val audioManager: AudioManager = context.getSystemService("audio") as AudioManager

    @JvmField
    val scoListeners: HashSet<ScoListener> = HashSet()

    @JvmField
    val connectedDevices: HashSet<AudioDeviceInfo> = HashSet()

    /**
     * Only the SCO audio state update action is added, so a registration that uses this filter
     * delivers just that broadcast.
     */
    init {
        this.intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1)) {
            AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                // Iterates the listeners without notifying them.
                for (listener in this.scoListeners) {
                }
            }
            AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                // Iterates the listeners without notifying them.
                for (listener in this.scoListeners) {
                }
            }
            else -> {
            }
        }
    }
}
