/*
 * Turns ChaCha parameters into a serialized key template. The parameters are cast, then a template
 * is built with a fixed type URL, an empty default key-format payload and an output prefix taken
 * from the variant. The result is wrapped as SerializedParameters.
 */
package app.crypto.keys;

import aead.ChaChaParameters;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import keyproto.ChaChaKeyFormatProto;
import keyproto.KeyTemplateProto;

import keys.KeyParameters;

import prefixes.PrefixTypeConverter;

import serialization.ParameterSerializers;
import serialization.SerializedParameters;

public final class ChaCha20Poly1305KeyFactory implements ParameterSerializers.SerializeFunction {

    /**
     * Puts two entries into the raw map in one call: keyDetail under keyName, then keyValue boxed
     * under nextKeyName; if the two names are equal, the second put replaces the first.
     */
    public static void putPair(HashMap map, String keyName, Integer keyDetail, int keyValue, String nextKeyName) {
        map.put(keyName, keyDetail);
        map.put(nextKeyName, keyValue);
    }

    @Override // serialization.ParameterSerializers.SerializeFunction
    public SerializedParameters serialize(KeyParameters parameters) throws GeneralSecurityException {
        // Any other KeyParameters type throws ClassCastException here, before any builder work.
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        KeyTemplateProto.Builder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        templateBuilder.setValue(ChaChaKeyFormatProto.getDefaultInstance().toByteString());
        templateBuilder.setOutputPrefixType(PrefixTypeConverter.toProtoPrefix(chaChaParameters.variant));
        return SerializedParameters.create(templateBuilder.build());
    }
}
