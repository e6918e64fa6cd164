// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package io.bidmachine;

import android.content.Context;

public class B_2 {
    public static void c(B_2 ad, Context context) {
    }
}
