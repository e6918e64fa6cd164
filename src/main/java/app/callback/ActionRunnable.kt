/*
 * Runs one callback on whatever thread executes it, chosen by kind. Kinds 0 to 7 each cast target
 * and argument to a fixed pair of types and make one call, and every other kind passes argument to
 * a TokenForwarder's receiver. The casts are checked only when run, not when the runnable is
 * built. Casts written with a nullable type let a null reach the callee. The non-null casts in
 * kinds 1, 5 and 6 and in the default branch throw on null.
 */
package app.callback

import android.content.Context
import android.content.Intent

import com.applovin.impl.b5_2
import com.applovin.impl.d3_2
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.v_2
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.protobuf.ByteString
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2

import limiter.TokenWatcher

import logging.PlayerLog

import sync.TokenForwarder

import token.WorkToken

class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
): Runnable {

    override fun run() {
        when (kind) {
            0 -> RewardedAdEventListenerNotifications.e(
                (target as EventListener?),
                (argument as RewardedRequestError?)
            )

            1 -> {
                val status = argument as v_2
                try {
                    // The empty synchronized block blocks until no other thread holds the lock on
                    // status, and only then does the call go ahead.
                    synchronized(status) {}
                    try {
                        status.a.handleMessage(status.d, status.e)
                    } finally {
                        // b(true) is in a finally, so it runs whether handleMessage returns or
                        // throws. A thrown ExoPlaybackException reaches the catch below only after
                        // b(true) has run.
                        status.b(true)
                    }
                    return
                } catch (e: ExoPlaybackException) {
                    PlayerLog.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The failure is logged and then rethrown as an unchecked exception, so run
                    // still fails on the executing thread.
                    throw RuntimeException(e)
                }
            }

            2 -> {
                val arg = argument as d3_2?
                b5_2.e((target as b5_2?), arg)
            }

            3 -> l2_2.j((target as AppLovinAdClickListener?), (argument as AppLovinAd?))
            4 ->
                InAppPurchaseAutoLogger.b(
                    (target as InAppPurchaseUtils.BillingClientVersion?),
                    (argument as Context?)
                )

            5 -> (target as com.google.firebase.messaging.l_2).a((argument as Intent?))
            // Both casts here are non-null, so a null target or token throws before stop is
            // called. The value 3 is passed through as given.
            6 -> (target as TokenWatcher)
                .launcher.stop((argument as WorkToken), 3)

            7 -> d_2.b.a((target as d_2.b?), (argument as RewardedAd?))

            else -> (target as TokenForwarder).receiver.onToken((argument as ByteString?))
        }
    }
}
