// Stand-in for Google Mobile Ads (ad SDK), which only other kinds of app.pipeline.TaskRunnable use: only
// the members they call, no behaviour.
package com.google.android.gms.ads;

public class LoadAdError {
}
