// Stand-in for the AppLovin MAX SDK (ad SDK): the configuration an initialized SDK has; the country is the
// device's.
package com.applovin.sdk;

import java.util.Locale;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
