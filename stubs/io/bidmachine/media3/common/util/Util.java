// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package io.bidmachine.media3.common.util;

import concurrent.Callback;
import concurrent.FutureTask;
import concurrent.ResultHolder;

public class Util {
    public static void d(FutureTask task, ResultHolder holder, Callback callback) {
    }
}
