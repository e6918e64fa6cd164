/*
 * Declares an open class with no members; its Int constructor ignores the value and delegates to
 * the empty one.
 */
package app.range

public open class Placeholder() {

    public constructor(ignored: Int) : this()
}
