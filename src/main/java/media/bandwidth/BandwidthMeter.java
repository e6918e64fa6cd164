/*
 * Declares how a component reports its current bitrate estimate and registers listeners for
 * bandwidth samples, either called directly or on a given Handler. EventDispatcher keeps its
 * listener entries in a CopyOnWriteArrayList, so the list can be iterated while entries are added
 * or removed elsewhere, and each change copies the array.
 */
package media.bandwidth;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import media.util.InternalApi;

@InternalApi
public interface BandwidthMeter {
    long getBitrateEstimate();

    @Nullable
    NetworkBandwidthMeter getTransferListener();

    void addEventListener(EventListener2 eventListener);

    void addEventListenerOnHandler(Handler handler, EventListener2 eventListener);

    interface EventListener2 {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);

        final class EventDispatcher {

            public static final class ListenerEntry {
                public final Handler handler;
                public final EventListener2 listener;
                public boolean released;

                public ListenerEntry(Handler handler, EventListener2 listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }

            public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<ListenerEntry>();

        }
    }
}
