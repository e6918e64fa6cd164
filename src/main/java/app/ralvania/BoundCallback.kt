/*
 * Holds two untyped values and serves four unrelated callback interfaces. Each interface method
 * casts first and second to the pair of types it expects. A BoundCallback must therefore be built
 * with the pair that matches the interface it is handed to, or the call throws ClassCastException.
 */
package app.ralvania

import app.camera.ZoomControl
import app.documents.DocumentRead
import app.futures.FutureAdapter
import app.mapping.CursorMapper
import app.pipeline.TaskFailureRunnable
import app.pipeline.TaskSuccessRunnable
import app.query.DocumentFilter
import app.zoom.ZoomRatioValue
import com.appsflyer.internal.l_2
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.MethodChannel
import java.io.File

class BoundCallback(val first: Any, val second: Any) :
    OnCompleteListener<String>, FileDownloadTask.Callback, FutureAdapter.Resolver, CursorMapper {

    override fun apply(o: Any?): Any {
        val filter: DocumentFilter = first as DocumentFilter
        val keys: Set<*> = second as Set<*>
        val document = o as DocumentRead

        return filter.matches(document) || keys.contains(document.key)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any {

        first as ZoomControl
        second as ZoomRatioValue

        first.executor.execute(l_2(first, completer, second, 1))

        return "setZoomRatio"
    }

    override fun onComplete(task: Task<String>) {
        val plugin = first as AnalyticsPlugin
        val mainHandler = plugin.mainHandler
        val result = second as MethodChannel.Result

        if (task.isSuccessful) {
            // Used with an AnalyticsPlugin and its pending result. A successful task caches the id
            // on the plugin, with a null result stored as empty, so later getAppInstanceId calls
            // answer from the cache. Both outcomes are posted to the plugin's main handler rather
            // than replied directly.
            plugin.appInstanceId = task.result ?: ""
            mainHandler.post(TaskSuccessRunnable(2, result, plugin))
        } else {
            mainHandler.post(TaskFailureRunnable(3, result, task))
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.a(
            first as ModelManager.TaskHandler,
            second as Model,
            file
        )
    }
}
