/*
 * Routes many unrelated callback interfaces through one object. The constructor stores a type code
 * and a value, and each interface method casts value to the type it needs. It then either
 * delegates to a static helper or, in onMessage and invoke, picks a branch by type. On the camera
 * path, CameraControlSession.addOptions creates one with type 0. Its attachCompleter then queues a
 * DeferredAction on the session's executor, which swaps in the new completer and submits the
 * options. Both fields are final and set once in the constructor.
 */
package app.camera.control;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.v_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.K_2;

import h7.C_2;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;

// Shared callback whose behaviour for each interface is chosen by type.
public final class SwitchingCallback implements F1.b.c_2, OnSuccessListener, U7.m_2.a_2, LazyValue, ListenerSet.Event, BasicMessageChannel.MessageHandler, MediaCodecUtil.e_2 {
    /**
     * Selects the branch in onMessage and invoke; the other methods ignore it, so value's runtime
     * type must match the interface the caller uses, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object value;

    /**
     * Type 5 goes to the Firebase Auth host API and 6 to the Firestore host API; every other type,
     * not one particular code, falls to the in-app purchase API.
     */
    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.type) {
            case 5:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.g((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.value, message, reply);
                break;
            case 6:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.e((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) this.value, message, reply);
                break;
            default:
                InAppPurchaseApi.Companion.s((InAppPurchaseApi) this.value, message, reply);
                break;
        }
    }

    /**
     * Scores a candidate 1 when its c check against value passes and 0 when it fails. A
     * DecoderQueryException during the check gives -1, so a failed query ranks below a plain
     * mismatch.
     */
    @Override
    public int getScore(Object obj) {
        try {
            return ((com.google.android.exoplayer2.mediacodec.d_2) obj).c((com.google.android.exoplayer2.m_2) this.value) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public Object get() {
        return io.bidmachine.e_2.d((io.bidmachine.e_2) this.value);
    }

    /**
     * Moves the completer swap onto the session's executor instead of running it on the caller's
     * thread, then returns a fixed tag string. This keeps every change to the session's completer
     * and flags on that executor.
     */
    @Override
    public Object attachCompleter(F1.b.a_2 completer) {
        CameraControlSession cameraControlSession = (CameraControlSession) this.value;
        cameraControlSession.executor.execute(new DeferredAction(0, cameraControlSession, completer));
        return "addCaptureRequestOptions";
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.value;
        K_2 topicClient = (K_2) obj;
        // The topic client's f runs only when firebaseMessaging.f.b() is true; otherwise the
        // success result is dropped.
        if (firebaseMessaging.f.b()) {
            topicClient.f();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Type 2 passes value's f to the listener's b; every other type hands the state and
        // listener to SimpleBasePlayer.M.
        switch (this.type) {
            case 2:
                ((v_2.c_2) obj).b(((C_2) this.value).f);
                break;
            default:
                SimpleBasePlayer.M((SimpleBasePlayer.State) this.value, (Player.Listener) obj);
                break;
        }
    }

    public SwitchingCallback(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }
}
