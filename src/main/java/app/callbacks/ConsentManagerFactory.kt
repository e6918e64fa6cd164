/*
 * Defers building a ConsentManager until invoke() is called, then creates it from the
 * PlatformDataPlugin's current activity, which must be non-null at that moment or invoke() throws.
 */
package app.callbacks

import guru.core.consent.gdpr.ConsentManager

class ConsentManagerFactory : Function0<ConsentManager> {
    @JvmField val pluginContextInstance: PlatformDataPlugin

    constructor(pluginContext: PlatformDataPlugin) : super() {
        pluginContextInstance = pluginContext
    }

    override operator fun invoke(): ConsentManager {
        val activity = pluginContextInstance.activity
        return ConsentManager(activity!!)
    }
}
