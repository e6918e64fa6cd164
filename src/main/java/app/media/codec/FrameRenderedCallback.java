/*
 * Forwards MediaCodec frame-rendered events to a VideoRenderer.FrameCallback. Before API 30 the
 * event is posted to the front of the callback's handler queue, ahead of pending messages; from
 * API 30 the callback runs directly within this call. nanoTime is not used.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import util.Platform;
import video.VideoRenderer;

public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public final androidx.media3.exoplayer.mediacodec.a_2 adapter;
    public final VideoRenderer.FrameCallback listener;

    public FrameRenderedCallback(androidx.media3.exoplayer.mediacodec.a_2 adapter, VideoRenderer.FrameCallback listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // getClass fails fast with NullPointerException if no adapter was supplied.
        this.adapter.getClass();
        VideoRenderer.FrameCallback callback = this.listener;
        if (Platform.sdkInt < 30) {
            // Pass the 64-bit timestamp as two ints through the handler.
            Handler handler = callback.handler;
            // Example: 5,000,000,000 µs gives arg1 1 and arg2 705032704, so rebuilding needs arg2
            // treated as unsigned.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            callback.onFrameRendered(presentationTimeUs);
        }
    }
}
