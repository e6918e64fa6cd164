/*
 * Implements many callback and factory interfaces in one class whose integer kind changes
 * behaviour only in apply and invoke. fromBundle rebuilds a MediaMetadata from a Bundle key by
 * key. The remaining overrides forward their argument to a single call or build a fixed result.
 * The secondary constructors ignore their arguments and fix kind, and the companion helpers do not
 * depend on any instance.
 */
package app.dispatch

import android.net.Uri
import android.os.Bundle

import checks.ValueChecks
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Rating
import com.google.firebase.abt.component.AbtRegistrar
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import container.ContainerExtractor
import converters.ParameterConverter
import extractor.Extractor
import extractor.ExtractorsFactory
import listeners.ListenerHub
import parsing.TrackParser
import remoteconfig.RemoteConfigListener
import remoteconfig.RemoteConfigRequest
import sdk.SdkBootstrap
import app.dispatch7.AdSession
import video.VideoSizeHandler

import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.common.util.Consumer

import kotlin.jvm.internal.J_2

import java.util.ArrayList
import java.util.Collections

/**
 * accept, fromBundle, createExtractors, create and onCompleted behave identically for every kind.
 */
class DispatchAdapter(val kind: Int) : CheckedFunction<Any?, Any?>, Bundleable.Creator<Bundleable>, ListenerHub.CameraSurfaceListener, FeatureManager.Callback, ExtractorsFactory, ParameterConverter, Consumer<Any?>, SdkBootstrap.SdkInitializerListener, RemoteConfigListener {
    override fun accept(p0: Any?) {
        io.bidmachine.media3.exoplayer.source.p_2.a(p0)
    }

