/*
 * Turns a collected SignalsResult into a single listener callback, run as a Runnable so it can be
 * posted to whichever thread delivers it. A non-empty signals map is reported as its JSON text. An
 * empty map is reported as an empty success string when there is no error message, and as a
 * failure carrying the message otherwise.
 */
package ads.signals;

import results.SignalsResult;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseSignalCollector implements SignalCollector {

    public final class SignalNotifier implements Runnable {
        public final SignalsCollectionListener listener;
        public final SignalsResult result;

        public SignalNotifier(SignalsCollectionListener listener, SignalsResult result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public final void run() {
            SignalsResult result = this.result;
            // The cast needs signalsMap to be a HashMap at runtime. A non-empty map wins even when
            // errorMessage is set, so {"a":"x"} with error "e" still reports success.
            HashMap signalsMap = (HashMap) result.signalsMap;
            if (signalsMap.size() > 0) {
                this.listener.onSignalsCollected(new JSONObject(signalsMap).toString());
            } else {
                String errorMessage = result.errorMessage;
                if (errorMessage == null) {
                    this.listener.onSignalsCollected("");
                } else {
                    this.listener.onSignalsCollectionFailed(errorMessage);
                }
            }
        }
    }
}
