/*
 * Bundles several callback interfaces into one object that forwards each callback to a single
 * stored target, with kind choosing the call wherever a method has more than one. invoke and reply
 * ignore kind, so their target type is fixed. get and onMessage switch on kind and cast target
 * to match, failing with ClassCastException if a kind is paired with the wrong target.
 */
package ad.bridge;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import media.Playback;
import mediautil.ListenerRegistry;

public final class TaggedResponder implements ListenerRegistry.EventHandler, LazyValue, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {

    public final int kind;
    public final Object target;

    public TaggedResponder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // Kind 1 needs a cache type, kind 2 an e_2 instance, and every other kind a String target.
        switch (kind) {
            case 1:
                return AdaptiveRenderingParamsKt.e((Rendering.CacheType) target);
            case 2:
                return io.bidmachine.e_2.d_2.b((io.bidmachine.e_2) target);
            default:
                return io.bidmachine.Z_2.a((String) target);
        }
    }

    @Override
    public void invoke(Object value) {
        // Whatever kind is set, this reads isPlaying from a PlaybackSnapshot target, so only
        // instances built around a snapshot may be registered as event handlers.
        PlaybackSnapshot state = (PlaybackSnapshot) target;
        ((Playback.Listener) value).onIsPlayingChanged(state.isPlaying());
    }

    @Override
    public void onMessage(Object value, BasicMessageChannel.Reply reply) {
        // Kind 4 goes to the camera control API, kind 6 to the auth API and every other kind to
        // the Firestore API, with the reply passed through untouched.
        switch (kind) {
            case 4:
                GeneratedCameraXLibrary.Camera2CameraControlHostApi.a((GeneratedCameraXLibrary.Camera2CameraControlHostApi) target, value, reply);
                return;
            case 6:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.c((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, value, reply);
                return;
            default:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.j((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) target, value, reply);
                return;
        }
    }

    @Override
    public void reply(Object value) {
        // Ignores kind; target must be a zoom-state reply, and the incoming value is passed as the
        // second argument.
        GeneratedCameraXLibrary.ZoomStateFlutterApi.a((GeneratedCameraXLibrary.ZoomStateFlutterApi.Reply) target, value);
    }
}
