/*
 * Runs one of four three-value callbacks chosen by kind, casting target, argument and result to
 * the types the callee expects. Kind 0 passes argument before target, so the field order differs
 * from the parameter order there. Every cast is nullable, so nulls reach the callee unchanged, but
 * a value of the wrong type throws when run.
 */
package app.callback

import android.content.Context

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest

import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore

import kotlin.jvm.internal.J_2

class RunnableTask(
    val target: Any?,
    val argument: Any?,
    val result: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // In kind 0, result is passed as the Throwable parameter.
            0 -> RewardedAdEventListenerNotifications.m(
                (argument as EventListener?),
                (target as RewardedAdEventListenerNotifications?),
                (result as Throwable?)
            )
            1 -> {
                InAppPurchaseAutoLogger.a(
                    (target as J_2?),
                    (argument as InAppPurchaseUtils.BillingClientVersion?),
                    (result as Context?)
                )
            }
            2 -> {
                val arg = argument as DownloadRequest?
                AssetDownloader.a((target as AssetDownloader?), arg, (result as AssetDownloadListener?))
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, with target, argument and result
                // passed in that order.
                FlutterFirebaseFirestorePlugin.L(
                    target as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp?,
                    argument as String?,
                    result as GeneratedAndroidFirebaseFirestore.Result<*>?
                )
            }
        }
    }
}
