/*
 * Groups several unrelated callbacks behind one class, and the kind field matters only to apply:
 * kind 3 turns a Bundle into a Cue, and any other kind returns the input cast to ContentItem. The
 * key handler converts an envelope key's parameters into a protobuf, serializes it and wraps it
 * with its type URL, prefix type and id requirement. The other members forward a purchase update,
 * supply a new concurrent map on each call, answer a config response with an already completed
 * task, or look up a descriptor message type by index.
 */
package app.media;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.explorestack.protobuf.DescriptorProtos;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.ca_2;

import io.bidmachine.media3.common.text.Cue;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.aead.EnvelopeKey;
import app.aead.EnvelopeProtoConverter;
import app.construction.InstanceFactory;
import app.content.ContentItem;
import app.functions.ValueMapper;
import app.keycore.BaseKey;
import app.keyprotos.EnvelopeKeyProto;
import app.keyprotos.EnvelopeParamsProto;
import app.keyprotos.KeyMaterialProto;
import app.keyprotos.PrefixTypeProto;
import app.keyserial.KeyProcessor;
import app.keyserial.SerializedKey;
import app.listeners.ListenerGroup.EventHandler;
import app.sources.LoadedMediaDetails;

public final class ConfigPurchaseAdapter implements EventHandler, PurchasesUpdatedListener, SuccessContinuation, ValueMapper, InstanceFactory, KeyProcessor.Handler {
    public final int kind;

    /**
     * The store and details arguments are discarded, and kind is fixed at 0.
     */
    public ConfigPurchaseAdapter(PlaybackListener.EventInfo store, LoadedMediaDetails k) {
        this.kind = 0;
    }

    public ConfigPurchaseAdapter(int key) {
        this.kind = key;
    }

    public static Object getMessageType(int key) {
        // Throws IndexOutOfBoundsException when key lies outside the descriptor's message type
        // list.
        return DescriptorProtos.getDescriptor().getMessageTypes().get(key);
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 3:
                return Cue.fromBundle((Bundle) input);
            default:
                return (ContentItem) input;
        }
    }

    // Serializes the envelope key as remote key material.
    @Override
    public SerializedKey validateKey(BaseKey keyTemplate) throws GeneralSecurityException {
        EnvelopeKey envelopeKey = (EnvelopeKey) keyTemplate;
        com.google.crypto.tink.shaded.protobuf.v_2.a_2 builder = EnvelopeKeyProto.newBuilder();
        EnvelopeParamsProto params = EnvelopeProtoConverter.toProtoParams(envelopeKey.parameters);
        // The params are written into the builder's b_4 message only after f runs, and build is
        // called only after that write, so the serialized bytes carry the converted parameters.
        builder.f();
        EnvelopeKeyProto.setParams((EnvelopeKeyProto) builder.b_4, params);
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 byteString = ((EnvelopeKeyProto) builder.b()).toByteString();
        // The output prefix type is derived from the key's variant rather than stored on the key.
        PrefixTypeProto prefixType = EnvelopeProtoConverter.toPrefixType(envelopeKey.parameters.variant);
        Integer idRequirement = envelopeKey.idRequirement;
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", byteString, KeyMaterialProto.Kind.REMOTE, prefixType, idRequirement);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty map, so separate callers never share state through it.
        return new ConcurrentHashMap();
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        ca_2.a(billingResult, list);
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        // Any config response yields a task that has already succeeded with a null result.
        return Tasks.forResult(null);
    }
}
