/*
 * TaskRunnable2 is a Runnable whose kind selects one action to run on the stored target when it
 * executes. Each branch casts the target to the type it needs, and a mismatched target throws
 * ClassCastException. Kinds 0 to 13 have their own branches, and any other kind runs the target as
 * a DeferredAction. The branches share no state, so one instance does the same work each time it
 * runs.
 */
package app.dispatch3

import android.database.sqlite.SQLiteDatabase
import app.activity.HostActivity
import app.events.ReleaseEvent
import app.media.EventCollector
import app.storage.SchemaMigrator
import app.tasks.DeferredAction
import com.applovin.impl.v4_2
import com.facebook.internal.FileLruCache
import com.google.android.gms.tasks.TaskCompletionSource
import com.pubmatic.sdk.common.OpenWrapSDKInitializer
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

class TaskRunnable2(val target: Any?,
                    val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // When no capture session is present, the run does nothing.
                val capture = (target as CaptureListener).state.session
                if (capture != null) {
                    capture.callback.fire()
                }
            }

            1 -> (target as MraidInteractor).handleVisibilityParamsCheck()
            2 -> (target as androidx.appcompat.widget.X_2).c(false)
            3 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            4 -> v4_2.b(target as v4_2)
            5 -> FileLruCache.b(target as FileLruCache)
            // Kinds 6, 7 and 8 use nullable casts, so null targets are handed on instead of
            // failing.
            6 -> OpenWrapSDKInitializerImpl.c(target as OpenWrapSDKInitializer.Listener?)
            7 -> LinkHandler.b(target as Runnable?)
            8 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState?)
            9 -> {
                val activity = target as HostActivity
                // Back presses arriving after state was saved or without a host are ignored
                try {
                    HostActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (e1: IllegalStateException) {
                    // Only these exact messages are swallowed. An exception with any other
                    // message, or with a null message, is rethrown.
                    if (e1.message != "Can not perform this action after onSaveInstanceState") {
                        throw e1
                    }
                } catch (e1: NullPointerException) {
                    if (e1.message !=
                        "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                    ) {
                        throw e1
                    }
                }
            }

            10 -> InternalGAMAd.d(target as InternalGAMAd)
            11 -> FlutterFirebaseAnalyticsPlugin.q(target as TaskCompletionSource<*>?)
            12 -> {
                val db: SQLiteDatabase = (target as SchemaMigrator).db
                // The CREATE TABLE statements lack IF NOT EXISTS, so running this again throws
                // SQLiteException. The last statement expects remote_documents to already have its
                // read_time columns.
                db.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))")
                db.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))")
                db.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))")
                db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }

            13 -> {
                val collector = target as EventCollector
                val eventTime = collector.currentEventTime()
                // The same eventTime stamps both the event and its payload. Listeners are released
                // only after this event is sent, so they still receive it.
                collector.sendEvent(eventTime, 1028, ReleaseEvent(eventTime))
                collector.listeners.release()
            }

            else -> (target as DeferredAction).perform()
        }
    }
}
