// Stand-in for a class of the AppsFlyer SDK, which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package com.appsflyer;

import kotlin.jvm.functions.Function1;

public class AFLogger {
    public static void b(Function1 callback) {
    }
}
