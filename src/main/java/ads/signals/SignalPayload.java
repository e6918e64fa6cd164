/*
 * Immutable holder that pairs a listener with the SignalsResult it reports on, so the two travel
 * together.
 */
package ads.signals;

import results.SignalsResult;

public final class SignalPayload<T> {
    public final com.unity3d.scar.adapter.common.a_2 listener;
    public final SignalsResult signals;

    public SignalPayload(com.unity3d.scar.adapter.common.a_2 listener, SignalsResult signals) {
        this.listener = listener;
        this.signals = signals;
    }
}
