/*
 * Builds one JSON upload body. It joins the events' stored JSON strings into an array and adds
 * device info serialized by Gson, using an empty object when no device info is stored.
 */
package app.net

import analytics.session.DeviceInfoStore
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import util.JsonProvider

object PayloadBuilder {

    @JvmStatic
    fun buildPayload(events: List<EventRecord>): String {
        val gson = JsonProvider.gson()
        val deviceInfo = DeviceInfoStore.deviceInfo.value ?: HashMap()
        val deviceInfoJson = gson.toJson(deviceInfo)

        // Events whose json is null or empty are dropped, so stored strings a, null and empty give
        // just [a].
        val normalizedEvents = events.mapNotNull { it.json?.ifEmpty { null } }.joinToString(",")

        return "{\"version\":10,\"events\":[$normalizedEvents],\"deviceInfo\":$deviceInfoJson}"
    }
}
