/*
 * Serves four callback roles from the same two stored objects: checking the surfaces collected for
 * a capture session, reporting a rendering error, sending an audio track configuration to
 * analytics listeners, and forwarding a parse result to LinearParser.b. The apply path logs the
 * surface results and turns them into an immediate future, either failed or holding the same list.
 */
package app.callbacks3;

import androidx.camera.core.impl.DeferrableSurface;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.rendering.internal.controller.e_2;
import io.bidmachine.util.Executable;

import java.util.ArrayList;
import java.util.List;

import app.pipeline.DebugLog;
import async.FutureTask;
import capture.CaptureSessionBase;
import futures.AsyncFunction;
import futures.FutureUtils;
import futures.ImmediateFuture;

public final class SurfaceWaitTask implements NonNullConsumer, ListenerSet.Event, Executable, AsyncFunction {

    public final Object first;

    public final Object second;

    public SurfaceWaitTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Fails when no surface was obtained or one of them is already closed.
    @Override
    public final FutureTask apply(Object obj) {
        CaptureSessionBase session = (CaptureSessionBase) this.first;
        // The deferrable surfaces in the order they were requested, so an index in the results
        // maps back to one of them.
        ArrayList surfaces = (ArrayList) this.second;
        List list = (List) obj;
        DebugLog.log("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
        // An empty list means no surfaces at all; this fails with IllegalArgumentException before
        // the null check runs.
        if (list.isEmpty()) {
            return new ImmediateFuture.Failure(new IllegalArgumentException("Unable to open capture session without surfaces"));
        }
        // A null entry marks a closed surface, and indexOf finds the first one; results [s0, null,
        // null] report surfaces.get(1), and later closed surfaces are not named.
        if (list.contains(null)) {
            return new ImmediateFuture.Failure(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) surfaces.get(list.indexOf(null))));
        }
        // When every entry is present, the same list is returned in a completed future.
        return FutureUtils.immediate(list);
    }

    @Override
    public final void execute(Object obj) {
        // The consumed value is cast to the rendering model's Error and passed after both fields.
        io.bidmachine.rendering.internal.controller.b.a((io.bidmachine.rendering.internal.controller.b) this.first, (e_2) this.second, (io.bidmachine.rendering.model.Error) obj);
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.first, (AudioSink.AudioTrackConfig) this.second, (AnalyticsListener) obj);
    }

    @Override
    public final void accept(Object obj) {
        LinearParser.b((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
    }
}
