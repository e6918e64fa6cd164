// Stand-in for the AppLovin SDK (ad SDK), which only other kinds of app.async.DispatchTask use: only the
// members they call, no behaviour.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void b(AppLovinFullscreenActivity activity, Long duration) {
    }
}
