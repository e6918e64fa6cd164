/*
 * Bridges one constructor-captured target to many callback interfaces, casting target to whatever
 * type each method needs, so only methods that match the target's real type can succeed.
 * validateEvents removes analytics events older than the engine's expiry window and updates the
 * stored and in-memory deletion counters. It then hands the database's result pair to a
 * single-shot emitter. transform moves a processing camera session from initialized to started,
 * wiring its surfaces into a request processor and replaying deferred work. The remaining methods
 * pass their argument and target to static helpers or builders.
 */
package app.bridge4

import android.app.Application
import android.os.SystemClock
import androidx.camera.core.impl.DeferrableSurface
import app.async.Logger2
import app.camerainternal.ProcessingSession
import app.camerainternal.SurfaceRequestProcessor
import app.dispatch.Log2
import app.checks.Checks
import app.dispatch.AnalyticsEventBus
import app.dispatch.AnalyticsEventType
import app.disposal.HandleState
import app.factories.SourceFactory
import app.mappers.SourceMapper
import app.net.ClockOffset
import app.reactive.single.CreateEmitter
import app.stats.AnalyticsState
import app.streams.StreamSource
import app.async.SurfaceProvider
import app.transforms.ResultTransform
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.EventEngine
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.exoplayer.D_2
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.protobuf.RequestTokenPayload
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.db.OnDatabaseResetListener

// Shared callback: each interface method works on the captured target; onMessage picks its handler by kind.
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : SourceMapper,
    Executable<Device.Builder>, LazyValue<Any?>, ExoPlayerImplInternal.PlaybackInfoUpdateListener,
    BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>, OnDatabaseResetListener, ResultTransform {

    /**
     * Precondition: target is an EventEngine and GuruAnalyticsDatabase.instance is set, because
     * the !! throws otherwise. Exceptions from the delete propagate out of this method, and the
     * emitter receives nothing.
     */
    fun validateEvents(emitter: CreateEmitter) {
        val engine = target as EventEngine
        val offset = ClockOffset.offsetMillis
        // A positive ClockOffset is added to the monotonic clock; a zero or negative offset falls
        // back to the device wall clock.
        val now = if (offset > 0L) {
            SystemClock.elapsedRealtime() + offset
        } else {
            System.currentTimeMillis()
        }
        // 86400000 is milliseconds per day. With expireDays 7 and now 1,000,000,000,000, the
        // threshold is 999,395,200,000.
        val threshold = now - engine.expireDays * 86400000L
        Logger2.log("validateEvents " + now + " " + threshold + " " + engine.expireDays)
        val pair = GuruAnalyticsDatabase.instance!!.eventDao().deleteExpiredEvents(threshold)
        // The counters and the DELETE_EXPIRED event change only when something was deleted. A null
        // stored count counts as 0, so 3 deleted over a stored 10 gives 13.
        if ((pair.first as Number).toInt() > 0) {
            val deleted = engine.preferences.eventCountDeleted
            val total = (pair.first as Number).toInt() + (deleted ?: 0)
            engine.preferences.eventCountDeleted = total
            AnalyticsState.totalDeletedCount = total
            AnalyticsState.expiredDeletedCount += (pair.first as Number).toInt()
            val params = mapOf(
                Pair("expiredCount", pair.first),
                Pair("allDeleteCount", engine.preferences.eventCountDeleted)
            )
            AnalyticsEventBus.instance.logEvent(AnalyticsEventType.DELETE_EXPIRED, params)
        }
        // Deliver the result once, unless the emitter was already disposed.
        if (emitter.get() !== HandleState.DISPOSED) {
            // getAndSet keeps delivery single-shot even if another thread disposes between the
            // check and here. The previous handle is disposed in finally, even if onSuccess
            // throws.
            val previous = emitter.getAndSet(HandleState.DISPOSED)
            if (previous !== HandleState.DISPOSED) {
                val observer = emitter.downstream
                try {
                    observer.onSuccess(pair)
                } finally {
                    previous?.dispose()
                }
            }
        }
    }

    /**
     * Throws ClassCastException when target is not a SourceFactory or its result is not a
     * StreamSource.
     */
    override fun apply(o: Any?): StreamSource {
        return (target as SourceFactory).invoke(o) as StreamSource
    }

    override fun execute(o: Device.Builder) {
        (target as RequestTokenPayload.Builder).setDeviceData(o)
    }

    override fun get(): Any? {
        return InternalAd.c(target as InternalAd)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.A(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    override fun onDatabaseReset() {
        HyBid.c(target as Application)
    }

    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 5 and 6 pick the camera handlers; every other kind value goes to the multi-factor
        // auth handler.
        when (kind) {
            5 -> {
                GeneratedCameraXLibrary.PreviewHostApi.b(target as GeneratedCameraXLibrary.PreviewHostApi, o, reply)
                return
            }
            6 -> {
                PigeonApiRecording.Companion.d(target as PigeonApiRecording, o, reply)
                return
            }
            else -> {
                GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.c(
                    target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, o, reply
                )
                return
            }
        }
    }

    override fun onPlaybackInfoUpdate(update: ExoPlayerImplInternal.PlaybackInfoUpdate) {
        D_2.u(target as D_2, update)
    }

    /**
     * Only a session still in SESSION_INITIALIZED is advanced; any other state is left untouched,
     * and the return value is always null.
     */
    override fun transform(o: Any?): Any? {
        val session = target as ProcessingSession
        val captureSession = session.captureSession
        if (session.state == ProcessingSession.State.SESSION_INITIALIZED) {
            val surfaces: List<DeferrableSurface> = session.sessionConfig.b()
            val processorSurfaces = ArrayList<SurfaceProvider>()
            // Every session surface must be a SurfaceProvider; the cast that follows throws for
            // any other type.
            for (surface in surfaces) {
                Checks.checkArgument(surface is SurfaceProvider, "Surface must be SessionProcessorSurface")
                processorSurfaces.add(surface as SurfaceProvider)
            }
            session.requestProcessor = SurfaceRequestProcessor(captureSession, processorSurfaces)
            Log2.d("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.instanceId + ")")
            session.sessionProcessor.g()
            // The state leaves SESSION_INITIALIZED here, so a later transform call on the same
            // session skips this whole block.
            session.state = ProcessingSession.State.ON_CAPTURE_SESSION_STARTED
            val pendingConfig = session.pendingCaptureConfig
            if (pendingConfig != null) {
                session.submitCaptureConfig(pendingConfig)
            }
            // Pending options are cleared once applied, so they are applied only once.
            if (session.pendingOptions != null) {
                session.applyOptions(session.pendingOptions)
                session.pendingOptions = null
            }
        }
        return null
    }
}
