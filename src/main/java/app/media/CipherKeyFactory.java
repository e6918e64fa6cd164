/*
 * Holds a mix of static helpers and callbacks, and kind matters only to invoke, which chooses the
 * current listener type for 0 and the legacy one otherwise. The build function picks a
 * provider-backed AEAD or a fallback AEAD depending on whether a cipher can be created. The frame
 * predicate delegates to the MP3 extractor. The static helpers compute a map entry's encoded size,
 * repeat an equals sign, append hex, create a synchronized list and write a debug log line.
 */
package app.media;

import android.util.Log;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.MapEntry;

import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.aead.PrefixedKey;
import app.bytes.ByteSequence;
import app.ciphers.CipherSource;
import app.ciphers.ProviderAead;
import app.fallback.FallbackAead;
import app.keycore.BaseKey;
import app.keyserial.PrimitiveBuilder;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class CipherKeyFactory implements EventHandler, LegacyEventHandler, Id3Decoder.FramePredicate, PrimitiveBuilder.BuildFunction {
    public final int kind;

    /**
     * Only kind is kept; the object arguments are discarded.
     */
    public CipherKeyFactory(int key, Object obj, Object obj2) {
        this.kind = key;
    }

    public CipherKeyFactory(int i) {
        this.kind = i;
    }

    public static int computeEntrySize(Map.Entry entry, MapEntry.Builder builder, int i, int key) {
        // Sets the entry's value on the passed builder before building, so the builder still holds
        // that value afterwards; the encoded size uses field number i, and key is added to it.
        return CodedOutputStream.computeMessageSize(i, builder.setValue(entry.getValue()).build()) + key;
    }

    public static String repeatEquals(int i) {
        // Negative counts throw. A count of 0 returns the empty string and 1 returns a single sign
        // without a builder. Larger counts fill a builder sized to the count, so 3 yields three
        // signs.
        if (i < 0) {
            throw new IllegalArgumentException(MessageBuilder.appendIntToString(i, "count is negative: "));
        } else if (i == 0) {
            return "";
        } else {
            if (i == 1) {
                return "=";
            }
            if (1 <= Integer.MAX_VALUE / i) {
                StringBuilder sb = new StringBuilder(i);
                for (int i2 = 0; i2 < i; i2++) {
                    sb.append("=");
                }
                return sb.toString();
            }
            throw new OutOfMemoryError(com.appsflyer.internal.k_2.c(i, "Repeating 1 bytes String ", " times will produce a String exceeding maximum size."));
        }
    }

    public static String appendHex(int i, StringBuilder sb) {
        // Appends i as lowercase hex with no leading zeros, then returns the whole buffer;
        // appending 255 to "x=" gives "x=ff".
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public static List newSynchronizedList() {
        // Each single call on the list is synchronized, but iterating it still needs manual
        // locking on the list itself.
        return Collections.synchronizedList(new ArrayList());
    }

    public static void logDebug(int i, String str, String str2) {
        // str2 is the log tag, and the message is str followed by i.
        Log.d(str2, new StringBuilder(str).append(i).toString());
    }

    // Uses the fallback implementation when no cipher can be created.
    @Override
    public Object build(BaseKey key) throws GeneralSecurityException {
        PrefixedKey prefixedKey = (PrefixedKey) key;
        try {
            // This cipher only tests that one can be created and is then discarded; a second
            // cipher is created below just to read its provider, and an exception at that point
            // propagates instead of falling back.
            CipherSource.newCipher();
        } catch (GeneralSecurityException unused) {
            return new FallbackAead(((ByteSequence) prefixedKey.keyBytes.bytes).toArray(), prefixedKey.outputPrefix.toArray());
        }
        return new ProviderAead(((ByteSequence) prefixedKey.keyBytes.bytes).toArray(), prefixedKey.outputPrefix.toArray(), CipherSource.newCipher().getProvider());
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.b(i, i2, i3, i4, i5);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((LegacyPlaybackListener) obj).getClass();
                return;
        }
    }
}
