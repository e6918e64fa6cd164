package app.dispatch7

import app.network.ElmeBexAdapterPlugin
import app.network.TracingEventListener
import okhttp3.Call
import okhttp3.EventListener

/** The network plugin's event-listener factory: each call gets a [TracingEventListener] tagged with the request id. */
class ParameterConverter(
    private val plugin: ElmeBexAdapterPlugin,
    private val requestId: String?
) : EventListener.Factory {
    override fun create(call: Call): EventListener = TracingEventListener(plugin, requestId)
}
