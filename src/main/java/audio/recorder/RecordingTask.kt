/*
 * A Runnable whose tag picks the job. Tag 0 runs a whole recording for the AudioRecorder in first:
 * it sets up the encoder and capture, signals the CountDownLatch in second, and pumps captured
 * data into the encoder until isRecording turns false. It always ends with release. Other tags
 * forward first and second to static methods on other classes, and an argument of the wrong type
 * fails with ClassCastException.
 */
package audio.recorder

import audio.core.AudioCapture
import audio.core.RecorderState
import authbridge.AuthRequest
import com.applovin.impl.h2_2
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.internal.util.ImageLoader
import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.hls.c_2
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import java.util.concurrent.CountDownLatch

class RecordingTask(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val legacy = first as AudioRecorder
                val listener = legacy.recorderListener
                val ready = second as CountDownLatch
                try {
                    val factory = legacy.createEncoder()
                    val config = legacy.config
                    // The factory returns both the encoder and the format the capture must be
                    // built with, so it has to run before AudioCapture is created.
                    val (encoder, format) = factory.create(
                        config,
                        legacy,
                    )
                    legacy.audioRecord = AudioCapture(
                        config,
                        format,
                    )
                    legacy.audioRecord!!.record.startRecording()
                    // encoder is assigned before recording is set, because isRecording needs both.
                    legacy.encoder = encoder
                    encoder!!.start()
                    legacy.recording.set(true)
                    val localPaused = legacy.paused
                    localPaused.set(false)
                    val localSem = legacy.dataReady
                    localSem.release()
                    listener.stateSink.emit(RecorderState.RECORD)
                    // Lets a thread waiting on the latch proceed once setup is done and RECORD has
                    // been emitted.
                    ready.countDown()

                    while (legacy.isRecording) {
                        if (legacy.encoder != null && localPaused.get()) {
                            listener.stateSink.emit(RecorderState.PAUSE)
                            // Block until a permit is released, then re-check the state
                            localSem.acquire()
                            continue
                        }
                        val capturedRecord = legacy.audioRecord!!

                        val data = capturedRecord.read()
                        // An empty read is skipped rather than passed to the encoder.
                        if (data.isEmpty()) continue

                        val capturedEncoder = legacy.encoder!!

                        capturedEncoder.encode(data)
                    }
                } catch (e: Exception) {
                    listener.onError(
                        e,
                    )
                } finally {
                    // Also counts down on failure, so a waiter is released even when setup throws
                    // before the first countDown.
                    ready.countDown()
                    // release also clears encoder, which ends isRecording, and calls onFinished.
                    legacy.release()
                }
            }
            1 -> h2_2.e(first as h2_2, second as AppLovinAd)
            2 -> ImageLoader.b(first as String, second as Function2<Any?, Any?, Any?>)
            3 -> HlsSampleStreamWrapper.c(first as HlsSampleStreamWrapper, second as c_2)
            4 -> AdsMediaSource.c_2.a(first as AdsMediaSource.c_2, second as AdPlaybackState)
            5 -> FlutterFirebaseAuthPlugin.H(first as AuthRequest, second as TaskCompletionSource<Any?>)
            else -> FlutterFirebaseCorePlugin.j(first as FlutterFirebaseCorePlugin, second as TaskCompletionSource<Any?>)
        }
    }
}
