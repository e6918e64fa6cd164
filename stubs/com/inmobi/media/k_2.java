// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.TaskRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class k_2 {
}
