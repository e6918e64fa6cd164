/*
 * Re-seeds a NetworkBandwidthMeter when the network type changes. Under the meter's lock it
 * switches to the initial estimate for the new type and reports the sample gathered so far. It
 * then clears the transfer counters and the sliding percentile, so later estimates are built only
 * from traffic on the new network.
 */
package media.bandwidth;

import android.os.SystemClock;

import media.util.NetworkTypeMonitor;

public final class NetworkChangeListener implements NetworkTypeMonitor.Listener {
    public final NetworkBandwidthMeter bandwidthMeter;

    public NetworkChangeListener(NetworkBandwidthMeter listener) {
        this.bandwidthMeter = listener;
    }

    @Override // media.util.NetworkTypeMonitor.Listener
    public final void onNetworkTypeChanged(int networkType) {
        NetworkBandwidthMeter meter = this.bandwidthMeter;

        // Locking the meter object makes the whole reset atomic with respect to any other code
        // that synchronizes on the same meter.
        synchronized (meter) {
            // A new type is taken the first time, while the stored type is still 0, or on any
            // change when resetOnNetworkTypeChange is set. Repeating the current type does
            // nothing.
            if (meter.networkType == 0 || meter.resetOnNetworkTypeChange) {
                if (meter.networkType != networkType) {
                    meter.networkType = networkType;

                    // Types 0, 1 and 8 are stored, but the estimate, the counters and the samples
                    // are left untouched for them.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType);

                        // One timestamp serves both as the end of the reported sample and as the
                        // start of the next, so no interval is lost or counted twice between them.
                        long now = SystemClock.elapsedRealtime();

                        // Report the sample collected so far together with the new estimate
                        meter.maybeNotifyBandwidthSample(

                                // elapsedMs
                                meter.streamCount > 0 ? (int) (now - meter.sampleStartTimeMs) : 0,

                                // bytesTransferred
                                meter.sampleBytesTransferred,

                                // bitrateEstimate
                                meter.bitrateEstimate
                        );

                        // Reset tracking state
                        meter.sampleStartTimeMs = now;
                        meter.sampleBytesTransferred = 0;
                        meter.totalBytesTransferred = 0;
                        meter.totalElapsedTimeMs = 0;

                        // Clear existing bandwidth samples
                        SlidingPercentile percentile = meter.slidingPercentile;
                        percentile.samples.clear();
                        // Setting sortState to -1 marks the list order as unknown, so the next
                        // addSample or getPercentile call sorts the list again.
                        percentile.sortState = -1;
                        percentile.nextIndex = 0;
                        percentile.totalWeight = 0;
                    }
                }
            }
        }
    }
}
