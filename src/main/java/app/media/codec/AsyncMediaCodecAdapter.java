/*
 * Runs MediaCodec input calls on a dedicated HandlerThread instead of the caller's thread.
 * queueInputBuffer, queueSecureInputBuffer and setParameters turn their arguments into messages
 * (what 1, 2 and 4), which the handler built in start executes against the codec. Buffer arguments
 * travel in MessageParams objects taken from a static pool and returned once handled. Codec
 * failures on that thread are parked in pendingException and rethrown by maybeThrowException at
 * the start of the next queue or setParameters call. start must come before those calls, since
 * handler stays null until then.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

import decoder.CryptoData;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import util.Condition;
import util.Platform;

@RequiresApi(23)
public final class AsyncMediaCodecAdapter implements BufferEnqueuer {
    /**
     * Static, so every adapter shares the recycled MessageParams. Callers take from it in
     * acquireParams and the handler thread puts back after each message, both synchronized on the
     * deque itself.
     */
    @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
    public static final ArrayDeque<MessageParams> paramsPool = new ArrayDeque<>();
    /**
     * Held on the handler thread around queueSecureInputBuffer; being static, it serializes secure
     * queueing across all adapter instances.
     */
    public static final Object paramsLock = new Object();
    /**
     * Null until start runs; every queue, setParameters and flush call dereferences it.
     */
    public Handler handler;
    /**
     * Set by start after the handler exists and cleared by shutdown; flush skips all work while it
     * is false.
     */
    public boolean started;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    /**
     * Closed by flush on the caller thread and opened by message 3 on the handler thread, forming
     * the flush handshake.
     */
    public final Condition conditionVariable;
    /**
     * Holds at most one failure from the handler thread until maybeThrowException takes it.
     */
    public final AtomicReference<RuntimeException> pendingException;

    /**
     * Carries one queue call's arguments to the handler thread. Instances are reused, so every
     * field, and cryptoInfo's arrays where large enough, is overwritten on each acquire.
     */
    public static final class MessageParams {
        public int flags;
        public int index;
        public int offset;
        public long presentationTimeUs;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }

    public AsyncMediaCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
        Condition condition = new Condition();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.conditionVariable = condition;
        this.pendingException = new AtomicReference<>();
    }

    // Takes a pooled instance if one is free, else makes a new one.
    public static MessageParams acquireParams() {
        ArrayDeque<MessageParams> pool = paramsPool;
        MessageParams params;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return pool.removeFirst();
            }
            params = new MessageParams();
        }
        // A freshly made instance enters the pool only later, when the handler finishes with it.
        return params;
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs) {
        // Checking first makes a failure from an earlier asynchronous call surface here before
        // more work is queued behind it.
        maybeThrowException();
        MessageParams acquireParams = acquireParams();
        acquireParams.index = index;
        acquireParams.offset = offset;
        acquireParams.presentationTimeUs = presentationTimeUs;
        acquireParams.flags = flags;
        Handler handler = this.handler;
        int sdkInt = Platform.sdkInt;
        // Handled by case 1 of handleMessage, which also returns the params to the pool.
        handler.obtainMessage(1, acquireParams).sendToTarget();
    }

    @Override
    public final void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo.Pattern pattern;
        maybeThrowException();
        MessageParams acquireParams = acquireParams();
        acquireParams.index = index;
        // Secure buffers are always queued from offset 0.
        acquireParams.offset = 0;
        acquireParams.presentationTimeUs = presentationTimeUs;
        acquireParams.flags = flags;
        int numSubSamples = cryptoData.numSubSamples;
        MediaCodec.CryptoInfo cryptoInfo = acquireParams.cryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        int[] clearData = cryptoData.numBytesOfClearData;
        int[] clearDataCopy = cryptoInfo.numBytesOfClearData;
        if (clearData != null) {
            // The pooled array is reused when long enough, else replaced. Example: pooled length 4
            // and new length 2 copies into the first 2 slots and keeps length 4; new length 6
            // allocates a 6-element copy.
            if (clearDataCopy == null || clearDataCopy.length < clearData.length) {
                clearDataCopy = Arrays.copyOf(clearData, clearData.length);
            } else {
                System.arraycopy(clearData, 0, clearDataCopy, 0, clearData.length);
            }
        }
        cryptoInfo.numBytesOfClearData = clearDataCopy;
        int[] encryptedData = cryptoData.numBytesOfEncryptedData;
        int[] encryptedDataCopy = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedData != null) {
            if (encryptedDataCopy == null || encryptedDataCopy.length < encryptedData.length) {
                encryptedDataCopy = Arrays.copyOf(encryptedData, encryptedData.length);
            } else {
                System.arraycopy(encryptedData, 0, encryptedDataCopy, 0, encryptedData.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = encryptedDataCopy;
        byte[] key = cryptoData.key;
        byte[] keyCopy = cryptoInfo.key;
        if (key != null) {
            if (keyCopy == null || keyCopy.length < key.length) {
                keyCopy = Arrays.copyOf(key, key.length);
            } else {
                System.arraycopy(key, 0, keyCopy, 0, key.length);
            }
        }
        // Throws NullPointerException when neither cryptoData nor the pooled object supplies a key
        // array; the iv check below does the same for iv.
        keyCopy.getClass();
        cryptoInfo.key = keyCopy;
        byte[] iv = cryptoData.iv;
        byte[] ivCopy = cryptoInfo.iv;
        if (iv != null) {
            if (ivCopy == null || ivCopy.length < iv.length) {
                ivCopy = Arrays.copyOf(iv, iv.length);
            } else {
                System.arraycopy(iv, 0, ivCopy, 0, iv.length);
            }
        }
        ivCopy.getClass();
        cryptoInfo.iv = ivCopy;
        cryptoInfo.mode = cryptoData.mode;
        // CryptoInfo.Pattern needs API 24, so on API 23 the block pattern from cryptoData is not
        // applied.
        if (Platform.sdkInt >= 24) {
            pattern = new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptBlocks, cryptoData.skipBlocks);
            cryptoInfo.setPattern(pattern);
        }
        // Case 2 of handleMessage performs the secure queue under paramsLock.
        this.handler.obtainMessage(2, acquireParams).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                // Drops every queued message not yet handled; only a message already running on
                // the handler thread still completes.
                handler.removeCallbacksAndMessages(null);
                Condition condition = this.conditionVariable;
                synchronized (condition) {
                    // Closing before posting message 3 ensures the wait below cannot pass on an
                    // open left over from an earlier flush.
                    condition.opened = false;
                }
                // The looper handles one message at a time, so message 3 runs only after any
                // in-progress codec call returns.
                this.handler.obtainMessage(3).sendToTarget();
                synchronized (condition) {
                    while (!condition.opened) {
                        // The loop re-checks opened after each wake-up and leaves only once the
                        // handler thread has opened the condition.
                        condition.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the exception, so callers further up
                // can still see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void maybeThrowException() {
        // getAndSet clears the slot, so each stored exception is thrown exactly once.
        RuntimeException andSet = this.pendingException.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        maybeThrowException();
        Handler handler = this.handler;
        int sdkInt = Platform.sdkInt;
        // Message 4 carries the Bundle itself, not pooled params.
        handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // Flushing first waits for any in-progress codec call on the handler thread before its
            // looper quits.
            flush();
            this.handlerThread.quit();
        }
        // Cleared even when the adapter was never started.
        this.started = false;
    }

    @Override
    public final void start() {
        if (!this.started) {
            HandlerThread thread = this.handlerThread;
            // The thread must be running before getLooper, which waits until the thread's looper
            // has been prepared.
            thread.start();
            this.handler = new Handler(thread.getLooper()) {
                @Override // android.os.Handler
                public final void handleMessage(Message message) {
                    AsyncMediaCodecAdapter adapter = AsyncMediaCodecAdapter.this;
                    MessageParams messageParams = null;
                    // Errors are kept in pendingException; only the first one is stored.
                    switch (message.what) {
                        case 1: {
                            messageParams = (MessageParams) message.obj;
                            int index = messageParams.index;
                            int offset = messageParams.offset;
                            long presentationTimeUs = messageParams.presentationTimeUs;
                            int flags = messageParams.flags;
                            try {
                                adapter.codec.queueInputBuffer(index, 0, offset, presentationTimeUs, flags);
                            } catch (RuntimeException e) {
                                AtomicReference<RuntimeException> atomicReference = adapter.pendingException;
                                while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {}
                            }
                            break;
                        }
                        case 2: {
                            messageParams = (MessageParams) message.obj;
                            int index = messageParams.index;
                            MediaCodec.CryptoInfo cryptoInfo = messageParams.cryptoInfo;
                            long presentationTimeUs = messageParams.presentationTimeUs;
                            int flags = messageParams.flags;
                            try {
                                synchronized (AsyncMediaCodecAdapter.paramsLock) {
                                    adapter.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                                }
                            } catch (RuntimeException e) {
                                AtomicReference<RuntimeException> atomicReference = adapter.pendingException;
                                while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {}
                            }
                            break;
                        }
                        case 3:
                            // Releases the caller blocked in flush.
                            adapter.conditionVariable.open();
                            break;
                        case 4: {
                            Bundle bundle = (Bundle) message.obj;
                            try {
                                adapter.codec.setParameters(bundle);
                            } catch (RuntimeException e) {
                                AtomicReference<RuntimeException> atomicReference = adapter.pendingException;
                                while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {}
                            }
                            break;
                        }
                        default: {
                            AtomicReference<RuntimeException> atomicReference = adapter.pendingException;
                            // An unrecognized what is recorded as an IllegalStateException whose
                            // message is that number.
                            IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                            while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {}
                            break;
                        }
                    }
                    // Only messages 1 and 2 set messageParams, so their params go back to the pool
                    // whether the codec call succeeded or threw.
                    if (messageParams != null) {
                        ArrayDeque<MessageParams> pool = AsyncMediaCodecAdapter.paramsPool;
                        synchronized (pool) {
                            pool.add(messageParams);
                        }
                    }
                }
            };
            this.started = true;
        }
    }
}
