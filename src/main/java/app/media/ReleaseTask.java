/*
 * Runnable over three arguments whose kind picks one action. Kind 2 is the codec stop-and-recycle
 * sequence; the other kinds forward their arguments to a single call.
 */
package app.media;

import app.dispatch.Log2;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import encoder.CodecWrapper;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import quirks.QuirkRegistry;

import java.util.ArrayList;

public final class ReleaseTask implements Runnable {
    public final Object arg1, arg2, arg3;
    public final int kind;
    public ReleaseTask(Object a1, Object a2, Object a3, int k) {
        arg1 = a1; arg2 = a2; arg3 = a3; kind = k;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.source.i_2.a_2 periodId = (com.google.android.exoplayer2.source.i_2.a_2) arg1;
                int windowIndex = periodId.a;
                Object dispatcher = arg2;
                MediaLoadDetails mediaLoad = (MediaLoadDetails) arg3;
                ((com.google.android.exoplayer2.source.i_2) dispatcher).d(windowIndex, periodId.b, mediaLoad);
                return;
            case 1:
                // The listener is arg2 and the notifications object is arg1, the reverse of the
                // order in which the call takes them.
                RewardedAdEventListenerNotifications.m((EventListener) arg2, (RewardedAdEventListenerNotifications) arg1, (Throwable) arg3);
                return;
            case 2:
                CodecWrapper codec = (CodecWrapper) arg1;
                ArrayList pendingBuffers = (ArrayList) arg2;
                Runnable stopTask = (Runnable) arg3;
                // When the codec is in ERROR, no stop or flush is issued, but the stop task and
                // the state handling below still run.
                if (codec.state != CodecWrapper.CodecState.ERROR) {
                    if (!pendingBuffers.isEmpty()) {
                        Log2.debug(codec.tag, "encoded data and input buffers are returned");
                    }
                    // Flush-or-stop with codecReset set applies only to a CodecMode input that was
                    // not force-stopped, and only when the registry holds no
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk. Otherwise the codec is
                    // plainly stopped and codecReset keeps its value.
                    if ((codec.input instanceof CodecWrapper.CodecMode) && !codec.forceStop && QuirkRegistry.deviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (codec.stopInsteadOfFlush) {
                            Log2.debug(codec.tag, "mMediaCodec.stop()");
                            codec.mediaCodec.stop();
                        } else {
                            Log2.debug(codec.tag, "mMediaCodec.flush()");
                            codec.mediaCodec.flush();
                        }
                        codec.codecReset = true;
                    } else {
                        Log2.debug(codec.tag, "mMediaCodec.stop()");
                        codec.mediaCodec.stop();
                    }
                }
                stopTask.run();
                // The state is read after stopTask has run and is saved before setState overwrites
                // it, because the restart checks below need the earlier value.
                CodecWrapper.CodecState state = codec.state;
                if (state == CodecWrapper.CodecState.PENDING_RELEASE) {
                    codec.release();
                } else {
                    // When codecReset is true, as the flush-or-stop branch above sets it, reset()
                    // is skipped.
                    if (!codec.codecReset) {
                        codec.reset();
                    }
                    codec.setState(CodecWrapper.CodecState.CONFIGURED);
                    // Example: a saved PENDING_START_PAUSED leads to CONFIGURED, then start(),
                    // then pause(); a saved PENDING_START ends after start().
                    if (state == CodecWrapper.CodecState.PENDING_START || state == CodecWrapper.CodecState.PENDING_START_PAUSED) {
                        codec.start();
                        if (state == CodecWrapper.CodecState.PENDING_START_PAUSED) {
                            codec.pause();
                        }
                    }
                }
                return;
            default:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) arg1, (Format) arg2, (DecoderReuseEvaluation) arg3);
                return;
        }
    }
}
