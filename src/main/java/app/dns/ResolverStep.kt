/*
 * Kind 0 resolves a hostname through the owning CompositeDns's StaticHostsDns. Any other kind sets
 * the layer scope's animated value to the owning state value, converted to Float.
 */
package app.dns

import app.graphics.LayerScope
import app.runtime.StateValue
import kotlin.jvm.internal.Lambda

class ResolverStep(val owner: Any, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return ((owner as CompositeDns).staticDns.value as StaticHostsDns).lookup(value as String)
            }
            else -> {
                val scope = value as LayerScope
                scope.setAnimatedValue(((owner as StateValue<*>).value as Number).toFloat())
                return Unit
            }
        }
    }
}
