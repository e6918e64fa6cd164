/*
 * Implements many callback interfaces in one class, with a kind value that selects the behaviour
 * where methods are shared. It rebuilds subtitle cues from a Bundle using base-36 field keys and
 * parses AES-SIV key protobufs back into key objects. It also builds AES-GCM ciphers after
 * checking their IV and tag sizes, and forwards debug surface requests. Each constructor sets a
 * fixed kind and discards its other arguments.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.Layout;
import android.view.SurfaceView;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.DebugViewProvider;

import java.security.GeneralSecurityException;

public final class MediaBundleAdapter
    implements events.ListenerSet.EventHandler, com.google.android.exoplayer2.Bundleable.Creator,
               actions.ActionHandler, Function, notifications.ListenerList.Event, DebugViewProvider,
               keysets.KeyEntrySet.Entry.EntryConsumer, internal.PrimitiveConstructor.ConstructionFunction,
               internal.KeyParser.ParsingFunction {

    /**
     * The keys are the field numbers written in base 36, so 0 to 9 become "0" to "9", and 10 to 16
     * become "a" to "g"; a writer must use the same strings.
     */
    private static final String FIELD_TEXT = Integer.toString(0, Character.MAX_RADIX);
    private static final String FIELD_TEXT_ALIGNMENT = Integer.toString(1, Character.MAX_RADIX);
    private static final String FIELD_MULTI_ROW_ALIGNMENT = Integer.toString(2, Character.MAX_RADIX);
    private static final String FIELD_BITMAP = Integer.toString(3, Character.MAX_RADIX);
    private static final String FIELD_LINE = Integer.toString(4, Character.MAX_RADIX);
    private static final String FIELD_LINE_TYPE = Integer.toString(5, Character.MAX_RADIX);
    private static final String FIELD_LINE_ANCHOR = Integer.toString(6, Character.MAX_RADIX);
    private static final String FIELD_POSITION = Integer.toString(7, Character.MAX_RADIX);
    private static final String FIELD_POSITION_ANCHOR = Integer.toString(8, Character.MAX_RADIX);
    private static final String FIELD_TEXT_SIZE_TYPE = Integer.toString(9, Character.MAX_RADIX);
    private static final String FIELD_TEXT_SIZE = Integer.toString(10, Character.MAX_RADIX);
    private static final String FIELD_SIZE = Integer.toString(11, Character.MAX_RADIX);
    private static final String FIELD_BITMAP_HEIGHT = Integer.toString(12, Character.MAX_RADIX);
    private static final String FIELD_WINDOW_COLOR = Integer.toString(13, Character.MAX_RADIX);
    private static final String FIELD_WINDOW_COLOR_SET = Integer.toString(14, Character.MAX_RADIX);
    private static final String FIELD_VERTICAL_TYPE = Integer.toString(15, Character.MAX_RADIX);
    private static final String FIELD_SHEAR_DEGREES = Integer.toString(16, Character.MAX_RADIX);
 /**
  * Set by the constructors: 0, 2, 4 and 6 come from the typed constructors, and any value can be
  * passed to the int constructor.
  */
 public final int kind;

  public MediaBundleAdapter(int kind) {
    this.kind = kind;
  }

  public MediaBundleAdapter(MediaAnalyticsListener.EventTime eventTime, int value) {
    this.kind = 0;
  }

  public MediaBundleAdapter(results.ResultSource source) {
    this.kind = 2;
  }

  public MediaBundleAdapter(analytics.AnalyticsListener.EventTime eventTime, boolean flag) {
    this.kind = 4;
  }

  public MediaBundleAdapter(keysets.KeyEntrySet entrySet, internal.EntryContext context) {
    this.kind = 6;
  }


    @Override
  public void invoke(Object o) {
    // Kind 0 expects a MediaAnalyticsListener and every other kind an AnalyticsListener; both only
    // dereference it, so null throws NullPointerException.
    switch (kind) {
      case 0:
        MediaAnalyticsListener listener = (MediaAnalyticsListener) o;
        listener.getClass();
        break;
      default:
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) o;
        analyticsListener.getClass();
        break;
    }
  }

