/*
 * Serves either as a task failure listener, which reports the exception to the stored Flutter
 * result through the plugin context, or as a parse-result consumer, which passes two stored lists
 * to the inline parser.
 */
package app.callbacks

import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult
import io.flutter.plugin.common.MethodChannel

class ParseErrorHandler(
    val first: Any,
    val second: Any,
) : OnFailureListener, NonNullConsumer<ParseResult> {
    override fun onFailure(e: Exception) {
        (first as PluginContext).replyError(e, second as MethodChannel.Result)
    }

    override fun accept(p1: ParseResult?) {
        InLineParser.j(first as List<*>, second as List<*>, p1)
    }
}
