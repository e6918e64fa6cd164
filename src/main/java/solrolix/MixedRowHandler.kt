/*
 * A single-target adapter whose apply maps one cursor row to a QueryRow, using the target String
 * as the row's first field. Its other callbacks set total memory on a device builder, report begin
 * sign-in failures through a HiddenActivity, and route channel messages by kind.
 */
package solrolix

import android.database.Cursor
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.Timestamp
import credentialerrors.ErrorCodes
import io.bidmachine.Executable
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.PigeonApiView
import mapping.CursorMapper
import model.SnapshotVersion
import storage.QueryRow

class MixedRowHandler(private val target: Any?, private val kind: Int) : OnFailureListener, Executable<Any?>, BasicMessageChannel.MessageHandler<Any?>, CursorMapper<Any?, Any?> {



    /**
     * Columns are read by position, so the query must select them as int, seconds (long), nanos
     * (int), int, long. For example, the row (3, 10, 500, 2, 42) becomes QueryRow(target, 3,
     * SnapshotVersion(Timestamp(10, 500)), 2, 42). A null cursor yields null.
     */
    override fun apply(p0: Any?): Any? {
        target as String
        p0 as Cursor?
        return if (p0 == null) null else QueryRow(
            target,
            p0.getInt(0),
            SnapshotVersion(Timestamp(p0.getLong(1), p0.getInt(2))),
            p0.getInt(3),
            p0.getLong(4)
        )
    }

    /**
     * The argument must be a boxed Long; an Int throws ClassCastException.
     */
    override fun execute(p0: Any?) {
        (target as Device.Builder).setTotalmem(p0 as Long)
    }

    /**
     * Uses the same interrupted or no-credentials mapping as the get sign-in handler, but the
     * message names begin sign in.
     */
    override fun onFailure(p0: Exception) {
        target as HiddenActivity
        HiddenActivity.c
        target.a(
            target.a!!, if (p0 is ApiException && ErrorCodes.interruptedCodes.contains(p0.statusCode)) {
                "GET_INTERRUPTED"
            } else {
                "GET_NO_CREDENTIALS"
            }, "During begin sign in, failure response from one tap: " + p0.message
        )
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        // Kinds 2 to 4 pick the recording, auth and Firestore handlers; every other value goes to
        // the view handler.
        when (kind) {
            2 -> GeneratedCameraXLibrary.RecordingHostApi.c(target as GeneratedCameraXLibrary.RecordingHostApi, p0, p1)
            3 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.a(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
            4 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.a(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, p0, p1)
            else -> PigeonApiView.Companion.d(target as PigeonApiView, p0, p1)
        }
    }

}
