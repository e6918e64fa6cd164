// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.SwitchRunner and app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.rendering.internal.animation;

public class a_2 {
    public static void b(a_2 animation) {
    }

    public static void c(a_2 animation, Runnable action) {
    }
}
