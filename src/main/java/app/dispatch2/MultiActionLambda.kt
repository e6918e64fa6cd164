/*
 * Runs one of four small actions by callIndex, treating eventList as whatever receiver that action
 * needs.
 */
package app.dispatch2

import android.content.res.Configuration
import app.back.BackEvent
import app.back.OnBackCallbackRegistry
import net.DnsSelector
import okhttp3.Dns
import ui.state.MutableStateHolder
import values.LazyValue

class MultiActionLambda(
    private val eventList: Any?,
    private val callIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(_any: Any?): Any? =
        when (callIndex) {
            // A true flag yields the captured list and false yields an empty list.
            0 -> { if (_any as Boolean) eventList as List<*> else emptyList<Any?>() }
            1 -> {
                val backEvent = _any as BackEvent
                val callbackRegistry = eventList as OnBackCallbackRegistry
                val callback =
                    callbackRegistry.callbacks.findLast { it.isEnabled }
                // A back gesture already in progress is cancelled before the new callback replaces
                // it.
                if (callbackRegistry.fallbackOnBackPressed != null) {
                    callbackRegistry.onBackCancelled()
                }
                callbackRegistry.fallbackOnBackPressed = callback
                callback?.handleOnBackStarted(backEvent)
                Unit
            }
            2 -> {
                val configuration = _any as Configuration
                (eventList as MutableStateHolder<Configuration>).value = configuration
                Unit
            }
            else -> {
                val hostname = _any as String
                val dnsSelector = eventList as DnsSelector
                ((dnsSelector.dns as LazyValue<Dns>).value.lookup(hostname))
            }
        }
}
