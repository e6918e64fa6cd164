/*
 * Writes a KMS AEAD key into its serialized form, and also serves as a kind-switched listener cast
 * with two small helpers. serializeKey builds a parameters message holding the key URI and nests
 * it in a key message. It pairs the resulting bytes with a fixed type URL, the remote material
 * type, the output prefix mapped from the variant and the key's ID requirement. The no-argument
 * constructor sets kind 4 and the others set 0 or 3, so only the media-event constructor selects
 * the MediaEventListener branch.
 */
package app.media;

import com.google.android.gms.measurement.internal.zzib;

import java.security.GeneralSecurityException;

public
final class KeysetKeyConverter implements mediautil.Listeners.EventHandler, playerutil.PlayerListeners.PlayerEventHandler, serialization.KeyWriter.KeyWriteFunction {
	public final int kind;

	public KeysetKeyConverter() {
		this.kind = 4;
	}

	/**
	 * On an empty builder, 42 and "ms" give "42ms", and the text stays in the builder.
	 */
	public static String appendLongAndString(StringBuilder sb, long j, String s) {
		sb.append(j);
		sb.append(s);
		return sb.toString();
	}

	public static void logErrorMessage(zzib zzibVar, String s) {
		zzibVar.zzaV().zze().zza(s);
	}

	@Override // serialization.KeyWriter.KeyWriteFunction
	public serialization.SerializedKey serializeKey(keybase.AbstractKey key) throws GeneralSecurityException {
		kms.KmsKey xchacha = (kms.KmsKey) key;

		com.google.crypto.tink.shaded.protobuf.v_2.a_2 builder = proto.KmsKeyMessage.newBuilder();
		com.google.crypto.tink.shaded.protobuf.v_2.a_2 inner = proto.KmsParamsMessage.newBuilder();
		String typeUrl = xchacha.parameters.keyUri;
		inner.f();
		proto.KmsParamsMessage.setKeyUri((proto.KmsParamsMessage) inner.b_4, typeUrl);
		proto.KmsParamsMessage nestedKey = (proto.KmsParamsMessage) inner.b();
		builder.f();
		proto.KmsKeyMessage.setParams((proto.KmsKeyMessage) builder.b_4, nestedKey);
		proto.KmsKeyMessage keyMessage = (proto.KmsKeyMessage) builder.b();
		// Only the key URI is stored in the serialized value; the variant travels separately as
		// the output prefix.
		com.google.crypto.tink.shaded.protobuf.h_2.f_2 keyHandle = keyMessage.toByteString();

		kms.KmsParameters parameters = xchacha.parameters;
		kms.KmsParameters.Variant outputPrefixType = parameters.variant;
		proto.OutputPrefixKind outputPrefixTypeEnum = kms.VariantMapping.toOutputPrefix(outputPrefixType);
		// May be null; it is handed to SerializedKey.create as is.
		Integer idRequirementIfSet = xchacha.idRequirement;
		serialization.SerializedKey xchachaKeyHandle = serialization.SerializedKey.create(
				"type.googleapis.com/google.crypto.tink.KmsAeadKey"
				, keyHandle
				, proto.KeyDataMessage.MaterialType.REMOTE
				, outputPrefixTypeEnum
				, idRequirementIfSet
		);

		return xchachaKeyHandle;
	}

	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 0:
				((MediaEventListener) obj).getClass();
				return;
			default:
				((playeranalytics.PlayerEventListener) obj).getClass();
				return;
		}
	}

	public KeysetKeyConverter(MediaEventListener.EventStamp eventStamp, mediasource.LoadEventDetails loadEvent, mediasource.LoadDataInfo loadData) {
		this.kind = 0;
	}

	public KeysetKeyConverter(playeranalytics.PlayerEventListener.PlayerEventStamp eventStamp, int i, long j, long j2) {
		this.kind = 3;
	}
}
