/*
 * Supplies the app's version name for the revenue payloads of MaxAdHelper, read from the package
 * of the current activity.
 */
package Ec

// The id is not read: every call supplies the version name (0 is the only id used)
class AppVersionSupplier(private val id: Int) : () -> String {
    override fun invoke(): String {
        val context = MaxAdHelper.currentActivity.get()!!
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
