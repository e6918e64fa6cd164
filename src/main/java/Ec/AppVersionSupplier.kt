/*
 * Supplies the app's version name for the revenue payloads of MaxAdHelper, read from the package
 * of the current activity.
 */
package Ec

// The id selects what is supplied; 0, the only one used, is the version name
class AppVersionSupplier(private val id: Int) : () -> String {
    override fun invoke(): String {
        val context = MaxAdHelper.currentActivity.get()!!
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
