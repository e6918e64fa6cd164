// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class Yb_2 {
}
