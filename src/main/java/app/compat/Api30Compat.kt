/*
 * Reads the version reported by SdkExtensions from a non-inlined method restricted to API 30 and
 * above.
 */
package app.compat

import sdk.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(30)
object Api30Compat {
    @DoNotInline
    fun getApiLevel(): Int {
        return SdkExtensions.getVersion()
    }
}
