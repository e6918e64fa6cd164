// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

public class InnerSplashMgr {
    public TPNativeInfo q;
    public Object m;
    public int C;
    public ViewGroup B;
    public AdSession k;
    public InnerSendEventMessage n;
    public Object o;
    public TPInnerAdListener e;

    public boolean a(View view) {
        return false;
    }

    public void a(ViewGroup viewGroup) {
    }

    public Object d() {
        return null;
    }
}
