/*
 * Adapts one stored target object to many callback interfaces, so a single class can serve as
 * listener, message handler, lazy value or task continuation. Each interface method casts target
 * to the type it needs and passes it, with the incoming argument, to a helper. Where a method has
 * several branches, kind picks the branch. A target of the wrong type for the method called fails
 * with a ClassCastException. The task continuation checks the lookup result itself and turns a
 * single found or missing record into a document.
 */
package app.callbacks

import androidx.credentials.playservices.HiddenActivity
import app.credentials.SavePasswordHandler
import checks.PreconditionChecker
import com.applovin.impl.y4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import filters.MatchCondition
import functions.Mapper
import futures.CallbackFuture
import io.bidmachine.B_2
import io.bidmachine.BidToken
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiDisplayOrientedMeteringPointFactory
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import model.DocumentRecord
import text.ObserverMapper
import transactions.DocumentTransaction
import transform.Transformer

/**
 * Only target and kind are stored, so an instance works only through the interface methods whose
 * cast its target satisfies.
 */
class TaggedCallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CallbackFuture.TaskCallbackOwner, Mapper, OnSuccessListener<Any?>,
    Transformer, Continuation<Any?, Any?>, LazyValue<Any?>,
    BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    OnCompleteListener<Any?> {
    /**
     * Kind 1 evaluates the match condition on the input and returns its Boolean. Every other kind,
     * such as 0 or 2, goes to the helper with target and input.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> (target as MatchCondition).invoke(input) as Boolean?
            else -> com.applovin.impl.sdk.ad.b.N(target as com.applovin.impl.sdk.ad.b?, input as y4_2?)
        }
    }


    /**
     * Ignores kind: queues the work on the owner's executor and returns the label at once, before
     * the queued runnable has run.
     */
    override fun scheduleOptions(callback: CallbackFuture.TaskCallback?): Any {
        val owner = target as Camera2ControlImpl
        owner.executor.execute(TaskRunnable(0, owner, callback))
        return "addCaptureRequestOptions"
    }

    /**
     * Kind 5 reads its value from the BidToken target; any other kind reads it from the InternalAd
     * target.
     */
    override fun get(): Any? {
        return when (kind) {
            5 -> B_2.b.a(target as BidToken?)
            else -> io.bidmachine.ads.networks.gam_dynamic.d_2.b(target as InternalAd?)
        }
    }


    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.K(target as GeneratedAndroidFirebaseAuth.VoidResult?, task)
    }

    /**
     * Kinds 7, 8 and 11 each choose their own API; any other kind, for example 9, falls to the
     * web-settings handler. The reply is passed on untouched, so answering the channel is left to
     * the chosen handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            7 -> GeneratedCameraXLibrary.ProcessCameraProviderHostApi.f(
                target as GeneratedCameraXLibrary.ProcessCameraProviderHostApi?,
                message,
                reply
            )

            8 -> PigeonApiDisplayOrientedMeteringPointFactory.Companion.a(
                target as PigeonApiDisplayOrientedMeteringPointFactory, message, reply
            )

            11 -> Messages.SharedPreferencesApi.b(
                target as Messages.SharedPreferencesApi?, message, reply
            )

            else -> PigeonApiWebSettings.Companion.l(
                target as PigeonApiWebSettings, message, reply
            )
        }
    }

    override fun onSuccess(result: Any?) {
        // static read kept for its class-initialisation side effect
        HiddenActivity.d
        val handler = target as SavePasswordHandler
        handler.invoke(result)
    }


    @Suppress("UNCHECKED_CAST")
    override fun reply(reply: Any?) {
        PigeonApiSystemServicesManager.a(reply, target as Function1<Any?, Unit>)
    }

    override fun then(task: Task<Any?>): Any? {
        val handler = target as DocumentTransaction
        if (!task.isSuccessful()) {
            // The !! turns a failed task that carries no exception into a NullPointerException.
            throw task.getException()!!
        }
        val documents = task.getResult() as List<*>
        // Exactly one record must come back; an empty list or a list of two records both fail
        // here.
        if (documents.size != 1) {
            PreconditionChecker.fail("Mismatch in docs returned from document lookup.")
            // The throw keeps control from reaching get(0) even if fail returns.
            throw NullPointerException()
        }
        val doc = (documents.get(0)) as DocumentRecord
        val document: com.google.firebase.firestore.d_2
        // A found record becomes a document carrying the record; a missing one becomes a document
        // with null data under the same key.
        if (doc.isFound()) {
            document = com.google.firebase.firestore.d_2(
                handler.firestore, doc.key, doc, false, false
            )
        } else {
            if (doc.isMissing()) {
                document = com.google.firebase.firestore.d_2(
                    handler.firestore, doc.key, null, false, false
                )
            } else {
                // A record that is neither found nor missing is reported with its class name, and
                // then the call aborts.
                PreconditionChecker.fail(
                    ObserverMapper.withClassName(
                        DocumentRecord::class.java,
                        StringBuilder("BatchGetDocumentsRequest returned unexpected document type: ")
                    )
                )
                throw NullPointerException()
            }
        }

        return document
    }
}