    /**
     * Kind 1 delegates to CheckedFunctionUtils.c; every other kind, including 3 and 10 from the
     * secondary constructors, casts p0 to TrackSelectionOverride and returns its bundle.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            1 -> CheckedFunctionUtils.c(p0)
            else -> (p0 as TrackSelectionOverride).toBundle()
        }
    }

    override fun fromBundle(p0: Bundle): Bundleable {
        // CharSequence fields are read without a containsKey check because Bundle returns null for
        // a missing key, which leaves that builder field null.
        val builder = MediaMetadata.Builder()
        builder.a = p0.getCharSequence(MediaMetadata.K)
        builder.b = p0.getCharSequence(MediaMetadata.L)
        builder.c = p0.getCharSequence(MediaMetadata.M)
        builder.d = p0.getCharSequence(MediaMetadata.N)
        builder.e = p0.getCharSequence(MediaMetadata.O)
        builder.f = p0.getCharSequence(MediaMetadata.P)
        builder.g = p0.getCharSequence(MediaMetadata.Q)
        val byteArray: ByteArray? = p0.getByteArray(MediaMetadata.T)
        // The m0 value is boxed only when its key is present, so a missing key gives null rather
        // than getInt's default of 0.
        val integer: Int? = if (p0.containsKey(MediaMetadata.m0)) p0.getInt(MediaMetadata.m0) else null
        // The array is copied, so the metadata does not share the array held by the bundle; a
        // missing array stays null.
        builder.j = byteArray?.copyOf(byteArray.size)
        builder.k = integer
        builder.l = p0.getParcelable<Uri>(MediaMetadata.U)
        builder.x = p0.getCharSequence(MediaMetadata.f0)
        builder.y = p0.getCharSequence(MediaMetadata.g0)
        builder.z = p0.getCharSequence(MediaMetadata.h0)
        builder.C = p0.getCharSequence(MediaMetadata.k0)
        builder.D = p0.getCharSequence(MediaMetadata.l0)
        builder.E = p0.getCharSequence(MediaMetadata.n0)
        builder.G = p0.getBundle(MediaMetadata.q0)
        // Each rating is a nested bundle decoded through Rating.CREATOR only when its key exists
        // and the bundle is non-null; otherwise the builder keeps its current value.
        if (p0.containsKey(MediaMetadata.R)) {
            p0.getBundle(MediaMetadata.R)?.let {
                builder.h = Rating.CREATOR.fromBundle(it)
            }
        }
        if (p0.containsKey(MediaMetadata.S)) {
            p0.getBundle(MediaMetadata.S)?.let {
                builder.i = Rating.CREATOR.fromBundle(it)
            }
        }
        // Primitive fields are guarded by containsKey because getInt and getBoolean return 0 or
        // false for absent keys; the guard leaves the builder's existing value in place instead.
        if (p0.containsKey(MediaMetadata.V)) {
            builder.m = p0.getInt(MediaMetadata.V)
        }
        if (p0.containsKey(MediaMetadata.W)) {
            builder.n = p0.getInt(MediaMetadata.W)
        }
        if (p0.containsKey(MediaMetadata.X)) {
            builder.o = p0.getInt(MediaMetadata.X)
        }
        if (p0.containsKey(MediaMetadata.p0)) {
            builder.p = p0.getBoolean(MediaMetadata.p0)
        }
        if (p0.containsKey(MediaMetadata.Y)) {
            builder.q = p0.getBoolean(MediaMetadata.Y)
        }
        if (p0.containsKey(MediaMetadata.Z)) {
            builder.r = p0.getInt(MediaMetadata.Z)
        }
        if (p0.containsKey(MediaMetadata.a0)) {
            builder.s = p0.getInt(MediaMetadata.a0)
        }
        if (p0.containsKey(MediaMetadata.b0)) {
            builder.t = p0.getInt(MediaMetadata.b0)
        }
        if (p0.containsKey(MediaMetadata.c0)) {
            builder.u = p0.getInt(MediaMetadata.c0)
        }
        if (p0.containsKey(MediaMetadata.d0)) {
            builder.v = p0.getInt(MediaMetadata.d0)
        }
        if (p0.containsKey(MediaMetadata.e0)) {
            builder.w = p0.getInt(MediaMetadata.e0)
        }
        if (p0.containsKey(MediaMetadata.i0)) {
            builder.A = p0.getInt(MediaMetadata.i0)
        }
        if (p0.containsKey(MediaMetadata.j0)) {
            builder.B = p0.getInt(MediaMetadata.j0)
        }
        if (p0.containsKey(MediaMetadata.o0)) {
            builder.F = p0.getInt(MediaMetadata.o0)
        }
        return MediaMetadata(builder)
    }

    override fun createExtractors(): Array<Extractor> {
        // Returns a one-element array built with the default TrackParser factory and 16.
        return arrayOf(ContainerExtractor(TrackParser.Factory.DEFAULT, 16))
    }

    override fun create(p0: RemoteConfigRequest): Any {
        return AbtRegistrar.a(p0)
    }

    override fun invoke(p0: Any) {
        // Only the listener's type is checked; nothing is called on it.
        when (kind) {
            // Kind 3 expects an AdSession and any other kind a VideoSizeHandler; a listener of the
            // other type throws ClassCastException.
            3 -> {
                val ad: AdSession = p0 as AdSession
            }
            else -> {
                val handler: VideoSizeHandler = p0 as VideoSizeHandler
            }
        }
    }

    override fun onCompleted(p0: Boolean) {
        `AppEventsManager$start$1`.i(p0)
    }
    companion object {
        @JvmStatic
        fun logAndBuildMessage(throwable: Throwable, logger: com.mbridge.msdk.video.bt.component.a_2, arg: Any?, i18nKey: String): StringBuilder {
            // The throwable's message, which may be null, is logged along with arg; the returned
            // builder starts with i18nKey and holds nothing from the throwable.
            logger.a(arg, throwable.message)
            return StringBuilder(i18nKey)
        }
        @JvmStatic
        fun unmodifiableCopy(list: List<*>): List<*> {
            // Copying into a new ArrayList first keeps later changes to the source list from
            // showing through; the wrapper throws UnsupportedOperationException on any mutation.
            return Collections.unmodifiableList(ArrayList<Any?>(list))
        }

        @JvmStatic
        fun <T> createChecked(value: Any?): J_2<T> {
            // value is only passed to ValueChecks.check and is never stored; a new instance is
            // returned on every call.
            ValueChecks.check(value)
            return J_2<T>()
        }
    }

    /**
     * Both secondary constructors discard their arguments: this one fixes kind at 10, so apply
     * takes the TrackSelectionOverride path and invoke expects a VideoSizeHandler; the next fixes
     * kind at 3, so invoke expects an AdSession.
     */
    constructor(p0: VideoSizeHandler.Listener, p1: Boolean) : this(10)
    constructor(p0: Int, p1: Long, p2: AdSession.SessionListener) : this(3)
}
