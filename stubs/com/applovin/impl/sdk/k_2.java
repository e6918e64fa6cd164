// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2, app.callbacks.CallbackDispatchRunnable and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class k_2 {
    public static void b(k_2 sdk, String message) {
    }

    public static void m(k_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void n(k_2 sdk, AppLovinSdkInitializationConfiguration configuration) {
    }
}
