// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.tp.adx.open;

public interface TPInnerAdListener {
    void onAdImpression();
}
