/*
 * Function object that builds a ConsentManager from the plugin's current activity, which must be
 * non-null when invoked.
 */
package ads.bridge

import guru.core.consent.gdpr.ConsentManager

class ConsentManagerFactory(
    private val activityHolder: ApplovinFlutterPlugin,
) : (() -> ConsentManager) {

    override fun invoke(): ConsentManager {
        return ConsentManager(activityHolder.activity!!)
    }
}
