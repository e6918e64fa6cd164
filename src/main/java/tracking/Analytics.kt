/*
 * The analytics SDK's diagnostic bus: each event goes to every registered callback (the facade adds
 * the one initialize was given) as the type's name and its details as strings.
 */
package tracking

import java.util.concurrent.CopyOnWriteArrayList

class Analytics private constructor() {
    companion object {
        val instance = Analytics()
        val eventHandler get() = instance
    }

    val callbacks = CopyOnWriteArrayList<(String, Map<String, String>) -> Unit>()

    fun track(type: AnalyticsEventType, info: Map<String, Any?>?) {
        val details = info.orEmpty().mapValues { it.value.toString() }
        callbacks.forEach { it(type.name, details) }
    }

    fun log(type: AnalyticsEventType, message: String?) =
        track(type, if (message == null) null else mapOf("message" to message))

    fun send(type: AnalyticsEventType, info: Map<String, Any?>?) = track(type, info)
}
