/*
 * Holds one recording's shared state and its teardown. RecordingTask tag 0 fills audioRecord and
 * encoder, sets recording, and feeds captured data to the encoder while isRecording holds,
 * blocking on dataReady while paused is set. release stops and frees the capture and encoder and
 * reports to recorderListener. postChunk queues byte chunks on the handler of the listener's chunk
 * dispatcher.
 */
package audio.recorder

import android.media.AudioRecord.RECORDSTATE_RECORDING
import app.callbacks.TaskRunnable
import audio.core.AudioCapture
import audio.core.AudioFormat
import audio.core.RecorderConfig
import audio.encoding.AudioEncoder
import audio.factories.AacEncoderFactory
import audio.factories.AmrEncoderFactory
import audio.factories.EncoderFactory
import audio.factories.FlacEncoderFactory
import audio.factories.OpusEncoderFactory
import audio.factories.PcmEncoderFactory
import audio.factories.RawEncoderFactory
import audio.factories.WavEncoderFactory
import audio.files.RecorderSession
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class AudioRecorder(
    val config: RecorderConfig,
    val recorderListener: RecorderListener,
) {
    var audioRecord: AudioCapture? = null

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var encoder: AudioEncoder? = null

    val recording = AtomicBoolean(false)

    val paused = AtomicBoolean(false)

    val dataReady = Semaphore(0)

    var needsRelease = false

    val isRecording
        get() = encoder != null && recording.get()

    fun createEncoder(): EncoderFactory {
        return when (config.format) {
            // MP3, AAC and M4A all use the AAC factory, and because the when has no else, any new
            // format must be added here.
            AudioFormat.MP3,
            AudioFormat.AAC,
            AudioFormat.M4A,
            -> AacEncoderFactory()

            AudioFormat.WAV -> WavEncoderFactory()
            AudioFormat.OPUS -> OpusEncoderFactory()
            AudioFormat.PCM -> PcmEncoderFactory()
            AudioFormat.RAW -> RawEncoderFactory()
            AudioFormat.FLAC -> FlacEncoderFactory()
            AudioFormat.AMR -> AmrEncoderFactory()
        }
    }

    fun release() {
        val l = recorderListener

        try {
            // Stops only a capture that is actively recording, and ignores an
            // IllegalStateException from stop so the releases below still run.
            audioRecord?.let { capture ->
                val record = capture.record
                try {
                    if (record.recordingState == RECORDSTATE_RECORDING) record.stop()
                } catch (e: IllegalStateException) {
                    // The record was not in a state that allows stopping.
                }
            }
            audioRecord?.release()
            // Clearing these fields makes a second release skip these steps and makes isRecording
            // false.
            audioRecord = null
            encoder?.release()
            encoder = null
            if (needsRelease) RecorderSession.close(config.path)
        } catch (e: Exception) {
            l.onError(e)
        } finally {
            // onFinished runs after every release, including one that reported an error.
            l.onFinished()
        }
    }

    fun postChunk(bytes: ByteArray) {
        val dispatcher = recorderListener.chunkDispatcher
        dispatcher.handler.post(TaskRunnable(1, dispatcher, bytes))
    }
}
