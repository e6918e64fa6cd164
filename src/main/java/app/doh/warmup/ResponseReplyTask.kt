/*
 * Kind 0 answers a Flutter call with an OkHttp response's status line and header map. Kind 1
 * chooses between two runnables, and any other kind forwards all three values to
 * ALPubMaticOpenWrapNative.a.
 */
package app.doh.warmup

import S.j_2
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import java.util.TreeMap
import okhttp3.Response

class ResponseReplyTask(val target: Any?, val response: Any?, val headers: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            1 -> {
                val surfaceSession: j_2 = this.target as j_2
                // Runs the first runnable when the flag is set, otherwise the second.
                if (surfaceSession.j) {
                    (this.response as Runnable).run()
                    return
                }
                (this.headers as Runnable).run()
            }
            // startStreamRequest posts this once headers arrive. The body is not read here but
            // streamed separately as events, so the reply carries only success, status code,
            // status message and headers.
            0 -> {
                val result = this.target as MethodChannel.Result
                val response = this.response as Response
                val headerMap = this.headers as TreeMap<*, *>
                val status = response.code
                val statusMessage = response.message
                result.success(mapOf(Pair("success", true), Pair("statusCode", status), Pair("statusMessage", statusMessage), Pair("headers", headerMap)))
            }
            else -> ALPubMaticOpenWrapNative.a(this.target as ALPubMaticOpenWrapNative, this.response as Ref.ObjectRef<*>, this.headers as Ref.ObjectRef<*>)
        }
    }
}
