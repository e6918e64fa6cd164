/*
 * Puts unrelated callback implementations in one class: JSON and logging helpers, a lazy value, a
 * DRM session release, a Firestore cache-read continuation, and a serializer that turns
 * AES-CTR-HMAC AEAD parameters into a Tink key template. The serializer builds nested protobuf
 * messages from the inside out. AES-CTR params go into the AES-CTR key format, and HMAC params go
 * into the HMAC key format. Both formats go into the combined format, whose bytes become the
 * template value. No state is shared between methods, and each uses only its arguments or static
 * calls.
 */
package app.crypto.keys2;

import proto.AesCtrHmacAeadKeyFormat;
import proto.AesCtrKeyFormat;
import proto.AesCtrParams;
import proto.HmacKeyFormat;
import proto.HmacParams;
import proto.KeyTemplate;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.tradplus.ads.common.util.CustomLogUtils;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.utils.lazy.LazyValue;

import java.security.GeneralSecurityException;

import core.Parameters;

import aead.AesCtrHmacAeadParameters;

import model.Document;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.ParametersSerializer;
import internal.ProtoParametersSerialization;

public final class AesCtrHmacKeyManager implements LazyValue, DrmSessionManager.DrmSessionReference, ParametersSerializer.SerializationFunction, Continuation {

    /**
     * A new empty JSONArray is built on every call as the fallback argument, so callers never
     * share one default instance.
     */
    public static JSONArray getJsonArray(JSONObject jSONObject, String str) {
        return JsonUtils.getJSONArray(jSONObject, str, new JSONArray());
    }

    /**
     * The first two strings are joined as the message and the third is the tag, so ("a", "b", "T")
     * logs "ab" under tag T.
     */
    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, str + str2);
    }

    /**
     * This changes the caller's builder and logs all of its content, so any text already in sb is
     * logged too.
     */
    public static void appendAndLog(StringBuilder sb, String str, String str2, CustomLogUtils CustomLogUtils, CustomLogUtils.TradPlusLog TradPlusLog) {
        sb.append(str);
        sb.append(str2);
        CustomLogUtils.log(TradPlusLog, sb.toString());
    }

    @Override
    public Object get() {
        return AdaptiveRenderingParams.a();
    }

    @Override
    public ProtoParametersSerialization newKey(Parameters parameters) throws GeneralSecurityException {
        // Any parameters other than AesCtrHmacAeadParameters throw ClassCastException here.
        AesCtrHmacAeadParameters aeadParameters = (AesCtrHmacAeadParameters) parameters;
        KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        v_2.a_2 keyFormatBuilder = AesCtrHmacAeadKeyFormat.newBuilder();
        v_2.a_2 aesCtrKeyFormatBuilder = AesCtrKeyFormat.newBuilder();
        v_2.a_2 aesCtrParamsBuilder = AesCtrParams.newBuilder();
        int ivSize = aeadParameters.ivSizeBytes;
        aesCtrParamsBuilder.f();
        AesCtrParams.setIvSize((AesCtrParams) aesCtrParamsBuilder.b_4, ivSize);
        // The IV size is written before AesCtrParams is built, because the finished message is
        // then set into the key format.
        AesCtrParams aesCtrParams = (AesCtrParams) aesCtrParamsBuilder.b();
        aesCtrKeyFormatBuilder.f();
        AesCtrKeyFormat.setParams((AesCtrKeyFormat) aesCtrKeyFormatBuilder.b_4, aesCtrParams);
        int aesKeySize = aeadParameters.aesKeySizeBytes;
        aesCtrKeyFormatBuilder.f();
        AesCtrKeyFormat.setKeySize((AesCtrKeyFormat) aesCtrKeyFormatBuilder.b_4, aesKeySize);
        // The AES key format is built only after both its params and its key size are set.
        AesCtrKeyFormat aesCtrKeyFormat = (AesCtrKeyFormat) aesCtrKeyFormatBuilder.b();
        keyFormatBuilder.f();
        AesCtrHmacAeadKeyFormat.setAesCtrKeyFormat((AesCtrHmacAeadKeyFormat) keyFormatBuilder.b_4, aesCtrKeyFormat);
        v_2.a_2 hmacKeyFormatBuilder = HmacKeyFormat.newBuilder();
        // HMAC params come from the AEAD parameters through the serialization helper, while the
        // HMAC key size is copied separately below.
        HmacParams hmacParams = serialization.AesCtrHmacAeadSerialization.toHmacParams(aeadParameters);
        hmacKeyFormatBuilder.f();
        HmacKeyFormat.setParams((HmacKeyFormat) hmacKeyFormatBuilder.b_4, hmacParams);
        int hmacKeySize = aeadParameters.hmacKeySizeBytes;
        hmacKeyFormatBuilder.f();
        HmacKeyFormat.setKeySize((HmacKeyFormat) hmacKeyFormatBuilder.b_4, hmacKeySize);
        HmacKeyFormat hmacKeyFormat = (HmacKeyFormat) hmacKeyFormatBuilder.b();
        keyFormatBuilder.f();
        AesCtrHmacAeadKeyFormat.setHmacKeyFormat((AesCtrHmacAeadKeyFormat) keyFormatBuilder.b_4, hmacKeyFormat);
        // Both sub-formats must be attached before the combined format is serialized into the
        // template value.
        templateBuilder.setValue(((AesCtrHmacAeadKeyFormat) keyFormatBuilder.b()).toByteString());
        // The parameters' variant picks the output prefix type, so parameters that differ only in
        // variant give different templates.
        templateBuilder.setOutputPrefixType(serialization.AesCtrHmacAeadSerialization.toOutputPrefixType(aeadParameters.variant));
        return ProtoParametersSerialization.create(templateBuilder.b());
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        Document document = (Document) task.getResult();
        if (document.isFoundDocument()) {
            return document;
        }
        // A document that is neither found nor known to be missing means the cache could not
        // decide, so the caller gets an error instead of null.
        if (!document.isNoDocument()) {
            throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
        }
        // Null signals a confirmed absence, which is distinct from the exception above.
        return null;
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }
}
