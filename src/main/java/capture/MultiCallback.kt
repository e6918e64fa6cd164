/*
 * Implements several single-method callback interfaces in one class, so one instance can be passed
 * where any of them is needed. Only apply_2 looks at kind. The companion adds standalone helpers
 * for string building and JSON checks.
 */
package capture

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.firebase.FirebaseCommonRegistrar
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import features.FeatureRegistry
import io.bidmachine.AdRequest
import io.bidmachine.media3.common.StreamKey
import io.bidmachine.utils.lazy.LazyValue
import listeners.ListenerList
import mediaevents.MediaEventInfo
import org.json.JSONObject
import playback.ActionListener
import tasks.ResultHandler
import versions.VersionExtractor

class MultiCallback(@JvmField val kind: Int) : CheckedFunction, VersionExtractor, FeatureManager.Callback, LazyValue<Any?>, ResultHandler, ListenerList.ProgressHandler, FeatureRegistry.Listener {

    constructor(details: ActionListener.Details?, format: androidx.media3.common.a_2?, info: MediaEventInfo?) : this(7)

    override fun apply_2(input: Any?): Any? {
        when (kind) {
            1 -> return CheckedFunctionUtils.c(input)
            2 -> {
                // Kind 2 casts input to Throwable, so any other input throws ClassCastException,
                // and its return value does not depend on the input.
                input as Throwable
                return androidx.work.q_2.a_2.c_2()
            }
            else -> return StreamKey.fromBundle(input as Bundle?)
        }
    }

    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // When the package manager reports no installer, an empty string is returned without the
        // conversion call.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun get(): Any? {
        return AdRequest.e()
    }

    override fun invoke(listener: Any?) {
        (listener as ActionListener).javaClass
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.k(enabled)
    }

    companion object {

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, list: List<*>?, suffix: String?): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun matchesBoolean(json: JSONObject, name: String?, expected: Boolean): Boolean {
            // optBoolean yields false for a missing or non-boolean value, so expected false also
            // matches when the key is absent.
            return expected == json.optBoolean(name)
        }
    }
}
