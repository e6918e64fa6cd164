/*
 * Works as a function value that builds a new FgHelper on each call.
 */
package guru.core.analytics.impl

import android.content.Context

internal class FgHelperFactory(private val context: Context) : () -> FgHelper {
    override fun invoke(): FgHelper {
        return FgHelper(context)
    }
}
