/*
 * Implements several callback interfaces in one class, and the kind value given at construction
 * picks each method's behaviour. It can convert query parameter pairs, null-check analytics
 * listeners during event dispatch, and serialize AES-SIV keys into the protobuf key format. The
 * extra constructor arguments are not stored.
 */
package app.media;

import android.net.UrlQuerySanitizer;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;

import java.security.GeneralSecurityException;

public final class TypeSwitchAdapter implements events.ListenerSet.EventHandler, Function,
    notifications.ListenerList.Event, internal.KeySerializer.SerializationFunction {
  /**
   * Chooses the switch branch in apply and invoke; serializeKey ignores it.
   */
  public final int kind;

  public TypeSwitchAdapter(int kind) {
    this.kind = kind;
  }

  public TypeSwitchAdapter(int kind, Object first, Object second) {
    this.kind = kind;
  }


  @Override
  public Object apply(Object t) {
    // Kind 1 converts a query parameter pair with TextUtils.a; every other kind passes the value
    // to FunctionUtils.c.
    switch (kind) {
      case 1:
        UrlQuerySanitizer.ParameterValuePair input = (UrlQuerySanitizer.ParameterValuePair) t;
        return TextUtils.a(input);
      default:
        return FunctionUtils.c(t);
    }
  }
  @Override
  public void invoke(Object o) {
    // Both branches only cast and dereference the listener, so a null argument throws
    // NullPointerException and a wrong type throws ClassCastException.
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
  public internal.ProtoKeySerialization serializeKey(keys.Key key) throws GeneralSecurityException {
    aessiv.AesSivKey sivKey = (aessiv.AesSivKey) key;
    GeneratedMessageLite.Builder keyData = proto.AesSivKeyProto.newBuilder();
    // The raw key bytes are pulled out of the key's byte wrapper and then wrapped as a ByteString
    // covering the whole array, from offset 0 to its length.
    byte[] bytes = ((binary.Bytes) sivKey.keyBytes.value).toByteArray();
    ByteString.f_2 data = ByteString.g(0, bytes.length, bytes);
    keyData.f();
    proto.AesSivKeyProto.setKeyValue((proto.AesSivKeyProto) keyData.b_4, data);

    // The output carries the AES-SIV type URL, SYMMETRIC material type, an output prefix type
    // converted from the key's variant, and the key's ID requirement unchanged.
    return internal.ProtoKeySerialization.create(
        "type.googleapis.com/google.crypto.tink.AesSivKey",
        ((proto.AesSivKeyProto) keyData.b()).toByteString(),
        proto.KeyData.KeyMaterialType.SYMMETRIC,
        protoserialization.VariantConversions.toOutputPrefixType(sivKey.parameters.variant),
        sivKey.idRequirement);
  }


}
