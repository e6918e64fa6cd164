/*
 * Declares one argument-less configure hook, restricted to the library group.
 */
package app.bridge

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CaptureRequestConfigurator {

    fun configure()
}
