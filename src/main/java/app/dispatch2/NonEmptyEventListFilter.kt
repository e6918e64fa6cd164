/*
 * Predicate that accepts only lists holding at least one element.
 */
package app.dispatch2

object NonEmptyEventListFilter : (List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>): Boolean {
        return list.isNotEmpty()
    }
}
