/*
 * Packs one payload and an integer selector so that one Runnable type can carry many unrelated
 * actions. When run, the selector picks a branch that casts the payload to the type that branch
 * expects and does the work. The payload and selector must therefore match: a payload of the wrong
 * type for its selector throws ClassCastException. Any selector outside 0 to 9 falls through to
 * the schema-creation branch.
 */
package app.dispatch

import android.os.Process
import android.view.MotionEvent
import androidx.compose.ui.platform.a_2
import com.appsflyer.internal.AFj1oSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.L7_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import io.bidmachine.media3.ui.PlayerView
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.firestore.streamhandler.SnapshotsInSyncStreamHandler
import java.lang.ref.WeakReference
import scheduling.PendingWork
import storage.SchemaMigrator

/**
 * Runs one of several actions on [payload], chosen by [kind].
 */
class IndexedRunnable(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> L7_2.a(payload as WeakReference<*>)
            1 -> {
                payload as Runnable
                // Raises the priority of whichever thread runs this before the wrapped action
                // starts, and nothing here resets it afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                payload.run()
            }

            2 -> AFj1oSDK.c(payload as AFj1oSDK)
            3 -> (payload as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            4 -> UnityAdsImplementation.a(payload as IUnityAdsTokenListener)
            5 -> {
                payload as PendingWork.FlushTrigger
                // Flushes only when work is pending, so a trigger that fires after an earlier
                // flush has emptied the queue does nothing.
                if (payload.outer.hasPendingWork()) payload.outer.flush()
            }

            6 -> (payload as PlayerView).invalidate()
            7 -> FlutterFirebaseAnalyticsPlugin.q(payload as TaskCompletionSource<*>)
            8 -> SnapshotsInSyncStreamHandler.a(
                payload as EventChannel.EventSink
            )
            9 -> {
                payload as a_2
                // The flag is cleared before the check below, so it stays false even when that
                // check throws.
                payload.r0 = false
                // The stored event must be present, because a null here throws
                // NullPointerException.
                val event = payload.l0!!

                // Only a stored ACTION_HOVER_EXIT event is passed on to E, and any other action
                // aborts with IllegalStateException.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException(
                        "The ACTION_HOVER_EXIT event was not cleared."
                    )
                }
                payload.E(event)
            }

            else -> {
                // Creates three tables and an index in one pass. In SQLite, CREATE TABLE and
                // CREATE INDEX without IF NOT EXISTS fail if the object already exists, so this
                // branch can succeed only once per database.
                val db = (payload as SchemaMigrator).db
                db.execSQL(
                    "CREATE TABLE index_configuration ("
                            + "index_id INTEGER, "
                            + "collection_group TEXT, "
                            + "index_proto BLOB, "
                            + "PRIMARY KEY (index_id))"
                )
                db.execSQL(
                    "CREATE TABLE index_state ("
                            + "index_id INTEGER, "
                            + "uid TEXT, "
                            + "sequence_number INTEGER, "
                            + "read_time_seconds INTEGER, "
                            + "read_time_nanos INTEGER, "
                            + "document_key TEXT, "
                            + "largest_batch_id INTEGER, "
                            + "PRIMARY KEY (index_id, uid))"
                )
                db.execSQL(
                    "CREATE TABLE index_entries ("
                            + "index_id INTEGER, "
                            + "uid TEXT, "
                            + "array_value BLOB, "
                            + "directional_value BLOB, "
                            + "document_key TEXT, "
                            + "PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))"
                )
                // Needs remote_documents to exist already with read_time_seconds and
                // read_time_nanos columns.
                db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }
        }
    }
}
