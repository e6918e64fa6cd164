package app.net

import app.deviceinfo.GlobalState
import app.events.EventRecord

object PayloadBuilder {

    @JvmStatic
    fun buildPayload(events: List<EventRecord>): String {
        val gson = AuditJsonMapper.gson()
        // Missing device info falls back to an empty map, which serializes as {}.
        val extraParam = GlobalState.instance.deviceInfo() ?: HashMap()
        val deviceInfoJson = gson.toJson(extraParam)

        // Each event's json is spliced in verbatim, so it must already be a complete JSON value.
        val normalizedEvents = events.joinToString(",") { it.json }

        val payload = "{\"version\":10,\"events\":[$normalizedEvents],\"deviceInfo\":$deviceInfoJson}"

        return payload
    }
}
