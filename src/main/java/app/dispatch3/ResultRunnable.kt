/*
 * Runs one of several deferred steps chosen by kind, casting arg1 and arg2 to the types that step
 * needs, so a mismatched pair fails with ClassCastException. Kind 0 finishes a capture session on
 * the main thread and hands the saved output to the request's executor. Kind 2 tears down an audio
 * track and a shared counter. Kind 5 fetches the advertising ID and posts the reply through the
 * plugin's handler. The remaining kinds forward their pair to another method.
 */
package app.dispatch3

import app.bridge.ActionRunnable
import app.dispatch.StillCapture
import app.media.ConditionSignal
import app.platformdata.PlatformDataPlugin
import app.threading.Threads
import app.util.Checks
import android.media.AudioTrack
import android.util.Log
import android.webkit.WebView
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.x5_2
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.inmobi.media.W9_2
import com.inmobi.media.ca_2
import com.ogury.ad.internal.e5_2
import com.vungle.ads.internal.ui.VungleWebClient
import io.flutter.plugin.common.MethodChannel

class ResultRunnable(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Runnable {
    public override fun run() {
        when (kind) {
            0 -> {
                val holder = arg1 as SessionHolder
                val session = holder.session
                // The main-thread check runs before the session state is read, so this must be
                // posted to the main thread even for an aborted session.
                Threads.checkMainThread()
                // An aborted session gets no final result, and the saved output is dropped.
                if (!session.aborted) {
                    // The image must already be captured before the final result is reported;
                    // otherwise this check throws with the given message.
                    Checks.checkState(session.capture.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    session.markComplete()
                    val parent = session.request
                    // The request's own executor delivers the saved output, not the thread running
                    // this step.
                    parent.executor().execute(NotifyRunnable(0, parent, arg2 as StillCapture.SavedOutput))
                }
                return
            }
            1 -> {
                val name = arg1 as String
                val target = arg2 as e5_2
                e5_2.a(name, target)
                return
            }
            2 -> {
                val track = arg1 as AudioTrack
                val signal = arg2 as ConditionSignal
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The signal opens and the counter drops even when flush or release throws, so
                    // whoever waits on the signal is released either way.
                    signal.open()
                    // f0 is decremented under d0's lock; for example, with 2 pending releases it
                    // goes from 2 to 1 here, and the second release takes it to 0, which shuts
                    // down e0 and clears it.
                    synchronized(DefaultAudioSink.d0) {
                        DefaultAudioSink.f0--
                        if (DefaultAudioSink.f0 == 0) {
                            DefaultAudioSink.e0.shutdown()
                            DefaultAudioSink.e0 = null
                        }
                    }
                }
                return
            }
            3 -> {
                val adapter = arg1 as x5_2
                val error = arg2 as MaxErrorImpl
                x5_2.m(adapter, error)
                return
            }
            4 -> {
                val client = arg1 as VungleWebClient
                val webView = arg2 as WebView
                VungleWebClient.a(client, webView)
                return
            }
            5 -> {
                val plugin = arg1 as PlatformDataPlugin
                val result = arg2 as MethodChannel.Result
                try {
                    val activity = plugin.activity!!

                    // getAdvertisingIdInfo blocks, and the answer is posted back through
                    // plugin.handler rather than given to result from this thread.
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                    plugin.handler.post(ReplyRunnable(6, result, adInfo.id))
                } catch (e: Throwable) {
                    Log.e("GuruPlatform", "Error getting Google Ad ID", e)
                    plugin.handler.post(ActionRunnable(5, result, e))
                }

                return
            }
            else -> {
                // Any kind other than 0 to 5 ends here.
                val callback = arg1 as Function1<*, *>
                val value = arg2 as ca_2
                W9_2.a(callback, value)
                return
            }
        }
    }
}
