/*
 * Parses a remote config parameter from JSON, including an optional nested rollout variant, into a
 * RemoteConfigParam made by its Builder. It also rebuilds an o_2 from a bundle whose parts are
 * themselves nested bundles. readJson stores each field on the builder and returns build()'s
 * result, checking missing fields only for the nested rollout object. c decodes each sub-bundle
 * with the converter held in a static field and uses a static default when a sub-bundle is absent.
 * kind is the only state and only invoke reads it, while apply and getComponent forward to static
 * helpers.
 */
package app.serialization.adapters;

import app.config.RemoteConfigListener;
import app.config.RemoteConfigRequest;

import app.installid.MessageFormatter;

import app.util.CameraSurfaceProvider;

import app.reports.RemoteConfigParam;
import app.reports.RolloutVariant;

import app.converters.ParameterConverter;

import app.dispatch7.AdSession;

import app.sdk.SdkInitializer;

import app.video.VideoSizeHandler;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.p_2;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle;

import java.io.IOException;

public final class RemoteConfigParamAdapter implements JsonListParser.ElementReader, f_2.a_2, CameraSurfaceProvider.CameraSurfaceListener, ParameterConverter, SdkInitializer.SdkInitializerListener, RemoteConfigListener {
    public final int kind;

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        RemoteConfigParam.Builder paramBuilder = new RemoteConfigParam.Builder();
        reader.beginObject();

        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                // Keys may come in any order; a repeated key overwrites the value set earlier on
                // the builder.
                case "parameterKey":
                    String key = reader.nextString();
                    if (key == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    paramBuilder.key = key;
                    continue;
                case "parameterValue":
                    String value = reader.nextString();
                    if (value == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    paramBuilder.value = value;
                    continue;
                // The nested object is read fully here, with its own loop and endObject, so the
                // outer loop resumes at the next top-level key.
                case "rolloutVariant":
                    String rolloutId = null;
                    String variantId = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String variantField = reader.nextName();
                        switch (variantField) {
                            case "rolloutId":
                                rolloutId = reader.nextString();
                                if (rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                break;
                            case "variantId":
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    // Both ids are required. Example: a variant object with only rolloutId throws
                    // with " variantId" listed, and the whole parse fails.
                    if (rolloutId == null || variantId == null) {
                        StringBuilder missing = new StringBuilder();
                        if (rolloutId == null) {
                            missing.append(" rolloutId");
                        }
                        if (variantId == null) {
                            missing.append(" variantId");
                        }
                        throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missing));
                    }
                    paramBuilder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                    continue;
                case "templateVersion":
                    paramBuilder.templateVersion = reader.nextLong();
                    // Bit 0x01 on the builder records that templateVersion was read, since its
                    // long value alone cannot show absence.
                    paramBuilder.flags |= 0x01;
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return paramBuilder.build();
    }

    @Override
    public Object apply(Object input) {
        // Ignores kind and hands every input, cast to CuesWithTiming, to CuesWithTimingSubtitle.a.
        return CuesWithTimingSubtitle.a((CuesWithTiming) input);
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // A missing id is read as the empty string rather than null.
        String id = bundle.getString(com.google.android.exoplayer2.o_2.i, "");

        // temp is reused for each sub-bundle. An absent sub-bundle falls back to a static default,
        // and a present one is decoded by the c method of the converter in that class's static
        // field.
        Bundle temp = bundle.getBundle(com.google.android.exoplayer2.o_2.j);
        o_2.d_2 clipping = temp == null
                ? o_2.d_2.g
                : (o_2.d_2) o_2.d_2.m.c(temp);

        temp = bundle.getBundle(com.google.android.exoplayer2.o_2.k);
        p_2 trackInfo = temp == null
                ? p_2.J
                : (p_2) p_2.r0.c(temp);

        temp = bundle.getBundle(com.google.android.exoplayer2.o_2.l);
        o_2.b ads = temp == null
                ? ((o_2.b) null).n
                : (o_2.b) com.google.android.exoplayer2.o_2.a_2.m.c(temp);

        temp = bundle.getBundle(com.google.android.exoplayer2.o_2.m);
        o_2.g_2 liveConfig = temp == null
                ? o_2.g_2.d
                : (o_2.g_2) o_2.g_2.h.c(temp);

        // The argument order differs from the read order: the ads value is second and the third
        // argument is null.
        return new o_2(id, ads, null, clipping, trackInfo, liveConfig);
    }

    @Override
    public Object getComponent(RemoteConfigRequest request) {
        // Forwards the request to a static factory; kind is not consulted.
        return FirebaseInstallationsRegistrar.a(request);
    }

    // Only verifies the argument's type for the given kind.
    @Override
    public void invoke(Object arg) {
        // default is listed first but applies only when kind is not 2, because case order does not
        // affect matching.
        switch (kind) {
            default:
                ((VideoSizeHandler) arg).getClass();
                break;
            case 2:
                ((AdSession) arg).getClass();
                break;
        }
    }

    public RemoteConfigParamAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 2 whatever the arguments, which sends invoke to the AdSession branch.
     */
    public RemoteConfigParamAdapter(AdSession.SessionListener listener, PlaybackException playbackException) {
        this.kind = 2;
    }

    /**
     * kind 4 matches no case, so invoke takes its default VideoSizeHandler branch.
     */
    public RemoteConfigParamAdapter(VideoSizeHandler.VideoSizeListener listener, int requester) {
        this.kind = 4;
    }
}
