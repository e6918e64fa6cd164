/*
 * One event as the app logs it, before AnalyticsSession builds its stored row.
 */
package guru.core.analytics.data.model

data class EventItem @JvmOverloads constructor(
    val eventName: String,
    val itemCategory: String? = null,
    val itemName: String? = null,
    val value: Number? = null,
    val params: Map<String, Any?>? = null,
)
