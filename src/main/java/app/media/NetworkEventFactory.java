/*
 * Creates an empty platform network event builder for media metrics reporting.
 */
package app.media;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder create() {
        return new NetworkEvent.Builder();
    }
}
