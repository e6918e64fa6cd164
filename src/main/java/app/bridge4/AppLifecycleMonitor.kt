/*
 * Pairs a lazily built ForegroundHelper with its lifecycle observer.
 */
package app.bridge4

import android.content.Context

class AppLifecycleMonitor(context: Context) {
    val lazyState = lazy {
        ForegroundHelper(context)
    }
    val observer = AppLifecycleObserver(this)
}
