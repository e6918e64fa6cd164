/*
 * Packs several unrelated deferred actions into one Runnable. The constructor stores a target
 * object and an integer code; run casts the target to the type that code expects and performs the
 * matching action. Callers must pair each code with a target of the right type, or run throws
 * ClassCastException. Codes outside 0 to 5 fall to the AdView branch. Only the cache-cleaning
 * branch and the tracking-request branch have logic of their own.
 */
package app.dispatch

import android.content.Context
import com.applovin.impl.sdk.k_2
import com.inmobi.media.b7_2
import com.smaato.sdk.richmedia.util.ViewUtils
import com.smaato.sdk.richmedia.widget.ResizeManager
import com.tp.adx.sdk.util.InnerLog
import io.bidmachine.rendering.ad.view.AdView
import java.io.File
import soundpool.SoundPoolCaches
import support.ActionHost
import tracking.TrackingRequest
import util.FileUtils

/**
 * 泛型Runnable，用于处理不同类型的操作
 * @param target 目标对象
 * @param taskType 任务类型标识
 */
internal class ActionRunnable(
    private val target: Any,
    private val taskType: Int
) : Runnable {

    /**
     * The codes are private, so outside callers pass the raw numbers; an unlisted number is not
     * rejected and goes to the else branch.
     */
    companion object {
        private const val TYPE_FLUSH_VIEWABILITY = 0
        private const val TYPE_CLEAN = 1
        private const val TYPE_CACHE_CLEANING = 2
        private const val TYPE_SHUT_DOWN = 3
        private const val TYPE_CLOSE_EXPANDED = 4
        private const val TYPE_START = 5
    }

    override fun run() {
        when (taskType) {
            TYPE_FLUSH_VIEWABILITY -> b7_2.b(target as b7_2)
            TYPE_CLEAN -> (target as ActionHost.ActionTarget).clean()
            TYPE_CACHE_CLEANING -> {
                val context = target as Context
                // Holding SoundPoolCaches.lock serializes the delete-and-recreate with other code
                // that locks the same object.
                synchronized(SoundPoolCaches.lock) {
                    try {
                        // 缓存文件夹
                        val cache = File(context.cacheDir, ".sound_pool_caches")
                        // 删除原先的缓存文件并重新创建文件夹
                        if (cache.exists()) {
                            // The folder is recreated only when it already existed; when it was
                            // absent, nothing is created here.
                            FileUtils.delete(cache)
                            cache.mkdirs()
                        }
                    } catch (e: SecurityException) {
                        // Both catches only print the trace, so run returns normally even if
                        // deletion fails.
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            TYPE_SHUT_DOWN -> k_2.k(target as k_2)
            TYPE_CLOSE_EXPANDED -> ViewUtils.removeFromParent((target as ResizeManager).d)
            TYPE_START -> {
                // TrackingRequest 类型的请求处理
                val request = target as TrackingRequest
                try {
                    // Any Throwable from execute is caught here, including Errors.
                    request.execute(request.request)
                } catch (throwable: Throwable) {
                    val error = throwable.message
                    val cb = request.cb
                    // The failure is reported with code 2 and the message, which may be null, only
                    // when both a callback and its listener exist; otherwise it is dropped
                    // silently.
                    if (cb != null) {
                        InnerLog.d("request start error")
                        cb.listener?.onFailed(2, error)
                    }
                }
            }
            else -> AdView.k(target as AdView)
        }
    }
}
