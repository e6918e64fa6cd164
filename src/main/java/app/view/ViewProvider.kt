package app.view

import android.view.View

/**
 * Provides access to a view of type [T].
 */
interface ViewProvider<out T: View> {
    /**
     * Declared out, so a ViewProvider of any View subtype also serves as a ViewProvider<View>.
     */
    val view: T
}
