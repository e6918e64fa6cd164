/*
 * TypedAdapter is a stateless adapter for several registry and factory interfaces, and each
 * override delegates or answers directly. Only invoke reads kind: kind 0 expects a
 * PlayerEventListener, and every other kind expects a PlaybackListener. The secondary constructors
 * discard their arguments and keep only that kind. construct turns a 32-byte CMAC key into a
 * CmacPrf and rejects every other size.
 */
package app.media

import com.google.firebase.datatransport.TransportRegistrar
import crypto.PrimitiveRegistry
import decoding.DecodeStats
import dependencies.DependencyContainer
import dependencies.InstanceFactory
import filters.SampleFilter
import keyregistry.KeyTypeRegistry
import keys.KeyMaterial
import listeners.ListenerRegistry
import mac.CmacPrf
import mackeys.CmacKey
import playback.PlaybackListener
import java.security.GeneralSecurityException
import java.util.UUID

class TypedAdapter(val kind: Int) : ListenerRegistry.Event, SampleFilter.Condition, InstanceFactory, PrimitiveRegistry.Constructor, KeyTypeRegistry.Entry {
    companion object  {
        @JvmStatic
        fun appendMessage(e: Exception, builder: StringBuilder): String {
            builder.append(e.message)
            return builder.toString()
        }

        @JvmStatic
        fun randomUuid(s: String): String {
            return UUID.randomUUID().toString()
        }
    }

    /**
     * All three arguments are discarded; only kind 6 is kept.
     */
    constructor(count: Int, durationMs: Long, eventTime: PlaybackListener.EventTime) : this(6)

    /**
     * Arguments are discarded; kind 0 selects the PlayerEventListener cast in invoke.
     */
    constructor(eventTime: PlayerEventListener.EventTime, mediaInfo: androidx.media3.common.a_2, stats: DecodeStats) : this(0)

    override fun create(container: DependencyContainer): Any? {
        return TransportRegistrar.c(container)
    }

    @Throws(GeneralSecurityException::class)
    override fun construct(key: KeyMaterial): Any {
        val cmacKey = key as CmacKey
        // For example, a 16-byte key throws here, and only 32 bytes passes.
        if (cmacKey.params.keySizeBytes != 32) {
            throw GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes")
        }
        return CmacPrf(cmacKey)
    }

    /**
     * The condition never matches, whatever the arguments.
     */
    override fun evaluate(x: Int, y: Int, width: Int, height: Int, scale: Int): Boolean {
        return false
    }

    /**
     * Each branch only checks the listener's type, throwing ClassCastException on a mismatch, and
     * calls nothing on it.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                (o as PlayerEventListener).javaClass
            }

            else -> {
                (o as PlaybackListener).javaClass
            }
        }
    }
}
