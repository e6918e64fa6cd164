// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of app.pipeline.TaskRunnable
// use: only the members they call, no behaviour.
package com.applovin.impl;

public class r1 {
    public static void k(r1 target, String value) {
    }
}
