/*
 * Serves as one callback hub: target and mode decide which SDK callback an instance answers. Each
 * interface method casts target and forwards to the matching helper, and mode is read only where
 * several uses share one interface. Beyond forwarding, it hands a Crashlytics native component to
 * its holder. In c it passes a time cutoff to a database delete, updates running deletion totals
 * and reports them, then gives the deletion result to a single-value emitter.
 */
package app.handlers

import C2.P_2

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import guru.core.analytics.data.db.GuruAnalyticsDatabase

import io.bidmachine.NetworkAdUnit
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import org.json.JSONArray

import u.A0_2

/**
 * Shared callback object; [mode] selects which callback an instance serves
 * and [target] is the object that callback works on.
 */
class EventAdapter(@JvmField val target: Any, @JvmField val mode: Int) :
    y2.d_2.b,
    x2.j_2.a_2,
    C9.a_2.a_3<Any?>,
    r.a_2<Any?, Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    MediaCodecUtil.f_2<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    SafeExecutable<Any?>,
    KeyEventChannel.EventResponseHandler,
    OnCompleteListener<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    M.a_2<Any?, Any?> {

    /**
     * Ignores eventTime and keeps the list as target under mode 1.
     */
    constructor(eventTime: C2.b.a_2, list: List<*>) : this(list, 1)

    override fun b(sequence: Long, eventType: x2.s_2) {
        Y2.f_2.a(sequence, eventType, (target as G_2).b)
    }
    override fun onMessage(v: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Modes 12 and 13 pick specific APIs, and every other mode goes to PigeonApiWebSettings.
        when (mode) {
            12 -> Messages.PathProviderApi.f(target as Messages.PathProviderApi, v, reply)
            13 -> PigeonApiAndroidMessage.Companion.a(target as PigeonApiAndroidMessage, v, reply)
            else -> PigeonApiWebSettings.Companion.i(target as PigeonApiWebSettings, v, reply)
        }
    }
    override fun apply_2(p1: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.B(target as com.applovin.impl.sdk.ad.b, p1 as JSONArray)
    }

    override fun apply(o: Any?): l8.r_2<Any?> {
        val state = target as u.C_2.h_2
        // The argument o is never read. Only state.f decides between the wrapped P_2 result and
        // the fixed M.n_2.c_2.b value.
        if (state.f) {
            val h: A0_2 = state.a.h
            return F1.b.a(P_2(h, 13))
        }
        return M.n_2.c_2.b
    }

    override fun onExecute(value: Any?) {
        val result = value as Boolean?
        val adObject = target as NativeAdObject
        NativeAdObject.a(adObject, result)
    }

    override fun onFrameworkResponse(b: Boolean) {
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, b)
    }

    override fun invoke(it: Any?) {
        // Mode 1 only casts, so a value that is not a C2.b throws ClassCastException and nothing
        // else happens. Any other mode forwards the listener to z_2.g.
        when (mode) {
            1 -> it as C2.b
            else -> io.bidmachine.media3.exoplayer.z_2.g(target as io.bidmachine.media3.exoplayer.z_2, it as Player.Listener)        }
    }

    override fun get(): Any? {
        return io.bidmachine.ads.networks.gam.e_2.c(target as NetworkAdUnit)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.N(target as GeneratedAndroidFirebaseAuth.Result, task)
    }

    override fun getScore(p: Any?): Int {
        return MediaCodecUtil.b(target as Format, p as MediaCodecInfo)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun a(provider: C9.b<Any?>) {
        val crashlytics = target as S8.c_2
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag. The provider value is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        crashlytics.b.set(provider.get() as S8.a_2)
    }

    fun c(emitter: oe.a_2.a_3) {
        val engine = target as guru.core.analytics.impl.a_2
        val currentTime = Vc.e_2.a.a()
        // For example, currentTime 1,000,000,000 and engine.d of 2 give 1,000,000,000 -
        // 172,800,000 = 827,200,000, which is the value passed to the delete call.
        val outdatedBefore = currentTime - engine.d * 86400000
        ag.a_2.a("validateEvents $currentTime $outdatedBefore ${engine.d}")
        // GuruAnalyticsDatabase.o must be set before this runs, or !! throws NullPointerException.
        val deleted = GuruAnalyticsDatabase.o!!.q().d(outdatedBefore)
        // When the number in deleted.first is not above zero, no totals or event are touched, but
        // the result below is still delivered.
        if ((deleted.first as Number).toInt() > 0) {
            // The new total is the stored one, taken as 0 when null, plus this batch. A stored 5
            // and 3 just deleted give 8, which is saved in settings and copied to Pc.b.i, while
            // Pc.b.l grows by 3.
            val totalDeleted = (engine.b().b() ?: 0) + (deleted.first as Number).toInt()
            val settings = engine.b()
            settings.h.b(settings, Oc.i_2.B[2], totalDeleted)
            Pc.b.i = totalDeleted
            Pc.b.l += (deleted.first as Number).toInt()
            Sc.b.b_2.a().b(
                Sc.a_2.DELETE_EXPIRED,
                mapOf(
                    "expiredCount" to deleted.first,
                    "allDeleteCount" to engine.b().b()
                )
            )
        }
        // Deliver the result once, unless the emitter is already disposed, then dispose it.
        val downstream = emitter.a
        val disposed = ie.b.DISPOSED
        // The plain get is a cheap early exit, and getAndSet is the atomic step. If two callers
        // race, only the one that sees a non-disposed previous value delivers.
        if (emitter.get() !== disposed) {
            val previous = emitter.getAndSet(disposed) as fe.b?
            if (previous !== disposed) {
                try {
                    downstream.onSuccess(deleted)
                } catch (e: Throwable) {
                    previous?.dispose()
                    throw e
                }
                previous?.dispose()
            }
        }
    }
}
