/*
 * Gathers several unrelated single-method callbacks into one class, so one instance can be handed
 * to whichever interface a caller expects. The only state is the kind fixed at construction, and
 * only execute reads it. Two methods deal with Tink-style protobuf key material: one parses a KMS
 * envelope AEAD key and the other parses ChaCha20-Poly1305 parameters from a key template. Both
 * reject a wrong type URL with an unchecked exception and turn malformed bytes into a
 * GeneralSecurityException. The rest delegate straight to platform or SDK helpers, and none of the
 * methods depend on call order.
 */
package app.ads;

import insets.OnApplyWindowInsetsListener;
import insets.WindowInsetsCompat;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.view.View;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.ogury.ad.interstitial.ui.InterstitialActivity;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.SessionManager;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;

import java.security.GeneralSecurityException;

import aead.ChaCha20Poly1305Parameters;
import aead.LegacyKmsEnvelopeAeadKey;
import aead.LegacyKmsEnvelopeAeadParameters;

import camera.CapturePipeline;

import core.Parameters;

import functions.ParameterConverter;

import internal.VariantMapping;

import keys.Key;

import proto.ChaCha20Poly1305KeyFormat;
import proto.KeyTemplate;
import proto.KmsEnvelopeAeadKey;

import registrar.VersionComponent;

import serialization.KeyParsing;
import serialization.ParametersParsing;
import serialization.ProtoKeySerialization;
import serialization.VastRenderScope;

public final class ProtoSerializationAdapter implements OnApplyWindowInsetsListener, Id3Decoder.FramePredicate,
        KeyParsing.KeyParser, ParametersParsing.KeySerializer, Executable, ParameterConverter,
        CapturePipeline.ResultListener.CaptureResultPredicate, VersionComponent.ResultMapper {
    /**
     * Chooses the execute branch: 6 selects the callback branch, and every other value takes the
     * Context branch.
     */
    public final int kind;

    public ProtoSerializationAdapter(int i) {
        this.kind = i;
    }

    /**
     * Adds the encoded length of the raw element at index, including its length prefix but not a
     * field tag, to a running total; for example a three-byte ASCII string costs 1 + 3 = 4, so a
     * size of 10 gives 14.
     */
    public static int addStringSize(LazyStringList lazyStringList, int index, int size) {
        return GeneratedMessageV3.computeStringSizeNoTag(lazyStringList.getRaw(index)) + size;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; concat(42, "id=",
     * ";") holds "id=42;".
     */
    public static StringBuilder concat(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override // insets.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns whatever InterstitialActivity.a produces for this view and these insets,
        // unchanged.
        return InterstitialActivity.a(view, windowInsetsCompat);
    }

    @Override // functions.ParameterConverter
    public Object apply(Object obj) {
        // Casts the input to TrackGroupArray, so any other type fails with ClassCastException.
        return ((TrackGroupArray) obj).toBundle();
    }

    @Override // camera.CapturePipeline.ResultListener.CaptureResultPredicate
    public boolean isConverged(TotalCaptureResult result) {
        return CapturePipeline.isCaptureConverged(result, false);
    }

    @Override // registrar.VersionComponent.ResultMapper
    public String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch yields "tv". If no feature matches, the result is an empty string
        // rather than null.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override // serialization.KeyParsing.KeyParser
    public Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        // A wrong type URL is a caller error, so it raises an unchecked IllegalArgumentException
        // instead of the checked security exception.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            KmsEnvelopeAeadKey protoKey = KmsEnvelopeAeadKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
            // Only key version 0 is accepted; the message embeds the whole parsed proto.
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + protoKey);
            }
            // Builds the key from the stored parameters plus the serialization's output prefix
            // type and id requirement.
            return LegacyKmsEnvelopeAeadKey.create(
                    LegacyKmsEnvelopeAeadParameters.fromProto(protoKey.getParams(), serialization.outputPrefixType),
                    serialization.idRequirement);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes become a GeneralSecurityException, so callers only need to handle
            // that one checked type.
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
        }
    }

    @Override // io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(version, id0, id1, id2, id3);
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        // Only kind 6 treats the argument as an AdProcessCallback.
        switch (this.kind) {
            case 6:
                ((AdProcessCallback) obj).processClosed();
                return;
            default:
                // Every kind other than 6 casts the argument to Context, so passing the wrong
                // object type throws ClassCastException.
                SessionManager.b((Context) obj);
                return;
        }
    }

    @Override // serialization.ParametersParsing.KeySerializer
    public Parameters parseParameters(VastRenderScope vastRenderScope) throws GeneralSecurityException {
        KeyTemplate template = vastRenderScope.keyTemplate;
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        try {
            // Only validates that the key format parses.
            ChaCha20Poly1305KeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        // The parsed format is discarded, so the result depends only on the template's output
        // prefix type.
        ChaCha20Poly1305Parameters.Variant variant = VariantMapping.toVariant(template.getOutputPrefixType());
        return new ChaCha20Poly1305Parameters(variant);
    }
}
