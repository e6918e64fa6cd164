package app.functions

/** A three-argument function. */
interface ComposableFunction3<P1, P2, P3, R> : Function<R> {
    /** The body of this function. */
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
