/*
 * Holds a target and a kind number, forwarding callbacks for a completer-based async call, a
 * Firestore task continuation, credential lookup failures, lazy values, executables and message
 * channels. Only onMessage branches on kind. The secondary constructor fixes kind 3 with the data
 * as target, which invoke then uses.
 */
package app.bridge4

import android.app.Activity
import androidx.credentials.playservices.HiddenActivity
import androidx.window.extensions.core.util.function.Predicate
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import guru.core.analytics.impl.AnalyticsWorker
import io.bidmachine.LabelData
import io.bidmachine.NetworkAdUnit
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import l9.V_2

class TaskAdapter(val target: Any?, val kind: Int) : Wd.a_2<Any?>, OnFailureListener, Predicate<Any?>, Q7.m_2.a_2<Any?>, Continuation<Any?, Any?>, LazyValue<Any?>, Executable<Any?>, BasicMessageChannel.MessageHandler<Any?>, z1.b.c_2<Any?> {

    /**
     * Keeps only the data as target with kind 3; invoke then hands that data to each listener.
     */
    constructor(source: a7.b.a_2, data: d7.e_2) : this(data, 3)

    override fun a(completer: z1.b.a_2<Any?>): Any? {
        val camera = target as u.p_2
        // The work is posted to the target's executor along with the completer instead of being
        // done here; the call returns a fixed string, not a result.
        camera.c.execute(B.b(6, camera, completer))
        return "updateSessionConfigAsync"
    }

    public override fun then(task: Task<Any?>): Any? {
        val source = target as com.google.firebase.firestore.g_2
        val firestore = source.b_3
        // Pairs a new object built from the source's first field and Firestore instance with the
        // task result cast to V_2; reading the result of a failed task throws.
        return com.google.firebase.firestore.i_2(com.google.firebase.firestore.g_2(source.a, firestore), task.result as V_2, firestore)
    }

    override fun accept(value: Any?) {
        (target as AnalyticsWorker.ValidationResultLogger).invoke(value)
    }

    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        // Interrupting status codes become GET_INTERRUPTED; any other failure is reported as no
        // credentials found.
        val errorType = if (e is ApiException && Q1.a_2.a.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
        val receiver = activity.b
        // Throws if the activity's receiver has not been set.
        activity.a(receiver!!, errorType, "During get sign-in intent, failure response from one tap: " + e.message)
    }

    override fun `get`(): Any? {
        return io.bidmachine.ads.networks.gam.h_2.a(target as NetworkAdUnit)
    }

    override fun test(value: Any?): Boolean {
        value as Activity
        target as W3.G_2
        throw NullPointerException()
    }

    override fun invoke(listener: Any?) {
        (listener as a7.b).a(target as d7.e_2)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 7 to 11 each select one channel handler; any other kind, including 3 from the
        // secondary constructor, goes to the web view handler.
        if (kind == 7) {
            GeneratedCameraXLibrary.ImageAnalysisHostApi.d(target as GeneratedCameraXLibrary.ImageAnalysisHostApi, message, reply)
        } else if (kind == 8) {
            PigeonApiPreview.Companion.f(target as PigeonApiPreview, message, reply)
        } else if (kind == 9) {
            GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.d(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
        } else if (kind == 10) {
            GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.a(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
        } else if (kind == 11) {
            PigeonApiSslCertificate.Companion.b(target as PigeonApiSslCertificate, message, reply)
        } else {
            PigeonApiWebView.Companion.p(target as PigeonApiWebView, message, reply)
        }
    }

    override fun execute(value: Any?) {
        // The value must be LabelData; both are passed to the target type's static helper.
        io.bidmachine.displays.f_2.b(target as io.bidmachine.displays.f_2, value as LabelData)
    }
}
