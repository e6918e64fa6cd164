// Stand-in for a shrunk Moloco SDK class (ad SDK), which only other kinds of app.plugin.DeferredAction
// use: only the members they call, no behaviour.
package com.moloco.sdk.internal.ilrd.provider;

public class f_2 {
    public Object e;
}
