/*
 * Filter that passes non-empty lists and drops empty ones.
 */
package app.dispatch2

object NonEmptyListFilter : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
