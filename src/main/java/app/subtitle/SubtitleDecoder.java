/*
 * Recycles a fixed pool of ten input buffers and two output buffers through the subtitle decoding
 * pipeline. A caller takes the one pending input buffer from dequeueInputBuffer, fills it, and
 * hands it back through queueInputBuffer, which numbers it and places it in a priority queue.
 * dequeueOutputBuffer then takes due buffers in queue order, runs the subclass's decode on them,
 * and wraps any pending output in a SingleCueSubtitle. Output buffers return to the pool through
 * OutputBuffer.d.
 */
package app.subtitle;

import text.SubtitleInputBuffer;
import text.SubtitleOutputBuffer;
import text.TextDecoder;

import util.Assertions;
import util.Util2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Base class for subtitle decoders.
 */
public abstract class SubtitleDecoder implements TextDecoder {

    /**
     * Input buffers leave this deque as pendingInputBuffer, then go into the priority queue or
     * straight back here, and return here once dequeueOutputBuffer or flush is done with them.
     */
    public final ArrayDeque<InputBuffer> availableInputBuffers;
    /**
     * When this deque is empty, dequeueOutputBuffer returns null before touching any queued input.
     */
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Ordered by InputBuffer.compareTo: buffers where c(4) is true come last, and the rest are
     * ordered by f, then by sequence number.
     */
    public final PriorityQueue<InputBuffer> queuedInputBuffers;
    @Nullable
    public InputBuffer pendingInputBuffer;
    /**
     * Incremented once per queued buffer, so buffers with equal f come out in the order they were
     * queued; flush resets it to 0.
     */
    public long nextSequenceNumber;
    /**
     * Buffers whose f exceeds this value stay queued; it is set by setPositionUs and reset by
     * flush.
     */
    public long positionUs;

    public SubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i2 = 0; i2 < 10; i2++) {
            this.availableInputBuffers.add(new InputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i3 = 0; i3 < 2; i3++) {
            // The owner links each output buffer back to this decoder, so its d method can return
            // it to availableOutputBuffers.
            BufferOwner owner = new BufferOwner(this, 0);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = owner;
            this.availableOutputBuffers.add(outputBuffer);
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws DecoderException {
        // Only the buffer last returned by dequeueInputBuffer may be queued.
        Assertions.checkArgument(inputBuffer == this.pendingInputBuffer);
        InputBuffer subtitleInputBuffer = (InputBuffer) inputBuffer;
        // Buffers with c(Integer.MIN_VALUE) true go straight back to the pool, get no sequence
        // number and are never decoded.
        if (subtitleInputBuffer.c(Integer.MIN_VALUE)) {
            subtitleInputBuffer.d();
            this.availableInputBuffers.add(subtitleInputBuffer);
        } else {
            // With nextSequenceNumber at 3, this buffer gets 3 and the next one queued gets 4.
            subtitleInputBuffer.sequenceNumber = this.nextSequenceNumber;
            this.nextSequenceNumber++;
            this.queuedInputBuffers.add(subtitleInputBuffer);
        }
        this.pendingInputBuffer = null;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!this.queuedInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = (InputBuffer) this.queuedInputBuffers.peek();
            int i2 = Util2.apiLevel;
            // The loop stops at the first queued buffer whose f exceeds positionUs. With
            // positionUs at 1000 and queued f values of 500 and 1500, only the 500 buffer is
            // taken, and 1500 waits for a later setPositionUs.
            if (inputBuffer.f > this.positionUs) {
                break;
            }
            inputBuffer = (InputBuffer) this.queuedInputBuffers.poll();
            // A c(4) buffer is not decoded; an output buffer marked with a(4) is returned at once.
            if (inputBuffer.c(4)) {
                SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst();
                subtitleOutputBuffer.a(4);
                inputBuffer.d();
                this.availableInputBuffers.add(inputBuffer);
                return subtitleOutputBuffer;
            }
            decode(inputBuffer);
            // With no pending output, the input is recycled and the loop moves on to the next due
            // buffer.
            if (hasPendingOutput()) {
                SingleCueSubtitle subtitle = createSubtitle();
                SubtitleOutputBuffer subtitleOutputBuffer2 = (SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst();
                // The subtitle is stamped with the input buffer's f.
                subtitleOutputBuffer2.setContent(inputBuffer.f, subtitle, Long.MAX_VALUE);
                inputBuffer.d();
                this.availableInputBuffers.add(inputBuffer);
                return subtitleOutputBuffer2;
            }
            inputBuffer.d();
            this.availableInputBuffers.add(inputBuffer);
        }
        // Null here means no queued buffer was due, or none of the due buffers produced output.
        return null;
    }

    @Override
    @Nullable
    public final Object dequeueInputBuffer() throws DecoderException {
        // Callers must queue the previous buffer before asking for another.
        Assertions.checkState(this.pendingInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        InputBuffer inputBuffer = (InputBuffer) this.availableInputBuffers.pollFirst();
        this.pendingInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are not reclaimed here; only queued and pending input
        // buffers are.
        this.nextSequenceNumber = 0L;
        this.positionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = (InputBuffer) this.queuedInputBuffers.poll();
            int i2 = Util2.apiLevel;
            inputBuffer.d();
            this.availableInputBuffers.add(inputBuffer);
        }
        InputBuffer inputBuffer2 = this.pendingInputBuffer;
        if (inputBuffer2 != null) {
            inputBuffer2.d();
            this.availableInputBuffers.add(this.pendingInputBuffer);
            // Clearing this lets dequeueInputBuffer pass its state check again after a flush.
            this.pendingInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public final void setPositionUs(long j2) {
        this.positionUs = j2;
    }

    /**
     * Decodes the given input buffer.
     */
    public abstract void decode(InputBuffer subtitleInputBuffer);

    /**
     * Returns whether decoded output is waiting to be returned.
     */
    public abstract boolean hasPendingOutput();

    /**
     * Creates a subtitle from the decoder's current cues.
     */
    public abstract SingleCueSubtitle createSubtitle();

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public BufferOwner owner;

        @Override
        public final void d() {
            // Outside the constructor, this is the only path shown that adds buffers back to
            // availableOutputBuffers; it clears fields b and d first.
            SubtitleDecoder subtitleDecoder = (SubtitleDecoder) this.owner.target;
            subtitleDecoder.getClass();
            this.b = 0;
            this.d = null;
            subtitleDecoder.availableOutputBuffers.add(this);
        }
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {

        public long sequenceNumber;

        @Override
        public final int compareTo(Object o2) {
            SubtitleDecoder.InputBuffer inputBuffer = (SubtitleDecoder.InputBuffer) o2;
            // Buffers where c(4) is true sort after all others, whatever their f.
            if (c(4) != inputBuffer.c(4)) {
                return c(4) ? 1 : -1;
            }
            long j2 = this.f - inputBuffer.f;
            if (j2 == 0) {
                // When f values are equal, sequenceNumber decides; f 200 with sequence 5 against f
                // 200 with sequence 3 gives a positive result, so sequence 3 comes first.
                j2 = this.sequenceNumber - inputBuffer.sequenceNumber;
                if (j2 == 0) {
                    return 0;
                }
            }
            // Only the sign of the long difference is returned, so it is never cast down to an
            // int.
            return (j2 <= 0) ? -1 : 1;
        }
    }
}
