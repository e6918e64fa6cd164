// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package com.applovin.impl.sdk;

public class n_2 {
    public static void b(n_2 task, Long delay) {
    }
}
