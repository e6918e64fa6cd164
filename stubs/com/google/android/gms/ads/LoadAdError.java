// Stand-in for an ad SDK class (com.google.android.gms.ads.LoadAdError), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package com.google.android.gms.ads;

public class LoadAdError {
}
