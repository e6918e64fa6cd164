/*
 * Runs when the Cronet provider is installed: builds the Cronet engine and tells the callback
 * whether that worked.
 */
package cronet

import android.content.Context
import org.chromium.net.CronetEngine

class CronetEngineInitializer(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        val engine = runCatching { CronetEngine.Builder(context).build() }.getOrNull()
        CronetHolder.engine = engine
        callback(engine != null)
    }
}
