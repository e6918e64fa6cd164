/*
 * Handles one request call from Flutter by parsing its map arguments, applying the requested
 * logging flags, running the request through the plugin and posting the outcome on the plugin's
 * main handler. A null parse, a finished request and a thrown exception each end in one posted
 * task carrying the result.
 */
package app.network

import app.async.DispatchTask
import app.doh.warmup.MultiArgRunnable
import app.runnables.TaggedRunnable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MakeRequestHandler(
    private val call: MethodCall,
    private val plugin: ElmeBexAdapterPlugin,
    private val result: MethodChannel.Result
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        try {
            // The unchecked cast expects a map. Anything else, including null arguments, throws
            // and is reported by the catch below.
            val args = FlutterRequestArgs.Parser.fromMap(call.arguments as Map<String, Any?>)
            if (args == null) {
                plugin.mainHandler.post(TaggedRunnable(result, 11))
                return
            }
            plugin.configureLogging(args.enableDebugLog, args.enableTraceLog)
            plugin.logMessage("[Request] id=${args.requestId} method=${args.method} url=${args.url} provider=${args.provider}", "debug")
            val response = ElmeBexAdapterPlugin.performRequest(plugin, args)
            plugin.mainHandler.post(MultiArgRunnable(0, result, response))
        } catch (e: Exception) {
            plugin.mainHandler.post(DispatchTask(9, result, e))
        }
    }
}
