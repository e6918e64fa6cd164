// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }
}
