/*
 * Runs one of several unrelated actions chosen by actionType, casting target and secondary to
 * whatever that action needs. The caller must pair the type with matching objects, or the cast
 * throws ClassCastException. Type 0 answers a method call with the device time zone ID, type 2
 * drives an audio recording loop until its session stops, type 3 activates a scheduled handle, and
 * the other types forward both objects to library functions.
 */
package app.callbacks

import android.media.MediaFormat
import android.os.Build
import audio.AudioCapture
import audio.RecordState
import com.inmobi.media.V9_2
import com.inmobi.media.W9_2
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.core.properties.SdkProperties
import encoding.AudioEncoder
import io.bidmachine.BidMachineAd
import io.bidmachine.utils.BMError
import io.flutter.plugin.common.MethodChannel
import java.time.ZoneId
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import recording.RecordingSession
import scheduling.ScheduledHandle
import scheduling.TaskScheduler

class ActionRunnable(
  val actionType: Int,
  val target: Any?,
  val secondary: Any?,
): Runnable {

  override fun run() {
    when(actionType) {
      0 -> {
        val result = target as MethodChannel.Result
        // ZoneId needs API 26, so older devices fall back to TimeZone; both give an ID such as
        // Europe/Paris.
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          ZoneId.systemDefault().id!!
        } else {
          TimeZone.getDefault().id!!
        }
        result.success(id)
      }
      1 -> W9_2.a(target as Function1<Any?, Unit>, secondary as V9_2)
      2 -> {
        val session = target as RecordingSession
        val latch = secondary as CountDownLatch
        var recorder: AudioCapture? = null
        var encoder: AudioEncoder? = null
        // The latch is counted down once recording has started, letting the waiting thread
        // continue. It is counted down again in finally so the waiter is released even if setup
        // throws; a countDown on a latch already at zero has no effect.
        try {
          val encoderSpec: Pair<AudioEncoder, MediaFormat> = session.encoderFactory().create(session.config, session)
          val mediaFormat: MediaFormat
          val encoderInstance: AudioEncoder
          encoderInstance = encoderSpec.first
          mediaFormat = encoderSpec.second
          recorder = AudioCapture(session.config, mediaFormat)
          recorder.audioRecord.startRecording()
          encoder = encoderInstance
          encoderInstance.start()
          session.activeRecorder = recorder
          session.recording.set(true)
          session.paused.set(false)
          session.pauseSemaphore.release()
          session.events.stateSink.send(RecordState.RECORD)
          latch.countDown()
          // Loops until the session stops running. While paused with a pause token, it reports
          // PAUSE and blocks on the semaphore until a permit is released; empty reads skip the
          // encoder.
          while (session.isRunning()) {
            if (session.pauseToken != null && session.paused.get()) {
              session.events.stateSink.send(RecordState.PAUSE)
              session.pauseSemaphore.acquire()
            } else {
              val chunk: ByteArray = recorder.read()
              if (chunk.isEmpty()) {
                continue
              }
              encoderInstance.encode(chunk)
            }
          }
        } catch (e: Exception) {
          session.events.sendError(e)
        } finally {
          // The recorder and encoder may still be null here if setup failed before they were
          // assigned.
          latch.countDown()
          session.activeRecorder = null
          session.release(recorder, encoder)
        }
      }
      3 -> {
        val scheduler = target as TaskScheduler
        val handle = secondary as ScheduledHandle

        // The start action runs before the handle is published as active, and readyAction runs
        // last.
        handle.startAction.run()
        scheduler.activeHandle = handle

        scheduler.readyAction.run()
      }
      4 -> VastBeaconTracker.a(target as VastBeaconTracker, secondary as Set<*>)
      5 -> SdkProperties.b(target as IUnityAdsInitializationListener, secondary as String)
      else -> BidMachineAd.d.d(target as BidMachineAd.d, secondary as BMError)
    }
  }

}
