/*
 * Adapts one stored target to ad, camera, session, task, parsing and Flutter channel callbacks, so
 * one object can be registered wherever any of these interfaces is expected. Only onMessage and
 * attachCompleter branch on kind; the other methods always cast target to a single type, and a
 * mismatch surfaces as ClassCastException when the callback fires. useCustomButtonUpdated queues a
 * task for the interstitial activity on the main thread, then walks from the activity to its ad
 * view's OM SDK session and registers the close button as a friendly obstruction, logging instead
 * of throwing if that fails at runtime. Both fields are fixed at construction.
 */
package app.bridge3

import android.os.Handler
import android.os.Looper
import android.view.View
import app.adloglevels.LogCategory
import app.adloglevels.LogLevel
import app.adlogging.ApsLog
import app.adtasks.ActivityTask
import app.adviews.InterstitialAdView
import app.checks.Checks
import app.connection.ConnectionSession
import app.futures.FutureAdapter
import app.lists.ListChangeListener
import app.results.ResultSource
import app.surface.SurfaceOutput
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.y4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import io.bidmachine.`BidMachineAd$d`
import io.bidmachine.Executable
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiPendingRecording
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import org.apache.tika.sax.SafeContentHandler

class KindHandler(@JvmField val target: Any?, @JvmField val kind: Int) : ResultSource,
    DTBMRAIDCloseButtonListener,
    FutureAdapter.Resolver,
    ListChangeListener,
    OnCompleteListener<Any?>,
    Executable<Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    SafeContentHandler.Output {

    override fun onMessage(
        message: Any?,
        l: BasicMessageChannel.Reply<Any?>
    ) {
        // Each listed kind forwards the message and reply to one API's static handler; kind 7, or
        // any other unlisted value, goes to the WebView handler.
        when (kind) {
            8 -> GeneratedCameraXLibrary.FallbackStrategyHostApi.a(
                target as GeneratedCameraXLibrary.FallbackStrategyHostApi,
                message,
                l
            )

            9 -> PigeonApiPendingRecording.Companion.a(target as PigeonApiPendingRecording, message, l)
            10 -> FirebaseAnalyticsHostApi.Companion.a(
                target as FirebaseAnalyticsHostApi,
                message,
                l
            )

            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.l(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                message,
                l
            )

            12 -> Messages.GoogleSignInApi.c(target as Messages.GoogleSignInApi, message, l)
            13 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.b(
                target as io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi,
                message,
                l
            )

            else -> PigeonApiWebView.Companion.g(target as PigeonApiWebView, message, l)
        }
    }

    /**
     * Each call runs the loader again on the target ad unit; nothing here keeps the result.
     */
    override fun get(): Any? = GAMLoader.a(target as NetworkAdUnit)

    /**
     * Kind 2 gives the completer to a surface output, and every other kind gives it to a
     * connection session; both return a label string describing the pending future.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? = when (kind) {
        2 -> {
            (target as SurfaceOutput).closeCompleter = completer
            "SurfaceOutputImpl close future complete"
        }

        else -> {
            val session = target as ConnectionSession
            // Checking and assigning under the session lock keeps two concurrent calls from both
            // seeing an empty slot.
            synchronized(session.lock) {
                // Only one release completer may be pending at a time; a second call before the
                // first is cleared fails this state check.
                Checks.checkState(session.releaseCompleter == null, "Release completer expected to be null")
                session.releaseCompleter = completer
                "Release[session=$session]"
            }
        }
    }

    override fun accept(p1: Any?) {
        (target as ValueAction).invoke(p1)
    }

    override fun apply(p1: Any?): Any? =
        com.applovin.impl.sdk.ad.b.H(target as com.applovin.impl.sdk.ad.b, p1 as y4_2)

    override fun invoke(p1: Any?) {
        // The target state and the listener go to a static player handler.
        SimpleBasePlayer.J(target as SimpleBasePlayer.State, p1 as Player.Listener)
    }

    override fun execute(ad: Any?) {
        // The ad argument must be a d_2 instance.
        `BidMachineAd$d`.c(target as `BidMachineAd$d`, ad as io.bidmachine.d_2)
    }

    override fun useCustomButtonUpdated() {
        val shownAdView: WeakReference<InterstitialAdView>? = ApsInterstitialActivity.f
        val activity = target as ApsInterstitialActivity
        val mainHandler = Handler(Looper.getMainLooper())
        // The activity task is posted before the try and runs later on the main thread, whether or
        // not the obstruction step below succeeds.
        mainHandler.post(ActivityTask(activity, 0))
        try {
            // The obstruction step runs only when activity.c() returns false, and stops silently
            // at any missing reference, view, controller or session manager.
            if (!activity.c()) {
                val adViewRef: Reference<*>? = activity.c
                if (adViewRef != null) {
                    // The reference can return null once its ad view is gone, which ends the step.
                    val view: DTBAdView? = adViewRef.get() as InterstitialAdView?
                    if (view != null) {
                        val controller: DTBAdMRAIDController? = view.controller
                        if (controller != null) {
                            val sessionManager: DtbOmSdkSessionManager? = controller.dtbOmSdkSessionManager
                            // The close button must not count as an obstruction of the ad
                            sessionManager?.addFriendlyObstruction(
                                activity.findViewById<View>(2131362382),
                                FriendlyObstructionPurpose.CLOSE_AD
                            )
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
            // Runtime failures are logged at FATAL level and swallowed, so the callback never
            // throws.
            ApsLog.log(
                LogLevel.FATAL, LogCategory.EXCEPTION,
                " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e
            )
        }
    }

    /**
     * Whether the task succeeded or failed, the scheduled future is cancelled; passing false means
     * it is not interrupted if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun write(ch: CharArray?, start: Int, length: Int) {
        // Passes the character range to the content handler's static method unchanged.
        SafeContentHandler.a(target as SafeContentHandler, ch, start, length)
    }
}
