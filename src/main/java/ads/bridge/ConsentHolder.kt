/*
 * Exposes one shared consentManager, created by LazyFactory.create from ConsentManagerInitializer.
 */
package ads.bridge

import lazyinit.LazyFactory

object ConsentHolder {
    val consentManager = LazyFactory.create(ConsentManagerInitializer())
}
