/*
 * Bundles unrelated single-method roles into one class: key serialization, Graph POST request
 * creation, lazy values, a task continuation, a rejecting consumer and two log helpers. The kind
 * field affects only get. serializeKey builds the inner AES-CTR and HMAC protobuf messages
 * bottom-up, nests them in the outer key message, serializes it, then wraps those bytes with type
 * URL, material type, output prefix and id requirement.
 */
package app.codec;

import app.aead.AesCtrHmacKey;
import app.aead.AesCtrHmacParameters;
import app.crypto.CryptoKey;
import app.function.ValueConsumer;
import app.io.ByteSource;
import app.keyserialization.KeySerializer;
import app.keyserialization.SerializedKey;
import app.logging.LogWriter;
import app.proto.AesCtrHmacKeyProto;
import app.proto.AesCtrKeyProto;
import app.proto.AesCtrParamsProto;
import app.proto.HmacKeyProto;
import app.proto.HmacParamsProto;
import app.proto.KeyDataProto;
import app.proto.OutputPrefixProto;
import app.serialization.ProtoConverter;
import app.util.ImmutableBytes;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.v_2;

import io.bidmachine.AdRequest;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.utils.lazy.LazyValue;

import java.security.GeneralSecurityException;

import org.json.JSONObject;

public final class CryptoAdapter implements ValueConsumer, LazyValue, FacebookSdk.GraphRequestCreator, Continuation, KeySerializer.SerializeFunction {

    public final int kind;

    public CryptoAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Logs prefix followed by the decimal code. For example, logInfo(5, "retry=", "Net") writes
     * "retry=5" under tag Net. The tag is the last argument.
     */
    public static void logInfo(int code, String prefix, String tag) {
        LogWriter.log(tag, new StringBuilder(prefix).append(code).toString());
    }

    /**
     * Same shape as logInfo, but sends prefix plus message to the platform error log.
     */
    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    @Override
    public void accept(Object value) {
        // Every call throws IllegalArgumentException with a fixed message. A non-ByteSource
        // argument fails the cast first.
        ByteSource input = (ByteSource) value;
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.valueOf(Integer.MAX_VALUE)));
    }

    @Override
    public SerializedKey serializeKey(CryptoKey input) throws GeneralSecurityException {
        AesCtrHmacKey keyInput = (AesCtrHmacKey) input;
        v_2.a_2 keyBuilder = AesCtrHmacKeyProto.newBuilder();
        v_2.a_2 paramsBuilder = AesCtrKeyProto.newBuilder();
        v_2.a_2 aesCtrBuilder = AesCtrParamsProto.newBuilder();
        // Only the IV size goes into the AES-CTR params. The params and raw AES bytes then go
        // into the AES-CTR key, which is set on the outer message.
        int ivSize = keyInput.parameters.ivSizeBytes;
        aesCtrBuilder.f();
        AesCtrParamsProto.setSize((AesCtrParamsProto) aesCtrBuilder.b_4, ivSize);
        AesCtrParamsProto aesCtr = (AesCtrParamsProto) aesCtrBuilder.b();
        paramsBuilder.f();
        AesCtrKeyProto.setParams((AesCtrKeyProto) paramsBuilder.b_4, aesCtr);
        // The raw key bytes leave the ImmutableBytes wrapper as an array, and h_2.g receives
        // offset 0 and the full length.
        byte[] aesKeyBytes = ((ImmutableBytes) keyInput.aesKeyBytes.value).toByteArray();
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 aesKeyByteString = com.google.crypto.tink.shaded.protobuf.h_2.g(0, aesKeyBytes.length, aesKeyBytes);
        paramsBuilder.f();
        AesCtrKeyProto.setKeyValue((AesCtrKeyProto) paramsBuilder.b_4, aesKeyByteString);
        AesCtrKeyProto aesCtrHmacParams = (AesCtrKeyProto) paramsBuilder.b();
        keyBuilder.f();
        AesCtrHmacKeyProto.setAesCtrKey((AesCtrHmacKeyProto) keyBuilder.b_4, aesCtrHmacParams);
        v_2.a_2 hmacBuilder = HmacKeyProto.newBuilder();
        AesCtrHmacParameters hmacParams = keyInput.parameters;
        // The whole AesCtrHmacParameters goes to ProtoConverter. Its variant later decides the
        // output prefix.
        HmacParamsProto hmacHash = ProtoConverter.toHmacParamsProto(hmacParams);
        hmacBuilder.f();
        HmacKeyProto.setParams((HmacKeyProto) hmacBuilder.b_4, hmacHash);
        byte[] hmacKeyBytes = ((ImmutableBytes) keyInput.hmacKeyBytes.value).toByteArray();
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 hmacKeyByteString = com.google.crypto.tink.shaded.protobuf.h_2.g(0, hmacKeyBytes.length, hmacKeyBytes);
        hmacBuilder.f();
        HmacKeyProto.setKeyValue((HmacKeyProto) hmacBuilder.b_4, hmacKeyByteString);
        HmacKeyProto hmacKey = (HmacKeyProto) hmacBuilder.b();
        keyBuilder.f();
        AesCtrHmacKeyProto.setHmacKey((AesCtrHmacKeyProto) keyBuilder.b_4, hmacKey);
        // The outer message is built and turned into a byte string only after both the AES-CTR key
        // and the HMAC key are set.
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 serializedKey = ((AesCtrHmacKeyProto) keyBuilder.b()).toByteString();
        OutputPrefixProto keyPrefix = ProtoConverter.toOutputPrefix(hmacParams.variant);
        Integer keyId = keyInput.idRequirement;
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", serializedKey, KeyDataProto.KeyMaterialType.SYMMETRIC, keyPrefix, keyId);
    }

    @Override
    public GraphRequest createPostRequest(AccessToken token, String graphPath, JSONObject parameters, GraphRequest.Callback callback) {
        // Passes all four arguments unchanged to FacebookSdk.b.
        return FacebookSdk.b(token, graphPath, parameters, callback);
    }

    @Override
    public Object get() {
        // Kind 1 yields AdaptiveRenderingParams.o(). Every other kind, including 0, yields
        // AdRequest.e().
        switch (kind) {
            case 1:
                return AdaptiveRenderingParams.o();
            default:
                return AdRequest.e();
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and always yields the boxed integer 403.
        return 403;
    }
}