@Override
  public Object apply(Object t) {
    // Kind 2 ignores its Void input and returns the shared ResultValues.DEFAULT; any other kind
    // casts the input to a parameter pair and converts it with TextUtils.b.
    switch (kind) {
      case 2:
        Void input = (Void) t;
        return results.ResultValues.DEFAULT;
      default:
        UrlQuerySanitizer.ParameterValuePair pair = (UrlQuerySanitizer.ParameterValuePair) t;
        return TextUtils.b(pair);
    }

  }

  @Override
  public void accept(keysets.KeyEntrySet.Entry newFactory) {
    // Uses the registry's current client when one is set and falls back to the default client when
    // it is null.
    internal.RegisteredClient newKeyManager = internal.ClientRegistry.instance.current.get();
    if (newKeyManager == null) {
      newKeyManager = internal.ClientRegistry.defaultClient;
    }
    newKeyManager.getClass();
  }





    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Each field is applied only when present, so any field missing from the bundle keeps the
        // Builder's default.
        cues.Cue.Builder builder = new cues.Cue.Builder();

        CharSequence text = bundle.getCharSequence(FIELD_TEXT);
        if (text != null) {
            builder.text = text;
        }
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(FIELD_TEXT_ALIGNMENT);
        if (textAlignment != null) {
            builder.textAlignment = textAlignment;
        }
        Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(FIELD_MULTI_ROW_ALIGNMENT);
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(FIELD_BITMAP);
        if (bitmap != null) {
            builder.bitmap = bitmap;
        }
        // Line and line type are applied together or not at all; a bundle holding only one of them
        // leaves both at their defaults.
        if (bundle.containsKey(FIELD_LINE) && bundle.containsKey(FIELD_LINE_TYPE)
           ) {
            float line = bundle.getFloat(FIELD_LINE);
            int lineType = bundle.getInt(FIELD_LINE_TYPE);
                builder.line = line;
                builder.lineType = lineType;
        }
        if (bundle.containsKey(FIELD_LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(FIELD_LINE_ANCHOR);
        }

        if (bundle.containsKey(FIELD_POSITION)) {
            builder.position = bundle.getFloat(FIELD_POSITION);
        }

        if (bundle.containsKey(FIELD_POSITION_ANCHOR)) {
            builder.positionAnchor = bundle.getInt(FIELD_POSITION_ANCHOR);
        }
        // Text size and its type are likewise applied only as a pair.
        if (bundle.containsKey(FIELD_TEXT_SIZE) && bundle.containsKey(FIELD_TEXT_SIZE_TYPE)) {
            float textSize = bundle.getFloat(FIELD_TEXT_SIZE);
            int textSizeType = bundle.getInt(FIELD_TEXT_SIZE_TYPE);
                builder.textSize = textSize;
                builder.textSizeType = textSizeType;

        }
        if (bundle.containsKey(FIELD_SIZE)) {
            builder.size = bundle.getFloat(FIELD_SIZE);
        }
        if (bundle.containsKey(FIELD_BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(FIELD_BITMAP_HEIGHT);
        }
        // Having a window color first marks the flag as set.
        if (bundle.containsKey(FIELD_WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(FIELD_WINDOW_COLOR);
            builder.windowColorSet = true;
        }

        // The explicit flag has the final say: a bundle with color 0xFF000000 but no true
        // FIELD_WINDOW_COLOR_SET still ends with windowColorSet false, while the stored color
        // value is kept.
        if (!bundle.getBoolean(FIELD_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false;
        }
        if (bundle.containsKey(FIELD_VERTICAL_TYPE)) {
            builder.verticalType = bundle.getInt(FIELD_VERTICAL_TYPE);
        }
        if (bundle.containsKey(FIELD_SHEAR_DEGREES)) {
            builder.shearDegrees = bundle.getFloat(FIELD_SHEAR_DEGREES);
        }

        return builder.build();
    }
    @Override
    public keys.Key parseKey(internal.Serialization keyTemplate) throws GeneralSecurityException {
      internal.ProtoKeySerialization template = (internal.ProtoKeySerialization) keyTemplate;
      // Rejects serializations of any other key type before attempting to parse the payload.
      if (!template.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
        throw new IllegalArgumentException(
            "Wrong type URL in call to AesSivParameters.parseParameters");
      }
      try {
        proto.AesSivKeyProto format =
            proto.AesSivKeyProto.parseFrom(template.value, ExtensionRegistryLite.a());
        // Only key format version 0 is accepted; other versions fail with
        // GeneralSecurityException.
        if (format.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        aessiv.AesSivParameters.Builder parameters = aessiv.AesSivParameters.builder();
        // The key size comes from the stored key length, so a 64-byte key value yields 64-byte
        // parameters.
        parameters.setKeySizeBytes(format.getKeyValue().size());
        parameters.variant = protoserialization.VariantConversions.toVariant(template.outputPrefixType);

        aessiv.AesSivKey.Builder builder = new aessiv.AesSivKey.Builder();
        builder.keyBytes = null;
        builder.idRequirement = null;
        builder.parameters = parameters.build();
        // The key bytes are copied out of the protobuf into a new byte container, so the key does
        // not point at the proto's buffer.
        builder.keyBytes = new binary.SecretBytes(binary.Bytes.copyFrom(format.getKeyValue().o()));
        builder.idRequirement = template.idRequirement;
        return builder.build();
      } catch (InvalidProtocolBufferException e) {
        throw new GeneralSecurityException("Parsing AesSivKey failed");
      }
    }


    @Override
    public Object constructPrimitive(keys.Key key) throws GeneralSecurityException {
      aead.AesGcmKey globalKey = (aead.AesGcmKey) key;
      aead.AesGcmParameters globalParams = globalKey.parameters;
      int globallvLength = globalParams.ivSizeBytes;
        int globalLength = globalParams.tagSizeBytes;
      // Only a 12-byte IV and a 16-byte tag are accepted; any other size throws
      // GeneralSecurityException before a cipher is created.
      if (globallvLength != 12) {
        throw new GeneralSecurityException(
            "Expected IV Size 12, got " + globalParams.ivSizeBytes);
      }
      if (globalLength != 16) {
        throw new GeneralSecurityException(
            "Expected tag Size 16, got " + globalLength);
      }
      // The cipher gets a raw copy of the key bytes together with the key's output prefix.
      return new subtle.AesGcmCipher(((binary.Bytes) globalKey.keyBytes.value).toByteArray(), globalKey.outputPrefix);
    }


    @Override
    public SurfaceView getDebugPreviewSurfaceView(int periodIndex, int groupIndex) {
        // Delegates entirely to DebugViewProvider.a with the same two indices.
        return DebugViewProvider.a(periodIndex, groupIndex);
    }
}
