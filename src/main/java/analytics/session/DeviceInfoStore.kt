/*
 * What AnalyticsSession gathered about the device: the device info map (as sent with each upload)
 * and the Guru SDK version the app reported.
 */
package analytics.session

import io.reactivex.subjects.BehaviorSubject

object DeviceInfoStore {
    @Volatile
    var gurusdkVersion = ""

    val deviceInfo: BehaviorSubject<Map<String, Any>> = BehaviorSubject.create()
}
