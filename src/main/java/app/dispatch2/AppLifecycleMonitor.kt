/*
 * Holds a lifecycle observer bound to this monitor and a MonitorState that is built from the
 * context on first access.
 */
package app.dispatch2

import android.content.Context


class AppLifecycleMonitor(context: Context) {
    @JvmField
    val state: Lazy<MonitorState> = lazy(MonitorStateFactory(context))

    @JvmField
    val observer = AppLifecycleObserver(this)

    private class MonitorStateFactory(private val context: Context) : Function0<MonitorState> {
        override fun invoke(): MonitorState = MonitorState(context)
    }
}
