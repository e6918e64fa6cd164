// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class V9_2 {
}
