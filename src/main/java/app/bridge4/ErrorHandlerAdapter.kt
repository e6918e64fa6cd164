/*
 * Groups small callbacks behind one class: rethrowing IO errors, turning a failure into a (-1, -1)
 * pair, rebuilding media objects from Bundles, a reflective extractor lookup and listener type
 * casts. kind is its only field; transform and invoke read it, and the other methods ignore it.
 */
package app.bridge4

import android.os.Bundle
import app.ads.AdState
import app.consumers.ErrorConsumer
import app.dispatch.AnalyticsEventBus
import app.dispatch.AnalyticsEventType
import app.events.Callback
import app.extractors.Extractor
import app.extractors.ExtractorLoader
import app.functions.Transformer
import app.listeners.ListenerList
import app.media.MediaEventListener
import app.playback.PlaybackListener
import app.registry.MapperRegistry
import com.google.android.gms.measurement.internal.zzib
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.util.Executable
import java.io.IOException
import java.lang.reflect.Constructor

// Shared callback whose transform and invoke behaviour is picked by kind.
class ErrorHandlerAdapter(@JvmField val kind: Int) : ErrorConsumer,
    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.f_2>, MapperRegistry.Mapper,
    ExtractorLoader.Loader.ConstructorSupplier, Transformer, Executable<io.bidmachine.rendering.internal.s_2>,
    Callback, ListenerList.Event {

    /**
     * first and second are discarded; only kind is kept.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind)

    /**
     * Rethrows o as an IOException; an argument of any other type throws ClassCastException
     * instead.
     */
    @Throws(IOException::class)
    override fun accept(o: Any?) {
        throw o as IOException
    }

    override fun transform(o: Any?): Any? {
        // Kind 0 reports the throwable under ERROR_DELETE_EXPIRED and returns (-1, -1) as a
        // failure result. Every other kind decodes o, as a Bundle, into a SubtitleConfiguration.
        when (kind) {
            0 -> {
                val e = o as Throwable
                AnalyticsEventBus.instance.logError(AnalyticsEventType.ERROR_DELETE_EXPIRED, e.message)
                return Pair(-1, -1)
            }
            else -> return MediaItem.SubtitleConfiguration.fromBundle(o as Bundle)
        }
    }

    /**
     * Missing keys default to 0, Long.MIN_VALUE + 1, 0, false and AdState.NONE, in read order.
     */
    override fun c(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        val i = bundle.getInt(com.google.android.exoplayer2.B_2.b.i, 0)
        val l = bundle.getLong(com.google.android.exoplayer2.B_2.b.j, -9223372036854775807L)
        val l1 = bundle.getLong(com.google.android.exoplayer2.B_2.b.k, 0L)
        val z = bundle.getBoolean(com.google.android.exoplayer2.B_2.b.l, false)
        val adBundle = bundle.getBundle(com.google.android.exoplayer2.B_2.b.m)
        val adState = if (adBundle != null) AdState.CREATOR.c(adBundle) as AdState else AdState.NONE
        val period = com.google.android.exoplayer2.B_2.b()
        period.h(null, null, i, l, l1, adState, z)
        return period
    }

    override fun execute(o: io.bidmachine.rendering.internal.s_2) {
        o.f()
    }

    /**
     * Class.forName fails if the class is absent, asSubclass fails if it is not an Extractor, and
     * getConstructor fails without a public no-arg constructor.
     */
    override fun getConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor()
    }

    /**
     * Casts o by kind: kind 2 to PlaybackListener, any other kind to MediaEventListener. A
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            2 -> o as PlaybackListener
            else -> o as MediaEventListener
        }
    }

    companion object {
        /**
         * capacity only sizes the Bundle; it holds just the one key/value string pair.
         */
        @JvmStatic
        fun createBundle(capacity: Int, key: String?, value: String?): Bundle {
            val bundle = Bundle(capacity)
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun logMessage(scope: zzib, message: String?) {
            scope.zzaV().zzb().zza(message)
        }
    }
}
