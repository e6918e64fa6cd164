package app.functions

/** A four-argument function. */
interface ComposableFunction4<P1, P2, P3, P4, R> : Function<R> {
    /** The body of this function. */
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
