/*
 * Logs a result pair as deleted and reset counts. Both parts must be Numbers, else a
 * ClassCastException is thrown, and toInt truncates them; INSTANCE is shared.
 */
package app.bridge4

import app.async.Logger2
import kotlin.jvm.internal.Lambda

class ValidationResultLogger(arity: Int) : Lambda<Unit>(arity), Function1<Pair<*, *>, Unit> {

    override fun invoke(pair: Pair<*, *>) {
        Logger2.log("validateEvents deleted:" + (pair.first as Number).toInt() + " reset:" + (pair.second as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = ValidationResultLogger(1)
    }
}
