/*
 * Keeps a process-wide set of callbacks and passes each analytics code's numeric value and an
 * optional title to all of them. A map message is converted to JSON first.
 */
package guru.core.analytics.handler

import guru.core.analytics.utils.GsonUtil
import java.util.concurrent.CopyOnWriteArraySet

class EventHandler private constructor(){
    companion object {
        val INSTANCE: EventHandler by lazy { EventHandler() }
    }

    /**
     * The copy-on-write set ignores a callback that is already present, and it lets notification
     * iterate while other threads add or remove callbacks.
     */
    private val listeners: CopyOnWriteArraySet<((Int, String?) -> Unit)> = CopyOnWriteArraySet()

    fun addEventHandler(callback: (code: Int, title: String?) -> Unit) {
        listeners.add(callback)
    }

    fun clearEventHandler() {
        listeners.clear()
    }

    fun hasListener() = listeners.isNotEmpty()

    fun notifyEventHandler(code: AnalyticsCode, title: String? = null) {
        if (listeners.isEmpty()) return
        listeners.forEach { it.invoke(code.code, title) }
    }

    fun notifyEventHandler(code: AnalyticsCode, msg: Map<String, Any>?) {
        if (listeners.isEmpty()) return
        notifyEventHandler(code, if (msg.isNullOrEmpty()) null else GsonUtil.gson.toJson(msg))
    }

    fun removeEventHandler(callback: (code: Int, title: String?) -> Unit) {
        listeners.remove(callback)
    }
}
