/*
 * Implements three conversions: a Bundle back into a track SelectionOverride, an HMAC key into a
 * proto key serialization, and an AES-style key into an AEAD primitive. Serialization nests the
 * tag size and hash type into params, then params and raw key bytes into the key proto. It returns
 * those bytes with the HMAC type URL, SYMMETRIC material type and a prefix type mapped from the
 * variant. The primitive factory picks its implementation by probing cipher availability. No
 * fields are kept between calls.
 */
package app.crypto;

import android.os.Bundle;

import com.explorestack.protobuf.MapField;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import core.SecretKeyAccess;

import aead.AeadKey;

import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;

import functions.ParameterConverter;

import internal.CipherSupport;
import internal.ProviderAead;

import keys.Key;

import mac.HmacKey;
import mac.HmacParameters;

import mapping.HmacProtoMapping;

import serialization.AdRenderButtons;
import serialization.KeySerialization;
import serialization.ProtoKeySerialization;

import proto.HashType;
import proto.HmacKeyProto;
import proto.HmacParams;
import proto.KeyData;

import subtle.FallbackAead;

import util.Bytes;

public final class HmacKeySerializer implements AdRenderButtons.PrimitiveFactory, ParameterConverter, KeySerialization.KeyToProto {
    /**
     * One step of a rolling hash: hashStep(0.0f, 3, 31) gives (0 + 3) * 31 = 93, because 0.0f
     * hashes to 0.
     */
    public static int hashStep(float f, int hash, int multiplier) {
        return (Float.hashCode(f) + hash) * multiplier;
    }

    /**
     * Iterates the entries of the map view that getMap returns.
     */
    public static Iterator entryIterator(MapField field) {
        return field.getMap().entrySet().iterator();
    }

    @Override // functions.ParameterConverter
    public Object apply(Object obj) {
        return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
    }

    @Override // serialization.KeySerialization.KeyToProto
    public ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException {
        // This token is required to read the raw secret bytes further down.
        SecretKeyAccess access = SecretKeyAccess.INSTANCE;
        HmacKey from = (HmacKey) key;
        GeneratedMessageLite.Builder keyBuilder = HmacKeyProto.newBuilder();
        HmacParameters parameters = from.parameters;
        GeneratedMessageLite.Builder paramsBuilder = HmacParams.newBuilder();
        int tagSize = parameters.tagSizeBytes;
        // copyOnWrite must precede each direct setter; otherwise the setter could alter a message
        // already returned by an earlier build().
        paramsBuilder.copyOnWrite();
        HmacParams.setTagSize((HmacParams) paramsBuilder.instance, tagSize);
        // Maps the hash type to its proto enum through the shared HASH_TYPES table.
        HashType hashType = HmacProtoMapping.HASH_TYPES.toProtoEnum(parameters.hashType);
        paramsBuilder.copyOnWrite();
        HmacParams.setHash((HmacParams) paramsBuilder.instance, hashType);
        HmacParams params = (HmacParams) paramsBuilder.build();
        keyBuilder.copyOnWrite();
        HmacKeyProto.setParams((HmacKeyProto) keyBuilder.instance, params);
        byte[] keyBytes = from.keyBytes.toByteArray(access);
        ByteString.f_2 keyValue = ByteString.e(0, keyBytes.length, keyBytes);
        keyBuilder.copyOnWrite();
        HmacKeyProto.setKeyValue((HmacKeyProto) keyBuilder.instance, keyValue);
        // The nested proto is serialized once and used as the value of the key serialization.
        ByteString.f_2 serializedKey = ((HmacKeyProto) keyBuilder.build()).toByteString();
        KeyData.KeyMaterialType materialType = KeyData.KeyMaterialType.SYMMETRIC;
        HmacParameters.Variant variant = from.parameters.variant;
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", serializedKey, materialType,
                HmacProtoMapping.OUTPUT_PREFIX_TYPES.toProtoEnum(variant), from.idRequirement);
    }

    @Override // serialization.AdRenderButtons.PrimitiveFactory
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        AeadKey aeadKey = (AeadKey) key;
        try {
            // Probe whether the cipher is available; fall back if it is not.
            CipherSupport.getCipher();
        } catch (GeneralSecurityException e) {
            // The fallback gets copies of the key bytes and output prefix but no provider.
            return new FallbackAead(((Bytes) aeadKey.keyBytes.bytes).toByteArray(), aeadKey.outputPrefix.toByteArray());
        }
        // getCipher is called a second time on success, and only its provider is kept.
        Cipher cipher = CipherSupport.getCipher();
        return new ProviderAead(((Bytes) aeadKey.keyBytes.bytes).toByteArray(), aeadKey.outputPrefix.toByteArray(),
                cipher.getProvider());
    }
}
