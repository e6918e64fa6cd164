/*
 * Groups several unrelated callback implementations into one class, and each method does its own
 * job. They parse a JSON build-id record, turn a source's track groups into a list, rebuild a
 * Format from a Bundle, return a scheduler, and forward listener and referrer callbacks. The only
 * field is kind, which is fixed at construction and is read only by invoke(Object). The static
 * helpers are standalone string builders.
 */
package app.dispatch;

import android.os.Bundle;
import android.util.JsonReader;

import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.internal.InstallReferrerUtil;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import app.dispatch7.AdSession;
import collections.ListTransforms;
import components.Lazy;
import components.RemoteConfigListener;
import components.RemoteConfigRequest;
import executors.DefaultScheduler;
import formats.FormatDetails;
import functional.Functions;
import parsing.ParameterConverter;
import report.BuildIdMapping;
import text.Strings;
import tracks.TrackGroupFunction;
import tracks.TrackGroups;
import util.BundleUtil;
import util.Listeners;
import util.Util;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class CompositeAdapter implements ParameterConverter, RemoteConfigListener, Functions.Function, Bundleable.Creator, Listeners.CameraSurfaceListener, InstallReferrerUtil.Callback, ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    /**
     * Chooses the branch taken by invoke(Object): 7 selects the AdSession branch and any other
     * value selects the player-listener branch.
     */
    public final int kind;

    public CompositeAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 7 so invoke(Object) takes the AdSession branch; neither argument is stored.
     */
    public CompositeAdapter(AdSession.Config config, com.google.android.exoplayer2.C_2 source) {
        this.kind = 7;
    }

    /**
     * Returns item followed by sep; for example, ("a", ',') gives "a,".
     */
    public static String concatChar(String item, char sep) {
        return new StringBuilder(item).append(sep).toString();
    }

    /**
     * The order is prefix, sep, mid, num, suffix, so (3, "x", "=", "[", "]") builds "x=[3]". It
     * returns the builder, so callers can keep appending.
     */
    public static StringBuilder concatWithInt(int num, String prefix, String sep, String mid, String suffix) {
        return new StringBuilder(prefix).append(sep).append(mid).append(num).append(suffix);
    }

    /**
     * Changes the passed builder and returns its whole contents, not only the part appended here.
     */
    public static String appendChar(StringBuilder sb, String sep, char item) {
        sb.append(sep);
        sb.append(item);
        return sb.toString();
    }

    @Override
    public Object parseBuildInfo(JsonReader reader) throws IOException {
        reader.beginObject();
        String buildId = null;
        String arch = null;
        String libraryName = null;

        String name;
        while(reader.hasNext()) {
            name = reader.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                // Skipping the value keeps the reader in step, so the next nextName call reads a
                // name rather than an unread value.
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdMapping(arch, libraryName, buildId);
        } else {
            // Each absent field adds its name with a leading space, in the order arch,
            // libraryName, buildId. For example, a record with only arch gives " libraryName
            // buildId".
            StringBuilder missing = new StringBuilder();
            if (arch == null) {
                missing.append(" arch");
            }

            if (libraryName == null) {
                missing.append(" libraryName");
            }

            if (buildId == null) {
                missing.append(" buildId");
            }

            throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
        }
    }

    @Override
    public Object apply(Object other) {
        // Casts the argument to the source type and maps each track group with a
        // TrackGroupFunction built with 0. The mapped list is then passed to g_2.q.
        TrackGroups trackGroups = ((androidx.media3.exoplayer.source.h_2) other).getTrackGroups();
        TrackGroupFunction mapper = new TrackGroupFunction(0);
        return com.google.common.collect.g_2.q(ListTransforms.transform(trackGroups.groups, mapper));
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Format.Builder builder = new Format.Builder();
        if (bundle != null) {
            // The class loader is set before the getParcelable calls below, which read Metadata,
            // DrmInitData and nested objects.
            ClassLoader classLoader = BundleUtil.class.getClassLoader();
            int sdkInt = Util.sdkInt;
            bundle.setClassLoader(classLoader);
        }
        String id = bundle.getString(Format.K);
        Format defaults = Format.J;
        builder.a = id == null ? defaults.b : id;
        String label = bundle.getString(Format.L);
        builder.b = label == null ? defaults.c : label;
        String language = bundle.getString(Format.M);
        builder.c = language == null ? defaults.d : language;
        builder.d = bundle.getInt(Format.N, defaults.e);
        builder.e = bundle.getInt(Format.O, defaults.f);
        builder.f = bundle.getInt(Format.P, defaults.g);
        builder.g = bundle.getInt(Format.Q, defaults.h);
        String codecs = bundle.getString(Format.R);
        builder.h = codecs == null ? defaults.j : codecs;
        Metadata metadata = (Metadata) bundle.getParcelable(Format.S);
        builder.i = metadata == null ? defaults.k : metadata;
        String containerMimeType = bundle.getString(Format.T);
        builder.j = containerMimeType == null ? defaults.l : containerMimeType;
        String sampleMimeType = bundle.getString(Format.U);
        builder.k = sampleMimeType == null ? defaults.m : sampleMimeType;
        builder.l = bundle.getInt(Format.V, defaults.n);
        ArrayList initializationData = new ArrayList<>();
        int index = 0;

        // Entries are stored under indexed keys until the first missing one.
        while(true) {
            // Each key is Format.W, an underscore and the index in base 36, so index 10 reads W +
            // "_a". The first missing index ends the list, and no entry after a gap is read.
            byte[] entry = bundle.getByteArray(Format.W + "_" + Integer.toString(index, 36));
            if (entry == null) {
                builder.m = initializationData;
                // Unlike most fields, the DRM data and the byte array read a few lines below have
                // no fallback and stay null when their keys are absent.
                builder.n = (DrmInitData) bundle.getParcelable(Format.X);
                builder.o = bundle.getLong(Format.Y, defaults.q);
                builder.p = bundle.getInt(Format.Z, defaults.r);
                builder.q = bundle.getInt(Format.a0, defaults.s);
                builder.r = bundle.getFloat(Format.b0, defaults.t);
                builder.s = bundle.getInt(Format.c0, defaults.u);
                builder.t = bundle.getFloat(Format.d0, defaults.v);
                builder.u = bundle.getByteArray(Format.e0);
                builder.v = bundle.getInt(Format.f0, defaults.x);
                Bundle nested = bundle.getBundle(Format.g0);
                // The nested details are decoded only when present; otherwise builder.w keeps the
                // fresh builder's value.
                if (nested != null) {
                    builder.w = (FormatDetails) FormatDetails.creator.fromBundle(nested);
                }

                builder.x = bundle.getInt(Format.h0, defaults.z);
                builder.y = bundle.getInt(Format.i0, defaults.A);
                builder.z = bundle.getInt(Format.j0, defaults.B);
                builder.A = bundle.getInt(Format.k0, defaults.C);
                builder.B = bundle.getInt(Format.l0, defaults.D);
                builder.C = bundle.getInt(Format.m0, defaults.E);
                builder.D = bundle.getInt(Format.o0, defaults.F);
                builder.E = bundle.getInt(Format.p0, defaults.G);
                // Key n0 fills F after o0 and p0 fill D and E, so each key must stay paired with
                // its field exactly as written here, not by key order.
                builder.F = bundle.getInt(Format.n0, defaults.H);
                return new Format(builder);
            }

            initializationData.add(entry);
            ++index;
        }
    }

    @Override
    public Object createScheduler(RemoteConfigRequest request) {
        Lazy<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
        return DefaultScheduler.INSTANCE;
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // On the iteration-finished event, casts the listener to AnalyticsListener and hands it,
        // with the collected flags, to DefaultAnalyticsCollector.k.
        DefaultAnalyticsCollector.k((AnalyticsListener)listener, flags);
    }

    @Override
    public void invoke(Object listener) {
        // With kind 7 the listener is only cast to AdSession and getClass is called, which throws
        // if the listener is null or of another type. Any other kind casts it to Player.Listener
        // and passes it to D_2.x.
        switch (kind) {
            case 7:
                ((AdSession)listener).getClass();
                return;
            default:
                io.bidmachine.media3.exoplayer.D_2.x((Player.Listener)listener);
                return;
        }
    }

    @Override
    public void onReceiveReferrerUrl(String referrerUrl) {
        // Passes the received referrer URL unchanged to AppEventsLoggerImpl.a.
        AppEventsLoggerImpl.a(referrerUrl);
    }

}
