/*
 * Holds a kind plus a target and an argument, and when run it performs one two-object step chosen
 * by kind. Kind 0 sends a request's done event to Dart. Kind 2 creates and wires a rendering
 * surface for a session. The other kinds forward to ad and analytics helpers.
 */
package app.doh.warmup;

import app.network.ElmeBexAdapterPlugin;
import app.network.FlutterRequestArgs;
import app.pipeline.SurfaceSource;

import android.content.Context;
import android.view.Surface;

import com.facebook.appevents.codeless.ViewIndexer;
import com.inmobi.media.T0_2;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.BMError;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import rendering.SurfaceCallback;
import rendering.SurfaceSession;

// Runs one of several deferred two-argument actions, chosen by kind.
public final class StreamEventRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public StreamEventRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ElmeBexAdapterPlugin pluginRef = (ElmeBexAdapterPlugin) this.target;
                FlutterRequestArgs requestArgs = (FlutterRequestArgs) this.argument;
                EventChannel.EventSink sink = pluginRef.eventSink;
                // With no sink the done event is dropped.
                if (sink != null) {
                    Map<String, Object> event = MapsKt.mapOf(
                            new Pair<String, Object>("requestId", requestArgs.requestId),
                            new Pair<String, Object>("type", "done")
                    );
                    sink.success(event);
                }
                return;
            }
            case 1:
                T0_2.a((Context) this.target, (T0_2) this.argument);
                return;
            case 2: {
                SurfaceSession session = (SurfaceSession) this.target;
                SurfaceSource source = (SurfaceSource) this.argument;
                // The surface is created on the session's executor, with a callback bound to both
                // the session and the source.
                Surface surface = source.createSurface(session.executor, new SurfaceCallback(session, source));
                // The surface is attached to the output before it is recorded. If attach throws,
                // the surface never reaches session.surfaces.
                session.output.attach(surface);
                session.surfaces.put(source, surface);
                return;
            }
            case 3: {
                String eventName = (String) this.target;
                ViewIndexer.a(eventName, (ViewIndexer) this.argument);
                return;
            }
            // Kinds 4 and above all take this branch.
            default:
                BidMachineAd.d.b((BidMachineAd.d) this.target, (BMError) this.argument);
                return;
        }
    }
}
