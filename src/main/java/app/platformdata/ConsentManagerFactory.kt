package app.platformdata

import guru.core.consent.gdpr.ConsentManager

/** Lazily creates the consent manager from the plugin's current activity. */
internal class ConsentManagerFactory(
    private val plugin: PlatformDataPlugin,
) : () -> ConsentManager {
    /**
     * Throws IllegalStateException if the plugin has no activity on first use.
     */
    override fun invoke(): ConsentManager {
        return ConsentManager(checkNotNull(plugin.activity))
    }
}
