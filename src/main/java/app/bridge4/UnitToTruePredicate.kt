package app.bridge4

/**
 * Maps any Unit value to true.
 */
object UnitToTruePredicate : Function1<Unit, Boolean> {
    /**
     * Ignores its input, so any completed Unit result counts as success.
     */
    override operator fun invoke(p1: Unit): Boolean {
        return true
    }
}
