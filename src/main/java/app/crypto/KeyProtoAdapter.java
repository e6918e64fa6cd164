/*
 * Bundles several single-method callbacks into one class, with a kind value that only apply
 * consults. The crypto methods emit Tink-style protos. One turns HMAC parameters into a key
 * template holding an HmacKeyFormat, with tag size, hash, key size and output prefix type. The
 * other turns a ChaCha20-Poly1305 key into a serialization carrying only its key bytes and prefix
 * type. The Task continuation turns any failure into a FirebaseFirestoreException, first
 * unwrapping gRPC status exceptions. The installer lookup reports an empty string when no
 * installer is recorded.
 */
package app.crypto;

import android.content.Context;

import com.explorestack.protobuf.CodedOutputStream;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;

import core.Parameters;
import core.SecretKeyAccess;

import aead.ChaCha20Poly1305Key;

import data.ValueHolder;

import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.security.GeneralSecurityException;
import java.util.List;

import functions.ParameterConverter;

import internal.VariantMapping;

import keys.Key;

import listeners.ListChangeListener;

import mac.HmacParameters;

import mapping.HmacProtoMapping;

import proto.ChaCha20Poly1305KeyProto;
import proto.HashType;
import proto.HmacKeyFormat;
import proto.HmacParams;
import proto.KeyData;
import proto.KeyTemplate;

import registrar.VersionComponent;

import remote.StatusConversions;

import serialization.KeySerialization;
import serialization.PlayerState2;
import serialization.ProtoKeySerialization;
import serialization.VastRenderScope;

public final class KeyProtoAdapter implements ParameterConverter, Function, KeySerialization.KeyToProto,
        PlayerState2.ParametersToProto, Continuation, ListChangeListener, VersionComponent.ResultMapper {
    /**
     * Read only by apply: 1, 3 and 5 pick specific casts, and every other value falls to the list
     * check.
     */
    public final int kind;

    public KeyProtoAdapter(int i) {
        this.kind = i;
    }

    /**
     * For example, 300 needs a two-byte varint, so uint32SizePlus(300, 1, 2, 3) returns 2 + 1 + 2
     * + 3 = 8.
     */
    public static int uint32SizePlus(int value, int size1, int size2, int size3) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3;
    }

    /**
     * Mutates the caller's builder: with sb holding "n=", appendAndBuild(sb, 5, ';') returns
     * "n=5;" and sb keeps that text.
     */
    public static String appendAndBuild(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((ValueHolder) obj).value;
            case 3:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
            case 5:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            default:
                // Any unmatched kind expects a List and reports whether it holds Boolean.TRUE.
                return ((List) obj).contains(Boolean.TRUE);
        }
    }

    @Override // serialization.PlayerState2.ParametersToProto
    public VastRenderScope serializeKeyFormat(Parameters parameters) throws GeneralSecurityException {
        HmacParameters hmacParameters = (HmacParameters) parameters;
        KeyTemplate.Builder keysetBuilder = KeyTemplate.newBuilder();
        // The template carries the type URL, the serialized key format as its value, and the
        // output prefix type.
        keysetBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        GeneratedMessageLite.Builder formatBuilder = HmacKeyFormat.newBuilder();
        GeneratedMessageLite.Builder paramsBuilder = HmacParams.newBuilder();
        int tagSize = hmacParameters.tagSizeBytes;
        // copyOnWrite before each direct setter keeps already built messages from being mutated.
        paramsBuilder.copyOnWrite();
        HmacParams.setTagSize((HmacParams) paramsBuilder.instance, tagSize);
        HashType hashType = HmacProtoMapping.HASH_TYPES.toProtoEnum(hmacParameters.hashType);
        paramsBuilder.copyOnWrite();
        HmacParams.setHash((HmacParams) paramsBuilder.instance, hashType);
        HmacParams params = (HmacParams) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        HmacKeyFormat.setParams((HmacKeyFormat) formatBuilder.instance, params);
        formatBuilder.copyOnWrite();
        // Key size sits in the format next to params rather than inside them.
        HmacKeyFormat.setKeySize((HmacKeyFormat) formatBuilder.instance, hmacParameters.keySizeBytes);
        keysetBuilder.setValue(((HmacKeyFormat) formatBuilder.build()).toByteString());
        keysetBuilder.setOutputPrefixType(HmacProtoMapping.OUTPUT_PREFIX_TYPES.toProtoEnum(hmacParameters.variant));
        return VastRenderScope.create(keysetBuilder.build());
    }

    @Override // registrar.VersionComponent.ResultMapper
    public String extract(Context context) {
        // getInstallerPackageName returns null when no installer is recorded, which maps to an
        // empty string here.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override // serialization.KeySerialization.KeyToProto
    public ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException {
        // This token is required to read the raw secret bytes.
        SecretKeyAccess access = SecretKeyAccess.INSTANCE;
        ChaCha20Poly1305Key from = (ChaCha20Poly1305Key) key;
        GeneratedMessageLite.Builder keyBuilder = ChaCha20Poly1305KeyProto.newBuilder();
        byte[] keyBytes = from.keyBytes.toByteArray(access);
        ByteString.f_2 keyValue = ByteString.e(0, keyBytes.length, keyBytes);
        keyBuilder.copyOnWrite();
        ChaCha20Poly1305KeyProto.setKeyValue((ChaCha20Poly1305KeyProto) keyBuilder.instance, keyValue);
        // Only the key bytes go into the proto; the parameters contribute just the output prefix
        // type through the variant.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                ((ChaCha20Poly1305KeyProto) keyBuilder.build()).toByteString(), KeyData.KeyMaterialType.SYMMETRIC,
                VariantMapping.toOutputPrefixType(from.parameters.variant), from.idRequirement);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        Exception exception;
        if (task.isSuccessful()) {
            // The result is cast to Void, so the continuation expects a Task whose result is null
            // or Void.
            return (Void) task.getResult();
        }
        Exception taskException = task.getException();
        // Both gRPC exception kinds are mapped through StatusConversions using their b field, and
        // any other failure is kept as is.
        if (taskException instanceof StatusException) {
            exception = StatusConversions.exceptionFromStatus(((StatusException) taskException).b);
        } else if (taskException instanceof StatusRuntimeException) {
            exception = StatusConversions.exceptionFromStatus(((StatusRuntimeException) taskException).b);
        } else {
            exception = taskException;
        }
        // An exception that is already a FirebaseFirestoreException is rethrown unchanged;
        // anything else is wrapped with code UNKNOWN, keeping its message and cause.
        if (exception instanceof FirebaseFirestoreException) {
            throw exception;
        }
        throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN,
                exception);
    }
}
