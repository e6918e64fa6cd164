// Stand-in for an ad SDK class (com.applovin.impl.t2_2), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package com.applovin.impl;

public class t2_2 {
}
