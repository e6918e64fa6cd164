/*
 * Adapts one target object to many callback interfaces, including Task success and completion
 * listeners, message-channel handlers and replies, a lazy value, a codec scoring function and a
 * create factory method. Every override casts the target to the type its helper expects and
 * forwards the arguments. get and onMessage also use the marker to choose between helpers. The
 * target is not checked on construction, so a mismatch shows up as ClassCastException when that
 * callback fires.
 */
package app.bridge4

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import io.bidmachine.W_2
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

class ListenerAdapter(
    private val target: Any,
    private val marker: Int
) :
    Wd.a_2<Any?>,
    W6.a_2.a_3<Any?>,
    OnSuccessListener<Any?>,
    LazyValue<Any?>,
    io.bidmachine.media3.exoplayer.I_2.a_2,
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    MediaCodecUtil.e_2<Any?>,
    p2.j_2.b<Any?> {

    /**
     * Passes field f of the target to the listener's onEvents, along with p1 converted by
     * m2.q_2.b.
     */
    override fun a(p0: Any?, p1: m2.k_2) {
        (p0 as m2.q_2.c_2).onEvents(
            (target as androidx.media3.exoplayer.e_2).f,
            m2.q_2.b(p1)
        )
    }

    override fun accept(t: Any?) {
        (target as ConsumerFunction).invoke(t)
    }

    override fun create(
        p0: io.bidmachine.media3.exoplayer.J_2,
        p1: Long
    ): io.bidmachine.media3.exoplayer.I_2 {
        return ExoPlayerImplInternal.b(
            target as ExoPlayerImplInternal,
            p0,
            p1
        )
    }

    /**
     * Passes each value from the handler's b.m0() to c.a with the argument 1, in iteration order,
     * then returns null because this callback yields no value.
     */
    override fun execute(): Any? {
        val exoHandler = target as U6.o_2

        for (valueFromQueue in exoHandler.b.m0()) {
            exoHandler.c.a(valueFromQueue, 1)
        }

        return null
    }

    override fun get(): Any? {
        // Marker 3 picks the first helper; any other marker reads the target as a String for
        // W_2.d.
        return when (marker) {
            3 -> io.bidmachine.d_2.d_3.j(this.target as io.bidmachine.d_2)
            else -> W_2.d(this.target as String)
        }
    }

    override fun getScore(p0: Any?): Int {
        val decoderInfo = p0 as com.google.android.exoplayer2.mediacodec.d_2
        val format = target as com.google.android.exoplayer2.m_2
        val containsTunneling = decoderInfo.b.equals(format.m) ||
            decoderInfo.b.equals(MediaCodecUtil.b(format))

        // Scores 1 only when the decoder's b matches either format.m or MediaCodecUtil.b(format)
        // and c(format, false) also holds; for example, a match that fails c still scores 0.
        return if (!containsTunneling || !decoderInfo.c(format, false)) {
            0
        } else {
            1
        }
    }

    override fun onComplete(aTask: Task<Any?>) {
        FlutterFirebaseAuthUser.C(
            target as GeneratedAndroidFirebaseAuth.Result,
            aTask
        )
    }

    override fun onMessage(
        aMessage: Any?,
        aReply: BasicMessageChannel.Reply<Any?>
    ) {
        // Marker 7 goes to the recording API, 9 to the Firebase app API and 10 to shared
        // preferences; any other value treats the target as the web settings API.
        when (marker) {
            7 -> GeneratedCameraXLibrary.RecordingHostApi.a(target as GeneratedCameraXLibrary.RecordingHostApi, aMessage, aReply)
            9 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.a(target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, aMessage, aReply)
            10 -> Messages.SharedPreferencesApi.h(target as Messages.SharedPreferencesApi, aMessage, aReply)
            else -> PigeonApiWebSettings.o(target as PigeonApiWebSettings, aMessage, aReply)
        }
    }

    /**
     * The cast allows null, so a success with no result is passed on as null.
     */
    override fun onSuccess(aObj: Any?) {
        FlutterFirebaseDynamicLinksPlugin.g(
            target as FlutterFirebaseDynamicLinksPlugin,
            aObj as a9.c_2?
        )
    }

    override fun reply(aReply: Any?) {
        GeneratedCameraXLibrary.AnalyzerFlutterApi.a(
            target as GeneratedCameraXLibrary.AnalyzerFlutterApi.Reply<Any?>,
            aReply
        )
    }
}
