// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class D5_2 {
    public static void a(D5_2 ad, String message) {
    }
}
