/*
 * Delivers a received user status to a stored Flutter result through the plugin context.
 */
package app.callbacks

import app.status.UserStatus
import io.flutter.plugin.common.MethodChannel

class ResultCallback(
    val handler: PluginContext,
    val result: MethodChannel.Result,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        handler.replyUserStatus(p1 as UserStatus, result)
    }
}
