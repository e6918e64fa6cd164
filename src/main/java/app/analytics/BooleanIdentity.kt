/*
 * Boolean identity: returns its argument unchanged, so true stays true and false stays false.
 */
package app.analytics

public object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
