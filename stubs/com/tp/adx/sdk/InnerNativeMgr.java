// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

public class InnerNativeMgr {
    public TPNativeInfo p;
    public Object l;
    public int x;
    public ViewGroup w;
    public InnerSendEventMessage m;
    public Object n;
    public TPNativeInfo o;
    public TPInnerAdListener e;

    public boolean a(View view) {
        return false;
    }

    public void a(ViewGroup viewGroup) {
    }
}
