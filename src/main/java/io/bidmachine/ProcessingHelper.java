/*
 * Combines unrelated single-method roles in one stateless final class. As an Executable it
 * forwards a click to an AdProcessCallback, and as a ListenerSet.Event it hands each
 * Player.Listener to z_2.x. As a w8.w_2.a_2 it turns a proto serialization carrying the XAesGcmKey
 * type URL into a parameters object. Two static helpers append text and forward it with codes, or
 * release a resource according to its runtime type. Because no fields are kept, one instance can
 * serve every role at once.
 */
package io.bidmachine;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.z_2;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Shared implementation of several small callbacks and static helpers.
 */
public final class ProcessingHelper implements Executable, ListenerSet.Event, w8.w_2.a_2 {

    /**
     * Appends the text to the builder and passes the builder's contents on together with the two codes and the label.
     */
    public static void appendAndLog(int firstCode, int secondCode, String text, String label, StringBuilder stringBuilder) {
        stringBuilder.append(text);
        // The whole builder is forwarded, so any text already in it comes before the appended
        // part.
        sg.bigo.ads.common.t.a_2.a(firstCode, secondCode, label, stringBuilder.toString());
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        // A null resource matches none of the type checks and ends in the IllegalArgumentException
        // at the bottom.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) resource;
            // The common pool is shared across the process and ignores shutdown, so it is left
            // alone.
            if (service == ForkJoinPool.commonPool()) {
                return;
            }
            boolean terminated = service.isTerminated();
            if (terminated) {
                return;
            }
            service.shutdown();
            boolean interrupted = false;
            do {
                if (terminated) break;
                try {
                    // Waits in one-day slices; a timeout returns false and the loop simply waits
                    // again until termination is reported.
                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                }
                catch (InterruptedException e) {
                    if (interrupted) continue;
                    // On the first interrupt, pending work is cancelled with shutdownNow; later
                    // interrupts are ignored and waiting continues.
                    service.shutdownNow();
                    interrupted = true;
                }
            } while (true);
            if (!interrupted) return;
            // Restore the interrupt status swallowed while waiting for termination
            Thread.currentThread().interrupt();
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else {
            if (!(resource instanceof MediaDrm)) throw new IllegalArgumentException();
            ((MediaDrm) resource).release();
        }
    }

    @Override
    public n8.q_2 a(w8.F_2 serialization) throws GeneralSecurityException {
        B8.A_2 protoSerialization = serialization.b;
        String typeUrl = "type.googleapis.com/google.crypto.tink.XAesGcmKey";
        // The type URL is checked before any parsing, and the mismatching URL is included in the
        // message.
        if (!protoSerialization.E().equals(typeUrl)) {
            StringBuilder message = new StringBuilder("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ");
            message.append(protoSerialization.E());
            throw new IllegalArgumentException(message.toString());
        }
        B8.L_2 parameters;
        try {
            // Parses the F() bytes as B8.L_2 with the object from n_2.a(); a protobuf error is
            // rethrown as GeneralSecurityException so callers handle one checked type.
            parameters = B8.L_2.D(protoSerialization.F(), com.google.crypto.tink.shaded.protobuf.n_2.a());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
        }
        // The version check runs after parsing, so malformed bytes fail with the parse error
        // first.
        if (parameters.B() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        // Built from D() mapped through p8.u_2.b and from B() of the parsed A() sub-message.
        return o8.O_2.b(p8.u_2.b(protoSerialization.D()), parameters.A().B());
    }

    @Override
    public void execute(Object object) {
        ((AdProcessCallback) object).processClicked();
    }

    @Override
    public void invoke(Object object) {
        // The cast is unchecked, so the listener set must hold only Player.Listener objects or a
        // ClassCastException is thrown.
        z_2.x((Player.Listener) object);
    }
}
