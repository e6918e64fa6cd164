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
        val a1: DocumentFilter = first as DocumentFilter
        val b1: Set<*> = second as Set<*>
        val m = o as DocumentRead

        return a1.matches(m) || b1.contains(m.key)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any {

        first as ZoomControl
        second as ZoomRatioValue

        first.executor.execute(l_2(first, completer, second, 1))

        return "setZoomRatio"
    }

    override fun onComplete(task: Task<String>) {
        val a1 = first as AnalyticsPlugin
        val c = a1.mainHandler
        val b1 = second as MethodChannel.Result

        if (task.isSuccessful) {
            // Used with an AnalyticsPlugin and its pending result. A successful task caches the id
            // on the plugin, with a null result stored as empty, so later getAppInstanceId calls
            // answer from the cache. Both outcomes are posted to the plugin's main handler rather
            // than replied directly.
            a1.appInstanceId = task.result ?: ""
            c.post(TaskSuccessRunnable(2, b1, a1))
        } else {
            c.post(TaskFailureRunnable(3, b1, task))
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
