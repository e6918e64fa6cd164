/*
 * Parses a Flutter request call, runs it and posts every reply through mainHandler, because
 * Flutter expects MethodChannel results to be answered on the main thread.
 */
package app.doh.warmup

import android.os.Handler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal suspend fun DioAdapterPlugin.handleMakeRequest(call: MethodCall, result: MethodChannel.Result) {
    val handler: Handler = this.mainHandler
    try {
        val map: Map<*, *> = call.arguments as Map<*, *>
        val args: FlutterRequestArgs? = FlutterRequestArgs.fromMap(map)
        // When the arguments cannot be parsed, no request is made.
        if (args == null) {
            handler.post(MethodResultRunnable(result, 0))
        } else {
            this.configureDebugLog(args.logEnabled, args.logLevel)
            this.log("[Request] id=${args.requestId} method=${args.method} url=${args.url} provider=${args.provider}", "debug")
            val responseMap = executeRequest(args)
            handler.post(MultiArgRunnable(0, result, responseMap))
        }
    } catch (e: Exception) {
        // Any exception is turned into a failure map by DispatchTask kind 0, including a failed
        // cast of the arguments.
        handler.post(DispatchTask(0, result, e))
    }
}
