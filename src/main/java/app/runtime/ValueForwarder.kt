/*
 * Forwards ad, analytics, device, player, lazy-value and Flutter reply callbacks to one target;
 * only map looks at kind. PreferenceWriter uses an instance holding a PreferenceRemover as the
 * success callback when a key is removed.
 */
package app.runtime

import android.content.SharedPreferences

import com.applovin.impl.j4_2
import com.applovin.impl.y4_2

import functions.ValueSetter

import guru.core.analytics.impl.`AnalyticsWorker$c`

import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat

import reactive.ExecutableCallback
import reactive.Mapper

// kind selects which wrapped call this instance forwards to.
class ValueForwarder(
	val target: Any?,
	val kind: Int,
) :
	ExecutableCallback,
	Mapper,
	j4_2.b,
	ValueSetter,
	Executable<Any?>,
	LazyValue<Any?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.Reply<Any?> {

	override fun a(flag: Boolean, first: Any?, second: Any?) {
		j4_2.b(target as Runnable, flag, first, second)
	}

	/**
	 * Ignores kind. It casts the value to SharedPreferences and lets PreferenceRemover delete the
	 * key from it.
	 */
	override fun accept(value: Any?) {
		(target as PreferenceRemover).invoke(value as SharedPreferences)
	}

	override fun map(value: Any?): Any? = when (kind) {
		// Kind 1 runs the analytics callback only for its effect, discards its result and always
		// maps to true.
		1 -> {
			(target as `AnalyticsWorker$c`).invoke(value)
			true
		}
		else -> com.applovin.impl.sdk.ad.b.v(target as com.applovin.impl.sdk.ad.b, value as y4_2)
	}

	override fun execute(value: Any?) {
		(target as Device.Builder).setDnd(value as Boolean)
	}

	override fun get(): Any? =
		InternalAd.f(target as InternalAd)

	/**
	 * Called once per listener; the TrackSelectionParameters target and the listener are passed to
	 * E_2.k.
	 */
	override fun invoke(listener: Any?) {
		E_2.k(target as TrackSelectionParameters, listener as Player.Listener)
	}

	@Suppress("UNCHECKED_CAST")
	override fun reply(reply: Any?) {
		PigeonApiWebSettingsCompat.a(reply, target as Function1<Any?, Unit>)
	}
}
