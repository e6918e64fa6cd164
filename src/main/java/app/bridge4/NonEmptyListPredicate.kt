package app.bridge4

/**
 * Predicate: list is not empty
 */
object NonEmptyListPredicate : Function1<List<*>, Boolean> {
    /**
     * True only when the list has at least one element.
     */
    override operator fun invoke(list: List<*>): Boolean {
        return !list.isEmpty()
    }
}
