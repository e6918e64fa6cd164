/*
 * Accepts any list, including an empty one, and ignores it entirely.
 */
package app.analytics

public object DiscardListFunction : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        return
    }
}
