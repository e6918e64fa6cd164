// Stand-in for the program's own class AdEventTracker (not in the tree), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package adtracking;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public class AdEventTracker {
    public static void trackMediaUrl(Object info, InnerSendEventMessage message, Object url) {
    }
}
