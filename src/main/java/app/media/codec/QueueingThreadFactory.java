/*
 * Each get call creates a new, unstarted HandlerThread named by passing id and a fixed prefix to
 * a_2.h.
 */
package app.media.codec;

import android.os.HandlerThread;

import functional.ValueSupplier;

public final class QueueingThreadFactory implements ValueSupplier {
    public final int id;

    public QueueingThreadFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        return new HandlerThread(androidx.media3.exoplayer.mediacodec.a_2.h(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
