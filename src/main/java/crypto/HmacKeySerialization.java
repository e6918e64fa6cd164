/*
 * Parses serialized Tink HMAC key protos into key objects, alongside small unrelated helpers.
 * parseKey checks the type URL, parses the proto and rejects nonzero versions. It then builds
 * Parameters from key length, tag size, hash and output prefix, and builds key data from the key
 * bytes and ID requirement.
 */
package crypto;

import com.explorestack.protobuf.Struct;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import aead.HmacKey;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.security.GeneralSecurityException;

import serialization.SerializedKey;

public final class HmacKeySerialization implements Executable, serialization.KeyParsers.KeyParser {
  /**
   * Codes 1 and 2 give true, 3 and 4 give false; any other code does not return normally.
   */
  public static boolean isEnabledFlag(int priorityType) {
    switch (priorityType) {
      case 1:
      case 2:
        return true;
      case 3:
      case 4:
        return false;
    }
    throw null;
  }

  /**
   * Codes 1 and 3 give true, 2 and 4 give false; any other code does not return normally.
   */
  public static boolean isDisabledFlag(int flag) {
    switch (flag) {
      case 1:
        return true;
      case 2:
        return false;
      case 3:
        return true;
      case 4:
        return false;
    }
    throw null;
  }

  public static Struct mergeStructs(Struct a, Struct b) {
    return Struct.newBuilder(a).mergeFrom(b).buildPartial();
  }

  /**
   * Parses a serialized HMAC key proto into a key object.
   *
   * @throws java.security.GeneralSecurityException if the serialized key cannot be parsed or has
   *     an unsupported version.
   */
  @Override
  public keys.Key parseKey(SerializedKey serializedKey)
      throws GeneralSecurityException {
    keyaccess.SecretKeyAccess access = keyaccess.SecretKeyAccess.INSTANCE;
    // The check sits outside the try, so a wrong type URL surfaces as IllegalArgumentException,
    // not GeneralSecurityException.
    if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
    }
    try {
      HmacKey hmacKey = HmacKey.parseFrom(serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
      // The catch does not match this exception, so it propagates with its own message.
      if (hmacKey.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      mac.Parameters.Builder paramsBuilder = mac.Parameters.builder();
      // Key size is the byte length of the stored key: a 32-byte key value gives keySize 32.
      paramsBuilder.keySize = hmacKey.getKeyValue().size();
      paramsBuilder.tagSize = hmacKey.getParams().getTagSize();
      paramsBuilder.hashType = protoenums.ProtoEnums.HashTypes.fromProtoEnum(hmacKey.getParams().getHash());
      paramsBuilder.variant = protoenums.ProtoEnums.OutputPrefixTypes.fromProtoEnum(serializedKey.outputPrefixType);
      mac.Parameters params = paramsBuilder.build();
      mac.KeyData.Builder keyBuilder = new mac.KeyData.Builder();
      keyBuilder.keyBytes = null;
      keyBuilder.idRequirement = null;
      keyBuilder.parameters = params;
      keyBuilder.keyBytes = secret.SecretBytes.copyFrom(hmacKey.getKeyValue().o(), access);
      keyBuilder.idRequirement = serializedKey.idRequirement;
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      // Malformed proto bytes and any IllegalArgumentException raised inside the try both become
      // this generic failure.
      throw new GeneralSecurityException("Parsing HmacKey failed");
    }
  }

  @Override
  public void execute(Object nextExecutable) {
    ((AdProcessCallback) nextExecutable).processFinished();
  }
}
