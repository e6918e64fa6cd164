// Stand-in for an ad SDK class (com.appsflyer.internal.l_2), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package com.appsflyer.internal;

public class l_2 implements Runnable {
    public l_2(Object a, Object b, Object c, int kind) {
    }

    @Override
    public void run() {
    }
}
