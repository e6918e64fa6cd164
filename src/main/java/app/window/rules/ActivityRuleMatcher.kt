/*
 * One class stands in for many unrelated single-method callbacks: a predicate over activities,
 * lazy values, executables, listener events, message-channel handlers and task-completion
 * listeners. Every override casts the stored `rule` to the type that callback needs and forwards
 * to a static helper, so `rule` must match the interface the instance is used through, or the cast
 * throws ClassCastException. `type` matters only where one interface has more than one target
 * (`get` and `onMessage`), and it picks the helper there; the other overrides ignore it.
 */
package app.window.rules

import android.app.Activity

import androidx.window.extensions.core.util.function.Predicate

import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.S_2

import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.pathprovider.Messages

class ActivityRuleMatcher(
    val rule: Any,
    val type: Int
) : Predicate<Any?>,
    DaemonRequest.Callback,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    M.a_2 {

    /**
     * Matches when at least one filter accepts the activity, so an empty filter set never matches;
     * a non-Activity value fails the cast before any filter runs.
     */
    override fun test(value: Any?): Boolean {
        return (value as Activity).let { activity ->
            (rule as ActivityRule).filters.any { filter ->
                filter.matchesActivity(activity)
            }
        }
    }

    override fun execute(value: Any?) {
        MraidAdView.e_2.b(rule as MraidAdView.e_2, value as String?)
    }

    override fun apply(value: Any?): f8.r_2 {
        // The argument carries no data; the cast only checks that it is null or Void.
        value as Void?
        val target = rule as u.A_2.g_2
        // The fixed argument 9 is passed straight through with the target; the returned value
        // comes from that call.
        return z1.b.a(S_2(target, 9))
    }

    override fun onCompleted(graphResponse: GraphResponse?) {
        ContextSwitchDialog.a(rule as ContextSwitchDialog, graphResponse)
    }

    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.L(
            rule as SimpleBasePlayer,
            listener as Player.Listener?,
            flags
        )
    }

    override fun get(): Any? {
        // A type of 2 selects the ad-request fetch path, and every other type treats `rule` as the
        // ad object itself.
        return when (type) {
            2 -> {
                BidMachineFetcher.a(rule as AdRequest<*, *>)
            }
            else -> {
                InternalGAMAd.f(rule as InternalGAMAd)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // A type of 6 routes messages to the camera preview handler, and any other value goes to
        // the path-provider handler, so a wrong type surfaces as a cast failure.
        when (type) {
            6 -> {
                GeneratedCameraXLibrary.PreviewHostApi.f(
                    rule as GeneratedCameraXLibrary.PreviewHostApi,
                    message,
                    reply
                )
            }
            else -> {
                Messages.PathProviderApi.e(
                    rule as Messages.PathProviderApi,
                    message,
                    reply
                )
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The completed task is passed on together with the void-result callback, which receives
        // the outcome.
        FlutterFirebaseAuthPlugin.G(
            rule as GeneratedAndroidFirebaseAuth.VoidResult,
            task
        )
    }
}
