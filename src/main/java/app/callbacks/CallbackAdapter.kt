/*
 * Lets one object holding two values act as a task failure listener, a parse-result consumer, a
 * Unity Ads token listener or a lazy value. Each override casts first and second to the types its
 * own callback needs, then forwards them with the callback's argument to a helper, so the stored
 * values must match whichever role the instance serves.
 */
package app.callbacks

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.unity3d.ads.IUnityAdsTokenListener
import io.bidmachine.ads.networks.gam_dynamic.y_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.MethodChannel

class CallbackAdapter(
    val first: Any,
    val second: Any,
) : OnFailureListener, NonNullConsumer<ParseResult>, IUnityAdsTokenListener, LazyValue<Any?> {
    /**
     * A failed task is reported back to the waiting Flutter caller through the plugin context.
     */
    override fun onFailure(e: Exception) {
        (first as PluginContext).replyError(e, second as MethodChannel.Result)
    }

    override fun accept(p1: ParseResult?) {
        InLineParser.k(first as InLine.Builder, second as List<*>, p1)
    }

    override fun onUnityAdsTokenReady(p1: String?) {
    UnityAdsMediationAdapter.a(first as UnityAdsMediationAdapter, second as MaxSignalCollectionListener, p1)  }

    override fun get(): Any? {
        return y_2.d(first as y_2, second as String)
    }
}
