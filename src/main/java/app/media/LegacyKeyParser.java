/*
 * Reads a serialized KMS AEAD key back into a key object, reversing the layout that the key writer
 * produces. It also supplies extractor constructors, new GenericStore instances and a
 * kind-switched listener cast. parseKey checks the type URL, parses the key message and insists on
 * version 0. It then rebuilds the parameters from the stored URI and the variant mapped from the
 * output prefix. kind is the only state.
 */
package app.media;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.common.TPError;

import io.bidmachine.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

public
final class LegacyKeyParser implements mediautil.Listeners.EventHandler, playerutil.PlayerListeners.PlayerEventHandler, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, constructors.InstanceConstructor, serialization.KeyReader.ReadFunction {
	public final int kind;

	public LegacyKeyParser(final int kind) {
		this.kind = kind;
	}

	public LegacyKeyParser(final Object first, final Object second, final Object third, final int kind) {
		this.kind = kind;
	}

	public static void notifyLoadFailed(final String message, final TPLoadAdapterListener listener) {
		final TPError error = new TPError(message);
		listener.loadAdapterLoadFailed(error);
	}

	@Override
	public Object construct() {
		constructors.GenericStore envelope = new constructors.GenericStore<>();
		return envelope;
	}

	@Override
	public keybase.AbstractKey parseKey(serialization.SerializedForm serialized) throws GeneralSecurityException {
		final serialization.SerializedKey serializedKey = (serialization.SerializedKey) serialized;
		// A wrong type URL throws IllegalArgumentException, while the other failures surface as
		// GeneralSecurityException.
		if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
			throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
		}
		try {
			final proto.KmsKeyMessage keyMessage = proto.KmsKeyMessage.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.n_2.a());
			// Any version other than 0 is refused, so a key message with a higher version cannot
			// be read here.
			if (keyMessage.getVersion() != 0) {
				throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + keyMessage);
			}
			final String uri = keyMessage.getParams().getKeyUri();
			final proto.OutputPrefixKind outputPrefixType = serializedKey.outputPrefix;
			kms.KmsParameters.Variant variant = kms.VariantMapping.toVariant(outputPrefixType);
			final kms.KmsParameters parameters = new kms.KmsParameters(uri, variant);
			// The ID requirement comes from the serialized form, not from the key bytes, and may
			// be null.
			return kms.KmsKey.create(parameters, serializedKey.idRequirement);
		} catch (InvalidProtocolBufferException ex) {
			throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", ex);
		}
	}

	@Override
	public Constructor getConstructor() {
		// Delegates to DefaultExtractorsFactory.c and does no lookup of its own.
		return DefaultExtractorsFactory.c();
	}

	@Override
	public void invoke(final Object o) {
		// kind 0 casts to MediaEventListener and every other value takes the player branch; a null
		// listener throws NullPointerException from getClass.
		switch (this.kind) {
			case 0:
				((MediaEventListener) o).getClass();
				break;
			default:
				((playeranalytics.PlayerEventListener) o).getClass();
				break;
		}
	}
}
