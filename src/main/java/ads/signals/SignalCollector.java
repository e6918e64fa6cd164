/*
 * Contract for signal collectors: collectSignals works for a given placement id, prepareSignals
 * only by ad format, and both report through the listener into the supplied result.
 */
package ads.signals;

import results.SignalsResult;

import android.content.Context;

import format.AdFormat;

public interface SignalCollector {
    void collectSignals(Context context, String placementId, AdFormat adFormat, com.unity3d.scar.adapter.common.a_2 listener, SignalsResult result);

    void prepareSignals(Context context, AdFormat adFormat, com.unity3d.scar.adapter.common.a_2 listener, SignalsResult result);
}
