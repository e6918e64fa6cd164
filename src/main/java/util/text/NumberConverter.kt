/*
 * Joins any list into one string with a separator, and reads the bits of a signed Int or Long as
 * an unsigned value returned as a Double.
 */
package util.text

object NumberConverter {
    @JvmStatic
    fun join(separator: String, list: List<Any?>): String {
        val builder = StringBuilder("")
        var i = 0
        list.forEach {
            // The counter puts the separator only between elements, never before the first; an
            // empty list gives an empty string.
            ++i
            if (i > 1) {
                builder.append(separator)
            }
            if (it is CharSequence?) {
                builder.append(it)
            } else if (it is Char) {
                builder.append(it)
            } else {
                builder.append(it.toString())
            }
        }
        builder.append("")
        return builder.toString()
    }

    // Reads the bits of value as an unsigned 32-bit number.
    @JvmStatic
    fun unsignedIntToDouble(value: Int): Double {
        // The top bit is scaled back as 2^30 times 2, and the low 31 bits are added as they are:
        // for -1 this gives 2147483648 + 2147483647 = 4294967295.
        return (value ushr 31 shl 30).toDouble() * 2 + (0x7FFFFFFF and value)
    }

    // Reads the bits of value as an unsigned 64-bit number.
    @JvmStatic
    fun unsignedLongToDouble(value: Long): Double {
        // value ushr 11 has at most 53 bits, so it converts to a double exactly; the low 11 bits
        // are then added back.
        return (value ushr 11).toDouble() * 2048 + (value and 0x7FFL)
    }
}
