/*
 * Serves two roles chosen by what is passed in: with an xc.b and a review object it answers the
 * Flutter review request, and with a BooleanRef and an AdsPlugin it answers AppLovin
 * initialization. Each callback casts plugin and target to its own types, so an instance built for
 * one role throws ClassCastException if the other callback fires.
 */
package Ec

import Xe.N_2

import android.util.Log

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

import io.flutter.plugin.common.MethodChannel

import kotlin.jvm.internal.Ref

import logging.AdLogger

import tasks.ResultCompleteListener

// Listener used both for the in-app review request and for the AppLovin SDK initialization.
class SdkCallbacks(
    val plugin: Any?,
    val result: MethodChannel.Result,
    val target: Any?
) : AppLovinSdk.SdkInitializationListener, OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val p = plugin as xc.b
        val t = target as com.google.android.play.core.review.b
        if (task.isSuccessful) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")
            val reviewInfo = task.result as ReviewInfo
            Log.i("InAppReviewPlugin", "launchReviewFlow: called")
            // When p.a(result) returns true the method stops without launching the review flow.
            if (p.a(result)) return
            // The Flutter result is completed later by the ResultCompleteListener attached to the
            // launch task.
            t.a(p.c, reviewInfo).addOnCompleteListener(ResultCompleteListener(result, 8))
        } else {
            Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
            result.error("error", "In-App Review API unavailable", null)
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val callback = plugin as Ref.BooleanRef
        val holder   = target as AdsPlugin
        // Catching Throwable keeps any PAGConfig failure from stopping the success reply; it is
        // only logged.
        try {
            PAGConfig.debugLog(true)
        } catch (e: Throwable) {
            AdLogger.info("Ads", "AppLovinSdk PAGConfig update config error:$e")
        }
        // The shared flag makes result.success run at most once, even if initialization reports
        // again.
        if (!callback.element) result.success(true)
        AdLogger.info("Ads", "AppLovinSdk initializeSdk success")
        callback.element = true
        val activity = holder.activity
        if (activity != null) {
            Xe.i_2.c(N_2.a(ef.b.a), null, null, AdsPlugin.SdkInitTask(activity, null), 3)
        }
    }
}
