/*
 * Runs one of five tasks chosen by kind against the stored target. Kind 0 counts down a pending
 * counter on an AsyncCodecCallback under its lock. Kinds 1 to 3 forward the target to an applovin,
 * PubMatic or HLS callback. Any other kind passes the target to P_2.a as a Function0.
 */
package app.media.codec;

import com.applovin.impl.a1_2;
import com.inmobi.media.P_2;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;

import kotlin.jvm.functions.Function0;

// One runnable class shared by several tasks; kind selects which one runs.
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                AsyncCodecCallback callback = (AsyncCodecCallback) obj;
                Object lock = callback.lock;
                synchronized (lock) {
                    // After shutDown is set, later runs leave the counter untouched.
                    if (!callback.shutDown) {
                        long remaining = callback.pendingCount -= 1L;
                        // Example: pendingCount 1 drops to 0 and finishPending runs; pendingCount
                        // 0 drops to -1 and an IllegalStateException is stored instead. Results
                        // above zero do nothing more.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException e = new IllegalStateException();
                                synchronized (callback.lock) {
                                    callback.pendingException = e;
                                }
                            } else {
                                callback.finishPending();
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                a1_2.e((a1_2) obj);
                return;
            case 2:
                POBAppStateMonitor.f((POBAppStateMonitor) obj);
                return;
            case 3:
                ((HlsSampleStreamWrapper.Callback) obj).onPrepared();
                return;
            default:
                P_2.a((Function0) ((com.inmobi.media.c_2) obj));
                return;
        }
    }
}
