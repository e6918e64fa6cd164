/*
 * Gathers small callbacks whose only state is mode: extractor factories, event casts, byte and
 * track conversions, and a decoder that rebuilds a media item from a Bundle. The secondary
 * constructors drop their arguments and only fix the mode at 1 or 9. The companion adds two static
 * helpers, a scaled size with a floor and a descriptor check.
 */
package app.handlers

import Y8.f0_2

import android.os.Bundle

import androidx.media3.common.PlaybackException

import com.applovin.impl.v4_2
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager

import io.bidmachine.media3.common.Tracks

import java.nio.charset.Charset

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Shared callback object; [mode] selects which callback an instance serves.
 */
class BundleAdapter(@JvmField val mode: Int) :
    Y2.r_2,
    x2.j_2.a_2,
    T6.j_2,
    T6.g_2,
    r.a_2<Any?, Any?>,
    FeatureManager.Callback,
    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.f_2>,
    U7.m_2.a_2<Any?>,
    g8.f_2 {

    constructor(eventTime: C2.b.a_2, error: PlaybackException) : this(1)

    constructor(eventTime: i7.b.a_2, name: String, timestamp: Long, duration: Long) : this(9)

    override fun createExtractors(): Array<Y2.n_2> {
        // Mode 0 builds h_2(0). Every other mode gets C3.a_2(), including modes 1 and 9 from the
        // secondary constructors.
        return when (mode) {
            0 -> arrayOf<Y2.n_2>(h_2(0))
            else -> arrayOf<Y2.n_2>(C3.a_2())
        }
    }

    override fun invoke(message: Any?) {
        when (mode) {
            1 -> message as C2.b
            else -> message as i7.b
        }
    }

    override fun onCompleted(completed: Boolean) {
        `AppEventsManager$start$1`.q(completed)
    }

    override fun apply_2(p0: Any?): Any? {
        // Mode 4 encodes the string from Z8.a_2.a.a as UTF-8 bytes, and mode 5 delegates to
        // com.applovin.impl.sdk.ad.b.y. Every other mode expects a Bundle and decodes a track
        // group from it.
        return when (mode) {
            4 -> {
                Z8.a_2.a.a(p0 as f0_2).toByteArray(Charset.forName("UTF-8"))
            }
            5 -> {
                return com.applovin.impl.sdk.ad.b.y(p0 as v4_2)}
            else -> Tracks.Group.fromBundle(p0 as Bundle)
        }
    }

    override fun c(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        // Integer.toString(n, 36) for n below 10 is just the digit, so the keys read "0" to "4". A
        // missing key "0" yields the default "", so the !! does not fail here.
        val mediaItem = bundle.getString(Integer.toString(0, 36), "")!!
        val clippingBundle = bundle.getBundle(Integer.toString(1, 36))
        // Without a clipping bundle the shared default instance is used. With one, each of the
        // five fields that is absent takes the fallback shown: three longs, then two floats.
        val clippingProperties = if (clippingBundle == null) {
            com.google.android.exoplayer2.p_2.d_2.f
        } else {
            com.google.android.exoplayer2.p_2.d_2(
                clippingBundle.getLong(
                    Integer.toString(0, 36),
                    -9223372036854775807L,
                ),
                clippingBundle.getLong(
                    Integer.toString(1, 36),
                    -9223372036854775807L,
                ),
                clippingBundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                clippingBundle.getFloat(
                    Integer.toString(3, 36),
                    -3.4028235E38f,
                ),
                clippingBundle.getFloat(
                    Integer.toString(4, 36),
                    -3.4028235E38f,
                ),
            )
        }
        val liveBundle = bundle.getBundle(Integer.toString(2, 36))
        val adsBundle = bundle.getBundle(Integer.toString(3, 36))
        val playerBundle = bundle.getBundle(Integer.toString(4, 36))
        // Argument order differs from key order. The key "3" bundle fills the second argument, the
        // third is always null, then come clipping, key "2" and key "4". Each absent nested bundle
        // falls back to a shared instance, and a present one is decoded and cast.
        return com.google.android.exoplayer2.p_2(
            mediaItem,
            if (adsBundle == null) {
                com.google.android.exoplayer2.p_2.b.g
            } else {
                com.google.android.exoplayer2.p_2.a_2.f.c(
                    adsBundle,
                ) as com.google.android.exoplayer2.p_2.b
            },
            null,
            clippingProperties,
            if (liveBundle == null) {
                com.google.android.exoplayer2.q_2.G
            } else {
                com.google.android.exoplayer2.q_2.H.c(
                    liveBundle,
                ) as com.google.android.exoplayer2.q_2
            },
            if (playerBundle == null) {
                com.google.android.exoplayer2.p_2.g_2.c
            } else {
                com.google.android.exoplayer2.p_2.g_2.d.c(
                    playerBundle,
                ) as com.google.android.exoplayer2.p_2.g_2
            },
        )
    }
    override fun a(exception: Exception?) {
    }

    companion object {

        @JvmStatic
        fun computeScaledSize(originalSize: Int, numerator: Int, denominator: Int, offset: Int, minimum: Int): Int {
            // Multiplies before dividing, and the division truncates. Size 7, ratio 3/2, offset 1
            // and minimum 5 give 7*3/2 = 10, plus 1 = 11; had the sum been 4, the minimum 5 would
            // be returned. A zero denominator throws ArithmeticException.
            return Math.max(originalSize * numerator / denominator + offset, minimum)
        }

        @JvmStatic
        fun checkDescriptor(o: pf.d_2, serialName: String?, d1: SerialDescriptor, serialName2: String?, d2: SerialDescriptor): Boolean {
            // The result is o.B applied to d2.
            return o.B(d2)
        }

    }
}
