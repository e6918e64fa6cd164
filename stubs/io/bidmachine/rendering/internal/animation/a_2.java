// Stand-in for a shrunk class of the BidMachine SDK's renderer (ad SDK), which only other kinds of
// app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package io.bidmachine.rendering.internal.animation;

public class a_2 {
    public static void b(a_2 animation) {
    }

    public static void c(a_2 animation, Runnable action) {
    }
}
