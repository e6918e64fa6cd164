/*
 * Gathers several unrelated callback implementations in one class: a cache-key builder, a decoder
 * that rebuilds an o_2 from a Bundle, a parser that turns a serialized ChaCha20-Poly1305 key
 * record into a ChaChaKey, an ad-process callback and a listener notifier, plus two static list
 * helpers. The members share no state, and each method works only on its arguments, so any
 * instance serves as well as another.
 */
package app.core;

import access.AccessToken;
import aead.ChaChaKey;
import aead.ChaChaParameters;
import android.os.Bundle;

import camera.EntryBuilder;

import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.p_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;

import keys.ParsedKey;
import listeners.ListenerRegistry;
import player.PlayerListener;
import proto.ChaChaKeyProto;
import proto.OutputPrefix;
import secrets.SecretBytes;
import serialization.KeyParsers;
import serialization.SerializedKey;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheKeyParser
    implements CacheKeyFactory,
        f_2.a_2,
        Executable,
        KeyParsers.Parser,
        ListenerRegistry.Notifier {

    /**
     * Appends the finished builder to the caller's list and hands back a fresh, empty
     * EntryBuilder, so the caller can add one entry and start the next in a single expression.
     */
    public static EntryBuilder addToList(ArrayList arrayList, EntryBuilder builder) {
        arrayList.add(builder);
        return new EntryBuilder();
    }

    /**
     * Copies before wrapping, so later changes to the passed list do not show through the returned
     * read-only view.
     */
    public static List unmodifiable(List list) {
        ArrayList arrayList = new ArrayList(list);
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegates to the static factory helper; this class adds no key logic of its own.
        return CacheKeyFactory.a(dataSpec);
    }

    /**
     * Each of the four nested bundles is optional. An absent one yields the matching static
     * default, and a present one goes through that type's static decoder. A missing top-level id
     * becomes the empty string, and the third constructor argument is always null.
     */
    @Override
    public f_2 d(Bundle bundle) {
        o_2.d_2 configuration;
        p_2 metadata;
        o_2.b settings;
        o_2.g_2 requestData;
        String id = bundle.getString(o_2.i, "");
        id.getClass();
        Bundle bundle2 = bundle.getBundle(o_2.j);
        if (bundle2 == null) {
            configuration = o_2.d_2.g;
        } else {
            configuration = (o_2.d_2)o_2.d_2.m.d(bundle2);
        }
        Bundle bundle3 = bundle.getBundle(o_2.k);
        if (bundle3 == null) {
            metadata = p_2.J;
        } else {
            metadata = (p_2)p_2.r0.d(bundle3);
        }
        Bundle bundle4 = bundle.getBundle(o_2.l);
        if (bundle4 == null) {
            settings = o_2.b.n;
        } else {
            settings = (o_2.b)o_2.a_2.m.d(bundle4);
        }
        Bundle bundle5 = bundle.getBundle(o_2.m);
        if (bundle5 == null) {
            requestData = o_2.g_2.d;
        } else {
            requestData = (o_2.g_2)o_2.g_2.h.d(bundle5);
        }
        return new o_2(id, settings, null, configuration, metadata, requestData);
    }

    @Override
    public ParsedKey parse(SerializedKey serializedKey) throws GeneralSecurityException {
        AccessToken access = AccessToken.DEFAULT;
        if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            ChaChaParameters.Variant variant;
            ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // This exception is thrown inside the try but is not an
            // InvalidProtocolBufferException, so it propagates unchanged.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefix outputPrefix = serializedKey.outputPrefixType;
            // Ordinals map as 1 to TINK, 2 and 4 to CRUNCHY, and 3 to NO_PREFIX. Any other
            // ordinal, such as 0, is rejected, with the prefix's wire number in the message.
            switch (outputPrefix.ordinal()){
                case 2:
                case 4:
                    variant = ChaChaParameters.Variant.CRUNCHY;
                    break;
                case 1:
                    variant = ChaChaParameters.Variant.TINK;
                    break;
                case 3:
                    variant = ChaChaParameters.Variant.NO_PREFIX;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
            }
            // The raw key bytes are copied into SecretBytes under the default access token.
            ChaChaKey key = ChaChaKey.create(variant, SecretBytes.copyOf(keyProto.getKeyValue().o(), access), serializedKey.idRequirement);
            return key;
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * Casts to AdProcessCallback, so any other argument type fails with ClassCastException.
     */
    @Override
    public void execute(Object object) {
        ((AdProcessCallback)object).processFinished();
    }

    /**
     * The only effect is the cast: a non-listener fails with ClassCastException, and null fails
     * with NullPointerException from getClass.
     */
    @Override
    public void invoke(Object object) {
        ((PlayerListener)object).getClass();
    }


}
