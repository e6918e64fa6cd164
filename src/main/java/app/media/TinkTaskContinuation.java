/*
 * Gathers small integer and string helpers, a Task continuation, a listener cast and the writer
 * that turns KMS AEAD parameters into a serialized key template. serializeParameters nests the key
 * URI in a parameters message and stores its bytes as the template value under a fixed type URL.
 * It also maps the variant to an output prefix. The class keeps no state.
 */
package app.media;

import com.google.android.gms.internal.play_billing.zzep;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.GeneralSecurityException;
import java.util.Iterator;

public
final class TinkTaskContinuation implements mediautil.Listeners.EventHandler, SuccessContinuation, serialization.ParametersWriter.WriteFunction {
	public static int sumWithVersion(int i, int i2, int i3) {
		return zzep.zzC(i) + i2 + i3;
	}

	public static int sumFive(int i, int i2, int i3, int i4, int i5) {
		return i + i2 + i3 + i4 + i5;
	}

	/**
	 * Elements are joined with single spaces and no trailing separator, for example a, b, c gives
	 * "a b c"; an empty iterable gives an empty string, and every element must be a CharSequence.
	 */
	public static String joinWithSpaces(Iterable iterable) {
		StringBuilder stringBuilder = new StringBuilder();
		Iterator iterator = iterable.iterator();
		if (iterator.hasNext()) {
			stringBuilder.append((CharSequence) iterator.next());
			while (iterator.hasNext()) {
				stringBuilder.append((CharSequence) " ");
				stringBuilder.append((CharSequence) iterator.next());
			}
		}
		return stringBuilder.toString();
	}

	@Override // com.google.android.gms.tasks.SuccessContinuation
	public Task then(Object obj) {
		com.google.firebase.remoteconfig.internal.b configData = (com.google.firebase.remoteconfig.internal.b) obj;
		// Whatever config arrives, the returned task is already complete with a null result.
		Task<Void> mergedTask = Tasks.forResult((Void) null);
		return mergedTask;
	}

	@Override
	public void invoke(Object obj) {
		((MediaEventListener) obj).getClass();
	}

	@Override // serialization.ParametersWriter.WriteFunction
	public serialization.SerializedParameters serializeParameters(cryptocore.ParametersBase parameters) throws GeneralSecurityException {
		kms.KmsParameters kmsKey = (kms.KmsParameters) parameters;

		proto.TemplateMessage.Builder builder = proto.TemplateMessage.newBuilder();
		builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");

		com.google.crypto.tink.shaded.protobuf.v_2.a_2 aBuilder = proto.KmsParamsMessage.newBuilder();
		String checksum = kmsKey.keyUri;
		// As in the key writer, f() is called on the builder before b_4 is written.
		aBuilder.f();
		proto.KmsParamsMessage.setKeyUri((proto.KmsParamsMessage) aBuilder.b_4, checksum);

		builder.setValue(((proto.KmsParamsMessage) aBuilder.b()).toByteString());
		// The variant decides the output prefix recorded with the template.
		builder.setOutputPrefixType(kms.VariantMapping.toOutputPrefix(kmsKey.variant));

		return serialization.SerializedParameters.of(builder.b());
	}
}
