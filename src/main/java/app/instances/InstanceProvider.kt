/*
 * Adds an sdkInstance extension to SingletonHolder that returns AdSdkSingleton.getInstance() on
 * every read, storing nothing itself.
 */
package app.instances

object InstanceProvider {
    val SingletonHolder.sdkInstance: AdSdkSingleton
        get() = AdSdkSingleton.getInstance()
}
