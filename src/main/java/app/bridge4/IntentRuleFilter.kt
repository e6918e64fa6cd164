/*
 * Adapts one stored target to several callback interfaces by casting it to whatever type each
 * method needs. The integer kind chooses which generated message-channel handler onMessage
 * forwards to. Each method assumes the target was built for that interface. A mismatched target
 * therefore fails with a ClassCastException only when that method is called.
 */
package app.bridge4

import android.content.Intent
import android.util.Log
import androidx.window.extensions.core.util.function.Predicate
import crashreport.RolloutsListener
import deferred.DeferredSource
import deferred.ValueProvider
import io.bidmachine.BidToken
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import mapping.ActionSource
import rollouts.RolloutsPublisher
import windowrules.FilterRule

class IntentRuleFilter(val target: Any, val kind: Int) :
    ActionSource<Any?, Any?>,
    DeferredSource.InteropAnalyticsEventReceiver<Any?>,
    Predicate<Any?>,
    LazyValue<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?>
{
    /**
     * Fetches the publisher from the provider and subscribes the target to it. The debug line is
     * written only when debug logging is enabled for that tag.
     */
    override fun register(provider: ValueProvider<Any?>) {
        (provider.get() as RolloutsPublisher).addSubscriber(target as RolloutsListener)
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * The target must be a BidToken, or the cast throws before the call.
     */
    override fun get(): Any? {
        return io.bidmachine.C_2.c(target as BidToken)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val function = target as (Any?) -> Any?
        return function(o)
    }

    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 4 through 8 each pick one host API. Any other value, including 0 or a negative,
        // falls to the SSL certificate name handler. For example, kind 7 routes the message to the
        // Firestore host API, and kind 9 routes it to the certificate handler.
        when (kind) {
            4 -> {
                GeneratedCameraXLibrary.ImageProxyHostApi.b(
                    target as GeneratedCameraXLibrary.ImageProxyHostApi,
                    o,
                    reply,
                )
            }

            5 -> {
                PigeonApiProcessCameraProvider.Companion.d(target as PigeonApiProcessCameraProvider, o, reply)
            }

            6 -> {
                GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.e(
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                    o,
                    reply,
                )
            }

            7 -> {
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.w(
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                    o,
                    reply,
                )
            }

            8 -> {
                AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.a(
                    target as AndroidWebkitLibraryPigeonInstanceManager,
                    o,
                    reply,
                )
            }

            else -> {
                PigeonApiSslCertificateDName.Companion.d(target as PigeonApiSslCertificateDName, o, reply)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(o: Any?) {
        // The target is passed along as a callback that receives the reply value.
        PigeonApiWebViewClient.h(o, target as (Any?) -> Unit)
    }

    /**
     * Returns true when any of the rule's filters matches the intent. An empty filter list gives
     * false without touching the intent. A null intent throws at the non-null assertion only once
     * at least one filter is checked.
     */
    override fun test(o: Any?): Boolean {
        val intent = o as Intent?
        val rule = target as FilterRule
        return rule.filters.any { it.matches(intent!!) }
    }
}
