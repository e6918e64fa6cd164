// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of app.runnables.TaggedRunnable
// use: only the members they call, no behaviour.
package com.applovin.impl;

public class t1_2 {
    public static void I(t1_2 manager) {
    }
}
