/*
 * Keeps the receiver's set of connected input devices in step with the platform's audio device
 * callbacks, and turns Bluetooth SCO on or off to match. Added devices are filtered and merged
 * into the set, and SCO may start if the set holds a SCO device. Removed devices are filtered the
 * same way and taken out, and SCO stops once no SCO input remains.
 */
package audio.routing

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

class ScoDeviceCallback(@JvmField val receiver: BluetoothScoReceiver) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
        val bluetoothScoReceiver = this.receiver
        // Keeps input devices other than telephony (18), remote submix (25) and echo reference (28).
        val result = addedDevices.asList().filter {
            it.isSource && it.type != AudioDeviceInfo.TYPE_TELEPHONY && it.type != AudioDeviceInfo.TYPE_REMOTE_SUBMIX &&
                it.type != AudioDeviceInfo.TYPE_ECHO_REFERENCE
        }
        bluetoothScoReceiver.connectedDevices.addAll(result)
        if (!bluetoothScoReceiver.connectedDevices.isEmpty()) {
            val hasScoDevice = bluetoothScoReceiver.connectedDevices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
            if (hasScoDevice) {
                val am = bluetoothScoReceiver.audioManager
                // SCO starts only when the platform reports it available outside calls and it is
                // not already on; otherwise nothing changes. Example: a Bluetooth SCO microphone
                // appears while SCO is off, so it is stored and startBluetoothSco runs.
                if (am.isBluetoothScoAvailableOffCall && !am.isBluetoothScoOn) {
                    am.startBluetoothSco()
                } else {
                    return
                }
            }
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
        val bluetoothScoReceiver = this.receiver
        // Keeps input devices other than telephony (18), remote submix (25) and echo reference (28).
        val result = removedDevices.asList().filter {
            it.isSource && it.type != AudioDeviceInfo.TYPE_TELEPHONY && it.type != AudioDeviceInfo.TYPE_REMOTE_SUBMIX &&
                it.type != AudioDeviceInfo.TYPE_ECHO_REFERENCE
        }
        // Removal happens before the check. When the set empties or its last SCO input goes,
        // control reaches the stop step, but while any SCO input remains, SCO is left on.
        bluetoothScoReceiver.connectedDevices.removeAll(result.toSet())
        if (!bluetoothScoReceiver.connectedDevices.isEmpty()) {
            val hasScoDevice = bluetoothScoReceiver.connectedDevices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
            if (hasScoDevice) {
                return
            }
        }
        val am = bluetoothScoReceiver.audioManager
        // Stopping is skipped when SCO is already off, so repeated removals cause no extra stop
        // calls.
        if (am.isBluetoothScoOn) {
            am.stopBluetoothSco()
        }
    }
}
