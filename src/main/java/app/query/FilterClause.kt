/*
 * Defines a filter that builds a clause string from an argument position, an argument list and a
 * clearAll flag. It also reports a nullable table name and whether it is enabled.
 */
package app.query

import java.util.ArrayList

abstract class FilterClause {
    abstract fun buildClause(argPos: Int, args: ArrayList<String>, clearAll: Boolean): String

    abstract fun getTableName(): String?

    abstract fun isEnabled(): Boolean
}
