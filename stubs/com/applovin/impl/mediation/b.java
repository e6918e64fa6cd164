// Stand-in for an ad SDK class (com.applovin.impl.mediation.b), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package com.applovin.impl.mediation;

public class b {
    public static void a(b b, com.applovin.impl.t2_2 t) {
    }
}
