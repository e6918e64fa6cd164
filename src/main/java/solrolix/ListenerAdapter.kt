/*
 * Wraps one target object so it can serve as many different callbacks, and each override casts the
 * target, and usually the argument, to the type that callback needs before forwarding to a static
 * handler. The kind value is read only by onMessage, where it picks which Flutter host API handler
 * gets a channel message. Only the Task continuation has logic of its own. It records the version
 * of each document read into the TransactionTracker's readVersions map, and a later read of the
 * same key must match that version.
 */
package solrolix

import android.view.View
import androidx.credentials.playservices.HiddenActivity
import com.applovin.impl.d0_2
import com.applovin.impl.r1
import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.H_2
import com.google.firebase.messaging.K_2
import diagnostics.Log2
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageAnalysis
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import model.DocumentRead
import model.SnapshotVersion
import transaction.TransactionTracker

/**
 * The target is untyped, so each instance is only usable for callbacks whose cast matches its
 * target; any other callback throws ClassCastException at the first cast.
 */
class ListenerAdapter(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?>, d0_2.c_2, SuccessContinuation<Any?, Void>, Executable<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>, Continuation<Any?, Any?> {


    override fun a(view: View?) {
        r1.n(target as r1, view)
    }

    /**
     * The argument must be a String; any other value, including a non-String number, throws
     * ClassCastException here.
     */
    override fun execute(number: Any?) {
        (target as Context.Device.Builder).setMccmnc(number as String)
    }

    override fun invoke(it: Any?) {
        SimpleBasePlayer.l(target as SimpleBasePlayer.State, it as Player.Listener)
    }

    override fun onComplete(p0: Task<Any?>) {
        FlutterFirebaseDynamicLinksPlugin.b(target as MethodChannel.Result, p0)
    }

    // kind selects the host API handler that receives the message
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        // Kinds 5 to 10 go to the handlers listed; every other value, below 5 included, falls to
        // the web view client handler. For example, kind 7 forwards to the analytics host API.
        when (kind) {
            5 -> GeneratedCameraXLibrary.RecordingHostApi.a(target as GeneratedCameraXLibrary.RecordingHostApi, p0, p1)
            6 -> PigeonApiImageAnalysis.Companion.a(target as PigeonApiImageAnalysis, p0, p1)
            7 -> FirebaseAnalyticsHostApi.Companion.w(target as FirebaseAnalyticsHostApi, p0, p1)
            8 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.t(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
            9 -> Messages.ImagePickerApi.c(target as Messages.ImagePickerApi, p0, p1)
            10 -> PigeonApiSslErrorHandler.Companion.a(target as PigeonApiSslErrorHandler, p0, p1)
            else -> PigeonApiWebViewClient.Companion.a(target as PigeonApiWebViewClient, p0, p1)
        }
    }

    /**
     * The success value is passed on uncast; GetIntentLauncher casts it to PendingIntent itself.
     */
    override fun onSuccess(number: Any?) {
        target as GetIntentLauncher
        HiddenActivity.c
        target(number)
    }

    override fun then(p0: Any?): Task<Void> {
        target as String
        p0 as K_2
        FirebaseMessaging.m
        // The task from d is captured before f runs on p0, and that same task is returned.
        val tasks = p0.d(H_2("S", target))
        p0.f()
        return tasks
    }

    // Records the version of every document read; a changed version aborts the transaction.
    override fun then(p0: Task<Any?>): Any? {
        target as TransactionTracker
        // A failed task is skipped and returned unchanged, so its error still reaches whoever
        // chains on this continuation.
        if (p0.isSuccessful) {
            val docs = p0.result as List<DocumentRead>
            for (doc in docs) {
                val readVersion: SnapshotVersion
                if (doc.isFound()) {
                    readVersion = doc.version
                } else if (doc.isMissing()) {
                    // A document that was not found is recorded with the empty version.
                    readVersion = SnapshotVersion.NONE
                } else {
                    Log2.fail("Unexpected document type in transaction: $doc")
                    throw NullPointerException()
                }

                // The first read of a key stores its version; a repeat read must carry the same
                // version. For example, a key stored at v1 and read again at v1 passes, while a
                // read at v2 throws ABORTED.
                if (target.readVersions.containsKey(doc.key)) {
                    if (target.readVersions[doc.key]!! != doc.version) {
                        throw FirebaseFirestoreException(
                            "Document version changed between two reads.",
                            FirebaseFirestoreException.Code.ABORTED
                        )
                    }
                } else {
                    target.readVersions[doc.key] = readVersion
                }
            }
        }
        // The result is the original Task object, not the list of reads.
        return p0

    }
}
