/*
 * Builds the JSON envelope for one custom event: name, label and properties pass through the
 * metrics builder chain into eventProperties, and fixed source and category strings plus two
 * timestamps complete the Data object.
 */
package app.metrics.events

import logging.MetricsLogger
import logtypes.LogEventType
import logtypes.LogLevel
import metrics.CustomEventData
import metrics.CustomMetricsBuilder
import metrics.EventPropertiesConverter
import metrics.MetricsBuilderWrapper
import org.json.JSONObject

/**
 * The fields are public and mutable and are read only when toJson runs; without an eventName,
 * toJson returns null.
 */
class CustomMetrics {
    /** event name string */
    @JvmField
    var eventName: String? = null

    /** event label string */
    @JvmField
    var eventLabel: String? = null

    /** JSONObject containing properties */
    @JvmField
    var properties: JSONObject? = null

    /**
     * Returns json object in the following format
     * {
     *      Data: {
     *          eventSource: string,
     *          eventTime: long,
     *          eventName: string,
     *          eventCategory: string,
     *          eventProperties: { json object }
     *      }
     *      PartitionKey: long
     * }
     */
    fun toJson(): JSONObject? {
        try {
            // Copying the mutable field into a local lets the null check and every later use see
            // the same value.
            val name = eventName
            if (null != name) {
                val builder = EventPropertiesConverter(
                    MetricsBuilderWrapper(CustomMetricsBuilder(CustomEventData(name, eventLabel, properties)))
                )
                val eventProps = builder.toJson()
                val customJson = JSONObject()
                val customData = JSONObject()
                customData.put("eventSource", "aps_android_sdk")
                // eventTime and PartitionKey each call currentTimeMillis separately, so the two
                // can differ by a millisecond or more.
                customData.put("eventTime", System.currentTimeMillis())
                customData.put("eventName", name)
                customData.put("eventCategory", "custom")
                customData.put("eventProperties", eventProps)
                customJson.put("Data", customData)
                customJson.put("PartitionKey", System.currentTimeMillis())
                return customJson
            }
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught; it is logged as FATAL, and flow then reaches the
            // final return null, the same result as a missing name.
            MetricsLogger.log(
                LogLevel.FATAL,
                LogEventType.EXCEPTION,
                "Error builing the custom metrics object from builder",
                e
            )
        }
        return null
    }
}
