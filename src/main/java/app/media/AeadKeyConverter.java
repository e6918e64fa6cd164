/*
 * Turns an envelope key into a usable AEAD, and also acts as a component factory, a kind-switched
 * listener cast and a holder of small numeric and logging helpers. In create, the key URI selects
 * a registered client that resolves the remote AEAD, and the data-key parameters become a parsed
 * key template. Both feed an EnvelopeAead, which is wrapped together with the key's output prefix.
 * kind is the only state.
 */
package app.media;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzll;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.bidmachine.media3.common.util.Log;

import java.security.GeneralSecurityException;

public
final class AeadKeyConverter implements mediautil.Listeners.EventHandler, components.ComponentFactory, playerutil.PlayerListeners.PlayerEventHandler, serialization.PrimitiveCreator.CreateFunction {
	public final int kind;

	public AeadKeyConverter(int i) {
		this.kind = i;
	}

	public AeadKeyConverter(MediaEventListener.EventStamp eventStamp, int i, long j, long j2) {
		this.kind = 0;
	}

	public AeadKeyConverter(playeranalytics.PlayerEventListener.PlayerEventStamp eventStamp, playersource.PlayerLoadEvent loadEvent, playersource.PlayerLoadData loadData) {
		this.kind = 6;
	}

	public static int sumWithCode(int i, int i2, int i3) {
		// Adds i2 and i3 to whatever zzll.zzz returns for i.
		return zzll.zzz(i) + i2 + i3;
	}

	public static String appendChar(String s, char c) {
		return new StringBuilder(s).append(c).toString();
	}

	public static void logWarning(int i, String s, String s2) {
		// The message is s followed by i, for example "retry " and 3 give "retry 3", and it is
		// logged under tag s2.
		Log.w(s2, new StringBuilder(s).append(i).toString());
	}

	@Override // components.ComponentFactory
	public components.Component create(Context context, settings.ComponentSettings componentSettings) throws Exception {
		return new components.AlternateComponent(context, componentSettings);
	}

	@Override // serialization.PrimitiveCreator.CreateFunction
	public Object create(keybase.AbstractKey key) throws GeneralSecurityException {
		kms.EnvelopeKey envelopeKey = (kms.EnvelopeKey) key;
		kms.EnvelopeParameters keyData = envelopeKey.parameters;
		String typeUrl = keyData.keyUri;
		kms.DataKeyParameters outputPrefixType = keyData.dataKeyParameters;
		// The same URI both picks the client and names the key that the client resolves.
		aeadcore.AeadSource typeUrlWithKeyManager = cryptocore.ClientRegistry.lookup(typeUrl).resolve(typeUrl);
		byte[] defaultData = kms.EnvelopeAead.defaultData;

		proto.TemplateMessage keyTemplate;
		// A protobuf parse failure is rethrown as GeneralSecurityException, so callers deal with a
		// single exception type.
		try {
			keyTemplate = proto.TemplateMessage.parseFrom(cryptocore.TemplateConversion.toTemplateBytes(outputPrefixType), com.google.crypto.tink.shaded.protobuf.n_2.a());
		} catch (InvalidProtocolBufferException e) {
			throw new GeneralSecurityException(e);
		}

		kms.EnvelopeAead primitive = new kms.EnvelopeAead(keyTemplate, typeUrlWithKeyManager);
		bytevalue.ByteValue outputPrefix = envelopeKey.outputPrefix;
		// The key's output prefix bytes go to the wrapper alongside the envelope primitive.
		return new aeadwrap.PrefixedAead(primitive, outputPrefix.toByteArray());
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
}
