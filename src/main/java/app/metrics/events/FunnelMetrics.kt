/*
 * Wraps a performance-metrics builder and turns it into a funnel-category JSON envelope whose
 * event name comes from whichever event field of the builder is set.
 */
package app.metrics.events

import logging.MetricsLogger
import logtypes.LogEventType
import logtypes.LogLevel
import metrics.EventPropertiesConverter
import metrics.MetricsBuilderWrapper
import metrics.PerfMetricsBuilder
import org.json.JSONObject

class FunnelMetrics {
    @JvmField
    val builder: PerfMetricsBuilder = PerfMetricsBuilder(0)

    fun toJson(): JSONObject? {
        try {
            val properties = EventPropertiesConverter(MetricsBuilderWrapper(builder)).toJson()
            // The first non-null field in the order fe, ae, ce, be, ie, vce wins: with ceEvent and
            // ieEvent both set the name is ce, and with none set it is empty.
            val eventName: String = if (builder.feEvent != null) {
                "fe"
            } else if (builder.aeEvent != null) {
                "ae"
            } else if (builder.ceEvent != null) {
                "ce"
            } else if (builder.beEvent != null) {
                "be"
            } else if (builder.ieEvent != null) {
                "ie"
            } else if (builder.vceEvent != null) {
                "vce"
            } else {
                ""
            }
            val perfJson = JSONObject()
            val perfData = JSONObject()
            perfData.put("eventSource", "aps_android_sdk")
            // The two timestamps come from separate calls and may differ slightly.
            perfData.put("eventTime", System.currentTimeMillis())
            perfData.put("eventName", eventName)
            perfData.put("eventCategory", "funnel")
            perfData.put("eventProperties", properties)
            perfJson.put("Data", perfData)
            perfJson.put("PartitionKey", System.currentTimeMillis())
            return perfJson
        } catch (e: RuntimeException) {
            MetricsLogger.log(
                LogLevel.FATAL,
                LogEventType.EXCEPTION,
                "Error building the perf metrics object from builder",
                e
            )
        }
        return null
    }

    fun setEventName(eventName: String?) {
        // A null argument leaves builder.eventName unchanged; the eventName key in toJson is
        // picked from the event fields, not from this value.
        if (eventName != null) {
            builder.eventName = eventName
        }
    }
}
