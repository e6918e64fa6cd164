package app.functions

import core.BaseFunction
import core.Element
import runtime.CompositionScope

/** A function of ten arguments. */
interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : BaseFunction<R> {

    /** The body of this function. */
    fun invokeWith(p1: Boolean, p2: Boolean, p3: Function0<*>, p4: Function1<*, *>, p5: Boolean, p6: Any?, p7: Element, p8: CompositionScope, p9: Int): Any?
}
