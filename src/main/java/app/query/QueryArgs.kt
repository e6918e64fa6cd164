/*
 * Holds mutable size and duration bounds and turns them into string arrays with each minimum
 * before its maximum. The ignore flags are never included in either array.
 */
package app.query

class QueryArgs {
    /**
     * Both constraints are lateinit, so reading durationArgs or sizeArgs before assigning them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sizeConstraint: SizeConstraint
    lateinit var durationConstraint: DurationConstraint
    val durationArgs: Array<String>
        get() {
            return arrayOf(
                durationConstraint.minMs.toString(),
                durationConstraint.maxMs.toString()
            )
        }
    /**
     * The order is minWidth, maxWidth, minHeight, maxHeight; for example, 0..1920 by 0..1080 gives
     * ["0", "1920", "0", "1080"].
     */
    val sizeArgs: Array<String>
        get() {
            return arrayOf(
                sizeConstraint.minWidth.toString(),
                sizeConstraint.maxWidth.toString(),
                sizeConstraint.minHeight.toString(),
                sizeConstraint.maxHeight.toString()
            )
        }

    class DurationConstraint {
        var minMs: Long = 0L
        var maxMs: Long = 0L
        var ignore: Boolean = false
    }

    class SizeConstraint {
        var minWidth = 0
        var maxWidth = 0
        var minHeight = 0
        var maxHeight = 0
        var ignore = false
    }
}
