package app.functions

import core.BaseFunction
import runtime.CompositionScope

/** A seven-argument function. */
interface ComposableFunction7<P1, P2, P3, P4, P5, P6, P7, R> : BaseFunction<R> {
    /** The body of this function. */
    fun invoke(p1: Boolean, p2: Any?, p3: BaseFunction<*>, p4: BaseFunction<*>, p5: CompositionScope, p6: Int): Any?
}
