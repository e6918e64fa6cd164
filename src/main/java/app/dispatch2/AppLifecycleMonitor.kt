package app.dispatch2

import android.content.Context

import lazyinit.Lazies
import lazyinit.LazyRef

class AppLifecycleMonitor(context: Context) {
    /**
     * MonitorState is built by the factory on first access of the value, so the context is held
     * until then.
     */
    @JvmField
    val state: LazyRef = Lazies.create(MonitorStateFactory(context))

    @JvmField
    val observer = AppLifecycleObserver(this)

    private class MonitorStateFactory(private val context: Context) : Function0<MonitorState> {
        override fun invoke(): MonitorState = MonitorState(context)
    }
}
