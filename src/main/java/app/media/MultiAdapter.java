/*
 * Adapter over many unrelated callback interfaces, where kind chooses what apply_2 does: collect a
 * playback engine's mapped entries, parse a static resource string, or query stored transport
 * contexts from SQLite. c rebuilds an object from a Bundle whose keys are the base-36 strings of
 * field indices, and it validates the two time values before building. The other methods forward
 * to one fixed call each, and the static helpers are small arithmetic and string joins.
 */
package app.media;

import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.ads.zziaw;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;
import java.util.Map;

import actions.ActionHandler;
import callbacks.Notifier;
import camera.CaptureHelper;
import common.ListenerRegistry.EventHandler;
import components.ComponentContainer;
import components.ComponentFactory;
import engine.PlaybackEngine;
import handlers.ValueHandler;
import legacy.LegacySession;
import mappers.EntryMapper;
import rows.RowReader;
import storage.EventStore;
import support.Assertions;
import support.ListenerQueue.IterationCallback;
import support.PlayerEvent;
import transform.Transforms;

public final class MultiAdapter implements EventHandler, ValueHandler, Notifier, CheckedFunction, FeatureManager.Callback, INativeTokenGeneratorListener, EventStore.Operation, com.google.android.exoplayer2.f_2.a_2, IterationCallback, MediaCodecUtil.f_2, ComponentFactory, ActionHandler {
    public final int kind;

    @Override
    public void onFinished(Object obj, PlayerEvent event) {
        LegacySession session = (LegacySession) obj;
    }

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 3:
                PlaybackEngine engine = (PlaybackEngine) obj;
                // checkState runs before engine.state is read, so entries are collected only after
                // the engine has passed its own check.
                engine.checkState();
                // Each entry is mapped with EntryMapper(0), and the mapped sequence goes to g_2.p,
                // whose result is returned.
                return com.google.common.collect.g_2.p(Transforms.map(engine.state.entries, new EntryMapper(0)));
            case 4:
                return StaticResourceParser.b((String) obj);
            case 8:
                // Joins transport_contexts with events and keeps only contexts that have at least
                // one event. DISTINCT makes a context with many events appear once. The empty
                // String array means the query has no bind arguments, and RowReader turns the
                // cursor rows into the list.
                return (List) EventStore.readCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new RowReader());
            default:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                int i = CaptureHelper.Settings.mode;
                return Boolean.FALSE;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        com.google.android.exoplayer2.p_2.a_2.a_3 builder = new com.google.android.exoplayer2.p_2.a_2.a_3();
        // Keys come from Integer.toString(n, 36), so indices 0 to 4 map to the keys "0" to "4".
        long j = bundle.getLong(Integer.toString(0, 36), 0L);
        // The first value defaults to 0 when its key is absent and must not be negative.
        Assertions.checkArgument(j >= 0);
        builder.a = j;
        // Long.MIN_VALUE is the default for an absent key and is the only negative value the check
        // accepts, so a stored -5 would fail checkArgument.
        long j2 = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
        Assertions.checkArgument(j2 == Long.MIN_VALUE || j2 >= 0);
        builder.b = j2;
        // The three flags default to false when their keys are missing.
        builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
        builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
        builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
        return new com.google.android.exoplayer2.p_2.b(builder);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirestoreRegistrar.a(container);
    }

    @Override
    public int getScore(Object obj) {
        return MediaCodecUtil.c((MediaCodecInfo) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((Session) obj).getClass();
    }

    @Override
    public void onCompleted(boolean z) {
        AppEventsManager$start$1.o(z);
    }

    @Override
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    public MultiAdapter(Session.Listener listener, boolean z, int i) {
        this(0);
    }

    public MultiAdapter(int i) {
        this.kind = i;
    }

    public static int sumOfThree(int i, int i2, int i3) {
        // Only the first argument passes through zziaw.zzA; the other two are added as they are,
        // and int overflow wraps silently.
        return zziaw.zzA(i) + i2 + i3;
    }

    public static int affineScale(int i, int i2, int i3, int i4) {
        // For (2, 3, 1, 4) this gives (2*3 + 1)*4 = 28; int overflow wraps with no error.
        return (i * i2 + i3) * i4;
    }

    public static String concatIntString(int i, String str) {
        // The number is written before the text, so (7, "px") gives "7px".
        return i + str;
    }

    /**
     * The map and char are appended to the caller's builder, which is changed in place and also
     * returned as a string; an empty builder with {a=1} and ';' gives "{a=1};".
     */
    public static String appendMapAndChar(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }
}
