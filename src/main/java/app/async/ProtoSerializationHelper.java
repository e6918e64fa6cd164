/*
 * Groups unrelated converters in one class: string-building helpers, a Bundle-to-Cue converter, a
 * media codec scorer and three Tink protobuf conversions. Envelope AEAD parameters and AES-GCM-SIV
 * keys are written to protobuf form with their type URL, while AES-CMAC parameters are read back
 * from a key template after its type URL is checked. Each interface method casts its argument to
 * the one concrete type it handles.
 */
package app.async;

import aead.EnvelopeParameters;
import aead.EnvelopeProtos;
import aead.SivKey;

import android.os.Bundle;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import crypto.AccessToken;
import crypto.CryptoParameters;

import functional.ParameterConverter;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.security.GeneralSecurityException;

import keys.CryptoKey;
import keyutil.PrefixConverter;
import mac.CmacSettings;
import macutil.VariantConverter;
import proto.CmacParamsProto;
import proto.KeyDataProto;
import proto.SivKeyProto;
import proto.TemplateProto;
import serialization.KeyEncoding;
import serialization.KeyProto;
import serialization.ParameterDecoding;
import serialization.ParameterEncoding;
import serialization.ParametersProto;

public final class ProtoSerializationHelper implements ParameterConverter, ParameterEncoding.Handler, ParameterDecoding.Handler,
        MediaCodecUtil.f_2, KeyEncoding.KeySerializer {

  /**
   * Joins the parts in order, printing the ints in decimal; for example ("a", 3, "b", 4, "c")
   * gives "a3b4c".
   */
  public static String concatWithInts(String string, int v1, String s2, int v2, String s3) {
    return new StringBuilder(string).append(v1).append(s2).append(v2).append(s3).toString();
  }

  /**
   * Appends onto the caller's builder, so the returned string also includes whatever the builder
   * held before, and the builder keeps the new text.
   */
  public static String appendFour(StringBuilder builder, String s1, String s2, String s3, String s4) {
    builder.append(s1);
    builder.append(s2);
    builder.append(s3);
    builder.append(s4);
    return builder.toString();
  }

  /**
   * Writes the boolean as "true" or "false" followed by the text; true with " done" appends "true
   * done".
   */
  public static String appendBoolean(StringBuilder builder, boolean value, String text) {
    builder.append(value);
    builder.append(text);
    return builder.toString();
  }

  @Override
  public Object apply(Object object) {
    return Cue.fromBundle((Bundle)object);
  }

  /**
   * Fails with ClassCastException unless the parameters are EnvelopeParameters; the output prefix
   * comes from their variant.
   */
  @Override
  public ParametersProto serializeParameters(CryptoParameters parameters) throws GeneralSecurityException {
    EnvelopeParameters params = (EnvelopeParameters)parameters;
    TemplateProto.Builder builder = TemplateProto.newBuilder();
    builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
    builder.setValue(EnvelopeProtos.toFormat(params).toByteString());
    builder.setOutputPrefix(EnvelopeProtos.toPrefixType(params.variant));
    return ParametersProto.create(builder.c());
  }

  @Override
  public KeyProto serializeKey(CryptoKey key) throws GeneralSecurityException {
    AccessToken variant = AccessToken.INSTANCE;
    SivKey sivKey = (SivKey)key;
    com.google.crypto.tink.shaded.protobuf.w_2.a_2 builder = SivKeyProto.newBuilder();
    // The secret is read with the shared AccessToken instance and then wrapped whole, from offset
    // 0 to its length.
    byte[] keyBytes = sivKey.secret.toByteArray(variant);
    com.google.crypto.tink.shaded.protobuf.h_2.f_2 valueBytes = com.google.crypto.tink.shaded.protobuf.h_2.e(0, keyBytes.length, keyBytes);
    builder.g();
    SivKeyProto.setKeyValue((SivKeyProto)builder.c, valueBytes);
    // The key is marked as symmetric material, and its prefix type and ID requirement come from
    // the key's parameters variant and idRequirement.
    return KeyProto.create(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            ((SivKeyProto)builder.c()).toByteString(),
            KeyDataProto.MaterialType.SYMMETRIC,
            PrefixConverter.toPrefixType(sivKey.parameters.variant),
            sivKey.idRequirement);
  }

  @Override
  public CryptoParameters parseParameters(ParametersProto proto) throws GeneralSecurityException {
    TemplateProto keyProto = proto.keyTemplate;
    // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException, so a
    // caller that catches only the latter will not catch it.
    if (!keyProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
      throw new IllegalArgumentException(
              "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + keyProto.getTypeUrl());
    }
    CmacParamsProto params;
    // Malformed template bytes surface as a GeneralSecurityException with the parse error as its
    // cause.
    try {
      params = CmacParamsProto.parseFrom(keyProto.getValue(), com.google.crypto.tink.shaded.protobuf.o_2.a());
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
    }
    // Key size and tag size come from the parsed proto, while the variant comes from the
    // template's output prefix.
    CmacSettings.Builder builder = CmacSettings.builder();
    builder.setKeySize(params.getKeySize());
    builder.setTagSize(params.getParams().getTagSize());
    builder.variant = VariantConverter.fromPrefix(keyProto.getOutputPrefix());
    return builder.build();
  }

  @Override
  public int getScore(Object format) {
    return MediaCodecUtil.c((MediaCodecInfo)format);
  }
}
