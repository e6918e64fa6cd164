/*
 * Collects several small callbacks under one class, and kind matters only to invoke, where 0 means
 * a current playback listener and anything else a legacy one. The build function turns a salted
 * key into a SaltedAead after checking the salt size. The other members forward a DRM
 * keys-restored event, supply a value from a dependency scope, compute an encoded size and
 * concatenate strings.
 */
package app.media;

import com.explorestack.protobuf.CodedOutputStream;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.security.GeneralSecurityException;
import java.util.List;

import app.actions.ActionHandler;
import app.aead.SaltedKey;
import app.bytes.ByteSequence;
import app.ciphers.SaltedAead;
import app.components.DependencyScope;
import app.components.ValueFactory;
import app.keycore.BaseKey;
import app.keyserial.PrimitiveBuilder;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class SaltValidatingKeyFactory implements EventHandler, ValueFactory, LegacyEventHandler, Consumer, PrimitiveBuilder.BuildFunction, ActionHandler {
    public final int kind;

    /**
     * Only kind is kept; both object arguments are discarded.
     */
    public SaltValidatingKeyFactory(int key, Object obj, Object obj2) {
        this.kind = key;
    }

    public SaltValidatingKeyFactory(int i) {
        this.kind = i;
    }

    public static int computeSize(int i, int i2, int key, int i4) {
        // Adds the varint byte length of i to the three other counts; for i = 300, which takes two
        // bytes, with 1, 2 and 3, the result is 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + key + i4;
    }

    public static StringBuilder concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        // Returns null for any list input.
        return null;
    }

    @Override
    public Object provide(DependencyScope scope) {
        return FirebaseSessionsRegistrar.a(scope);
    }

    @Override
    public Object build(BaseKey key) throws GeneralSecurityException {
        SaltedKey saltedKey = (SaltedKey) key;
        // Accepts salt sizes from 8 through 12 inclusive; a size of 7 or 13 ends in
        // GeneralSecurityException, while 12 builds the cipher from the key bytes, the output
        // prefix and the salt size.
        if (saltedKey.parameters.saltSize >= 8 && saltedKey.parameters.saltSize <= 12) {
            return new SaltedAead(((ByteSequence) saltedKey.keyBytes.bytes).toArray(), saltedKey.outputPrefix, saltedKey.parameters.saltSize);
        }
        throw new GeneralSecurityException("invalid salt size");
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
