// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.tp.adx.sdk.common;

public class InnerTaskManager {
    public static InnerTaskManager getInstance() {
        return new InnerTaskManager();
    }

    public void runOnMainThread(Runnable action) {
    }
}
