// Stand-in for a class of the Open Measurement SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package com.iab.omid.library.tradplus.adsession;

public class AdSession {
}
