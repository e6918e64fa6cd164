/*
 * Adapts Hf.a_2.c.b to a Kotlin (Throwable) -> Unit, passing each error to it unchanged.
 */
package app.bridge3

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Hf.a_2.c.b(p1)
    }
}
