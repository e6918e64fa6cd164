/*
 * Multi-interface callback keyed by a type code and one value; each method casts value and either
 * delegates or branches on type. On the camera side it queues the clear-options step on a
 * CameraControlSession's executor (type 0). It also moves postview images from an image reader
 * into a capture node. Throwables on the image path are rethrown unchanged through rethrow, so a
 * checked one can escape a method that declares none.
 */
package app.camera.control;

import B.p0_2;

import H.N_2;
import H.O_2;
import H.v_2;

import I.j0_2;

import P8.s_2;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import g0.r_2;

import h7.C_2;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;

import java.util.Objects;

import u2.p_2;
import u2.u_2;

// Shared callback whose behaviour for each interface is chosen by type.
public final class CallbackAdapter implements F1.b.c_2, x2.j_2.a_2, j0_2.a_2, LazyValue, P8.d_2, U7.m_2.a_2, ListenerSet.Event, BasicMessageChannel.MessageHandler {
    public final int type;
    public final Object value;

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Types 9 to 12 select the CameraX aspect ratio, CameraX video capture, Firebase Auth and
        // Firestore host APIs; any other type goes to the in-app purchase API.
        switch (this.type) {
            case 9:
                GeneratedCameraXLibrary.AspectRatioStrategyHostApi.a((GeneratedCameraXLibrary.AspectRatioStrategyHostApi) this.value, message, reply);
                break;
            case 10:
                GeneratedCameraXLibrary.VideoCaptureHostApi.c((GeneratedCameraXLibrary.VideoCaptureHostApi) this.value, message, reply);
                break;
            case 11:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.p((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.value, message, reply);
                break;
            case 12:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.r((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) this.value, message, reply);
                break;
            default:
                InAppPurchaseApi.Companion.g((InAppPurchaseApi) this.value, message, reply);
                break;
        }
    }

    @Override
    public final Object d(s_2 container) {
        return FirebaseMessagingRegistrar.a((P8.r_2) this.value, container);
    }

    /**
     * Takes the latest image and, if there is one, forwards it with the node's request a to the
     * edge's consumer. When a is null the image is closed at once instead. A null image means
     * nothing is ready, and the method just returns.
     */
    @Override
    public final void b(j0_2 imageReader) {
        try {
            v_2 captureNode = (v_2) this.value;
            try {
                androidx.camera.core.e_2 image = imageReader.acquireLatestImage();
                if (image != null) {
                    if (captureNode.a == null) {
                        p0_2.i("CaptureNode", "Postview image is closed due to request completed or aborted");
                        image.close();
                        return;
                    }
                    H.g_2 edge = captureNode.e;
                    // e must be set by now; otherwise requireNonNull throws NullPointerException,
                    // which the outer catch passes on unchanged.
                    Objects.requireNonNull(edge);
                    S.k_2<N_2.b> consumer = edge.b;
                    O_2 request = captureNode.a;
                    consumer.accept(new H.h_2(request, image));
                }
                return;
            } catch (IllegalStateException e) {
                p0_2.d("CaptureNode", "Failed to acquire latest image of postview", e);
                return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object get() {
        // Type 3 builds its value from a layout anchor; every other type delegates to
        // io.bidmachine.e_2.e.
        switch (this.type) {
            case 3:
                return AdaptiveRenderingParamsKt.i((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.value);
            default:
                return io.bidmachine.e_2.e((io.bidmachine.e_2) this.value);
        }
    }

    @Override
    public final Object attachCompleter(F1.b.a_2 completer) {
        // Type 0 queues ActionTask type 0 on the session's executor, so clearing runs on the same
        // executor as adding. Other types queue D2.h_2 type 3 on the buffer owner's i executor.
        // Each path returns its own fixed tag string.
        switch (this.type) {
            case 0: {
                CameraControlSession cameraControlSession = (CameraControlSession) this.value;
                cameraControlSession.executor.execute(new ActionTask(0, cameraControlSession, completer));
                return "clearCaptureRequestOptions";
            }
            default: {
                r_2.b buffer = (r_2.b) this.value;
                buffer.this$0.i.execute(new D2.h_2(3, buffer, completer));
                return "acquireBuffer";
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Type 1 reports the new track selection parameters; type 6 reports state l and e; others
        // go to SimpleBasePlayer.D.
        switch (this.type) {
            case 1:
                u_2 parameters = (u_2) this.value;
                ((p_2.c_2) obj).onTrackSelectionParametersChanged(parameters);
                break;
            case 6:
                C_2 state = (C_2) this.value;
                ((com.google.android.exoplayer2.v_2.c_2) obj).onPlayerStateChanged(state.l, state.e);
                break;
            default:
                SimpleBasePlayer.D((SimpleBasePlayer.State) this.value, (Player.Listener) obj);
                break;
        }
    }

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
