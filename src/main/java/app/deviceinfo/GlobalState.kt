/*
 * Holds the cached SDK version and the device-info map that DeviceInfoStore publishes.
 */
package app.deviceinfo

import subjects.BehaviorSubject

object GlobalState {
    // Основное состояние
    var sdkVersion:String = ""

    val extraParams: BehaviorSubject<Map<String, Any>> = BehaviorSubject.createDefault(HashMap())
}
