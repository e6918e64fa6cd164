/*
 * The JSON body of one stored event: the ids, parameters and user properties at logging time.
 */
package guru.core.analytics.data.db.model

data class Event(
    val timestamp: Long,
    val name: String,
    val uidValues: Map<String, String>,
    val params: Map<String, ParamValue>,
    val userValues: Map<String, String>,
    val eventId: String,
)

data class ParamValue(
    val strValue: String? = null,
    val intValue: Long? = null,
    val doubleValue: Double? = null,
)
