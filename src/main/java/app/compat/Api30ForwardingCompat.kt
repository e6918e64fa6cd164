/*
 * Forwards to ApiLevelSource.getApiLevel from a non-inlined method restricted to API 30 and above.
 */
package app.compat

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(30)
object Api30ForwardingCompat {
    @DoNotInline
    fun getForwardedApiLevel(): Int {
        return ApiLevelSource.getApiLevel()
    }
}
