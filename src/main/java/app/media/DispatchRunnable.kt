/*
 * DispatchRunnable is a Runnable that performs one deferred action, chosen by i, on the object
 * held in atomicLong. Each branch casts atomicLong to the type its action needs, so i and the
 * stored object must agree. Most branches delegate a single call. The branches with logic clear or
 * release state after use, so a later run does not repeat the work.
 */
package app.media

import activity.RunnableHost
import androidx.work.CoroutineWorker
import camera.CaptureRequestQueue
import com.inmobi.media.tc
import io.bidmachine.`BidMachineAd$d`
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler
import scheduling.ScheduledAction

// Runs one of several deferred actions on atomicLong, selected by i.
class DispatchRunnable(val atomicLong: Any?, val i: Int) : Runnable {
    override fun run() {
        when (i) {
            0 -> {
                // i = 0: the event is sent before the listeners are released, so the listeners
                // still registered receive it.
                val collector = atomicLong as PlayerEventCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1028, ReleasedEvent(eventTime))
                collector.listeners.release()
            }

            1 -> {
                (atomicLong as ScheduledAction).perform()
            }

            2 -> {
                tc.b((atomicLong as tc))
            }

            3 -> {
                androidx.media3.exoplayer.rtsp.f_2.c((atomicLong as androidx.media3.exoplayer.rtsp.f_2))
            }

            4 -> {
                CoroutineWorker.a((atomicLong as CoroutineWorker))
            }

            5 -> {
                com.applovin.impl.sdk.d_2.c((atomicLong as com.applovin.impl.sdk.d_2))
            }

            6 -> {
                val holder = atomicLong as RunnableHost.PendingRunnableHolder
                val runnable = holder.pendingRunnable
                // The pending runnable runs at most once; it is cleared only after run returns, so
                // an exception leaves it in place.
                if (runnable != null) {
                    runnable.run()
                    holder.pendingRunnable = null
                }
            }

            7 -> {
                `BidMachineAd$d`.a((atomicLong as `BidMachineAd$d`))
            }

            8 -> {
                val queue = atomicLong as CaptureRequestQueue
                // The queue's lock keeps submission and clearing atomic with respect to other code
                // holding that lock.
                synchronized(queue.lock) {
                    if (!queue.pendingRequests.isEmpty()) {
                        try {
                            queue.submitRequests(queue.pendingRequests)
                        } finally {
                            // finally clears the batch even if submission throws, so failed
                            // requests are dropped rather than sent again.
                            queue.pendingRequests.clear()
                        }
                    }
                }
            }

            else -> {
                (atomicLong as BridgeEventHandler).onAdSkipped()
            }
        }
    }
}
