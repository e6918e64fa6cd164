/*
 * kind is fixed by which constructor is used, so callers choose the reply by choosing a
 * constructor rather than passing a number. run calls success directly, so the task must run on
 * the thread where Flutter expects the result to be answered.
 */
package app.doh.warmup

import app.callbacks.PlatformDataPlugin
import android.os.Build
import io.flutter.plugin.common.MethodChannel
import java.time.ZoneId
import java.util.TimeZone

/** Replies with null (kind 0) or with the list of available time zone ids (kind 1). */
class TimeZoneListTask : Runnable {
    val kind: Int
    val result: MethodChannel.Result

    constructor(result: MethodChannel.Result) {
        this.kind = 0
        this.result = result
    }

    constructor(plugin: PlatformDataPlugin, result: MethodChannel.Result) {
        this.kind = 1
        this.result = result
    }

    override fun run() {
        when (kind) {
            0 -> result.success(null)
            else -> {
                val ids: ArrayList<String>
                // java.time.ZoneId exists only from API 26. Older devices fall back to
                // TimeZone.getAvailableIDs, so the returned id set can differ between OS versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val zoneIds: Set<String> = ZoneId.getAvailableZoneIds()
                    ids = zoneIds.toCollection(ArrayList())
                } else {
                    val availableIds = TimeZone.getAvailableIDs()
                    ids = availableIds.toCollection(ArrayList())
                }
                this.result.success(ids)
            }
        }
    }
}
