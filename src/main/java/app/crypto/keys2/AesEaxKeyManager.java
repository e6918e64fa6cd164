/*
 * Groups several one-line callback implementations with a serializer that turns AES-EAX parameters
 * into a Tink key template. The serializer builds an AES-EAX key format from converted params and
 * the key size, stores its bytes as the template value, and sets the prefix type from the
 * parameters' variant. The other methods only forward their argument to a static or instance call,
 * and nothing is shared between them.
 */
package app.crypto.keys2;

import proto.AesEaxKeyFormat;
import proto.AesEaxParams;
import proto.KeyTemplate;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.rendering.internal.view.f_2;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.security.GeneralSecurityException;

import core.Parameters;

import aead.AesEaxParameters;

import internal.ParametersSerializer;
import internal.ProtoParametersSerialization;

public final class AesEaxKeyManager implements LazyValue, FeatureManager.Callback, Consumer, Executable, Predicate, ParametersSerializer.SerializationFunction {

    @Override
    public Object get() {
        return AdaptiveRenderingParams.e();
    }

    @Override
    public ProtoParametersSerialization newKey(Parameters parameters) throws GeneralSecurityException {
        // Any parameters other than AesEaxParameters throw ClassCastException here.
        AesEaxParameters eaxParameters = (AesEaxParameters) parameters;
        KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
        v_2.a_2 keyFormatBuilder = AesEaxKeyFormat.newBuilder();
        // The params are converted from the parameters by the serialization helper, while the key
        // size below is copied directly from the parameters.
        AesEaxParams eaxParams = serialization.AesEaxSerialization.toAesEaxParams(eaxParameters);
        keyFormatBuilder.f();
        AesEaxKeyFormat.setParams((AesEaxKeyFormat) keyFormatBuilder.b_4, eaxParams);
        int keySize = eaxParameters.keySizeBytes;
        keyFormatBuilder.f();
        AesEaxKeyFormat.setKeySize((AesEaxKeyFormat) keyFormatBuilder.b_4, keySize);
        // The format is serialized only after both its fields are set, so the template value holds
        // params and key size together.
        templateBuilder.setValue(((AesEaxKeyFormat) keyFormatBuilder.b()).toByteString());
        // The prefix type depends only on the variant, so two parameter sets that differ just in
        // variant give different templates.
        templateBuilder.setOutputPrefixType(serialization.AesEaxSerialization.toOutputPrefixType(eaxParameters.variant));
        return ProtoParametersSerialization.create(templateBuilder.b());
    }


    @Override
    public void onCompleted(boolean z) {
        FacebookSdk.g(z);
    }

    @Override
    public boolean test(Object param) {
        return Report.b((Param) param);
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a SampleQueue.c_2, or the cast fails.
        SampleQueue.a((SampleQueue.c_2) obj);
    }

    @Override
    public void execute(Object obj) {
        ((f_2) obj).b();
    }
}
