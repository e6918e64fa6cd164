/*
 * Uses the same dispatch pattern as the other runnables: a stored target is cast according to an
 * integer code and passed to one action. Codes 0 to 6 are listed, and any other code is treated as
 * the else type. Each target must match its code, or run throws ClassCastException. Only the
 * close-button branch decides anything inline.
 */
package app.dispatch

import android.content.Context
import android.view.View
import app.player.ui.PlayerControls
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.y3_2
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import io.bidmachine.media3.exoplayer.mediacodec.e_2

/**
 * 泛型Runnable，用于处理不同类型的操作
 * @param target 目标对象
 * @param taskType 任务类型标识
 */
internal class DispatchRunnable(
    private val target: Any,
    private val taskType: Int
) : Runnable {

    companion object {
        private const val TYPE_HANDLE_IN_APP_NOTIFICATIONS = 0
        private const val TYPE_SET_STATE = 1
        private const val TYPE_VIDEO_PLAYER = 2
        private const val TYPE_CLOSE_BUTTON = 3
        private const val TYPE_UPDATE = 4
        private const val TYPE_APPLOVIN = 5
        private const val TYPE_HIDE = 6
    }

    override fun run() {
        when (taskType) {
            TYPE_HANDLE_IN_APP_NOTIFICATIONS -> {
                // The cast checks only that the target is an ArrayList; the element types are not
                // checked.
                com.inmobi.media.s2_2.a(target as ArrayList<*>)
            }
            // Always sets state 2 on the controls, whatever state they are in.
            TYPE_SET_STATE -> (target as PlayerControls).setState(2)
            TYPE_VIDEO_PLAYER -> VideoPlayerView.m(target as VideoPlayerView)
            TYPE_CLOSE_BUTTON -> {
                val activity = target as ApsInterstitialActivity
                // The close button must be in the activity's current layout; otherwise the lookup
                // returns null and setting its visibility throws.
                val closeButtonView = activity.findViewById<View>(R.id.aps_interstitial_close_button)
                val isRewardedWithNoCloseButton = activity.c()
                // INVISIBLE rather than GONE hides the button but keeps its space in the layout.
                closeButtonView.visibility = if (isRewardedWithNoCloseButton) View.INVISIBLE else View.VISIBLE
            }
            TYPE_UPDATE -> DtbOmSdkSessionManager.f(target as Context)
            TYPE_APPLOVIN -> y3_2.q(target as y3_2)
            TYPE_HIDE -> VersionBasedDnsResourceCache.b(target as VersionBasedDnsResourceCache)
            else -> e_2.a(target as e_2)
        }
    }
}
