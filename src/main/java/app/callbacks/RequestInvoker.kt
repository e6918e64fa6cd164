/*
 * Adapts a one-argument callback to two actions chosen by kind. Kind 0 passes the received
 * UserStatus and the stored Result to the plugin context's reply. Any other kind configures the
 * received request config with a c_2 built from first and second.
 */
package app.callbacks

import app.http.BaseRequestPlugin
import app.request.RequestBuilders
import app.status.UserStatus
import com.moloco.sdk.internal.http.c_2
import com.moloco.sdk.internal.services.M_2
import com.moloco.sdk.internal.services.x_2
import io.flutter.plugin.common.MethodChannel

/** Function whose action is selected by [kind]. */
class RequestInvoker(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (first as PluginContext).replyUserStatus(p1 as UserStatus, second as MethodChannel.Result)
            else -> RequestBuilders.configure(p1 as BaseRequestPlugin.Config, c_2(0, first as x_2, second as M_2))
        }
    }
}
