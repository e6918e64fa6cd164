/*
 * Serves two roles. updateRefreshRate works out frame timing from a display's refresh rate and
 * stores it on a frame release helper held as target. The interface methods forward lazy values,
 * player listener events and channel messages to target according to kind. updateRefreshRate
 * ignores kind, so the caller must build the instance around the target type that the method it
 * will call expects.
 */
package ad.bridge;

import android.view.Display;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import media.Playback;
import mediautil.ListenerRegistry;

public final class DisplayRefreshListener implements ListenerRegistry.EventHandler, LazyValue, ListenerSet.Event, BasicMessageChannel.MessageHandler {

    public final Object target;
    public final int kind;

    public DisplayRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void updateRefreshRate(Display display) {
        video.FrameReleaseHelper vsyncController = (video.FrameReleaseHelper) target;
        // Dereferences target first, so a null target fails here with NullPointerException even
        // when display is null.
        vsyncController.getClass();
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // Converts hertz to nanoseconds per frame and drops the fraction: at 60 Hz this gives
            // 1e9 / 60 = 16,666,666 ns, and at 120 Hz 8,333,333 ns.
            long frameNanos = (long) (1e9 / refreshRate);
            vsyncController.vsyncDurationNs = frameNanos;
            // The offset is 80 percent of one frame in integer math, with the multiply done before
            // the divide to keep precision: 16,666,666 * 80 / 100 = 13,333,332 ns at 60 Hz.
            vsyncController.vsyncOffsetNs = frameNanos * 80 / 100;
        } else {
            // Without a display, both fields get the same fixed negative constant instead of
            // keeping their earlier values.
            playerutil.Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            vsyncController.vsyncDurationNs = -9223372036854775807L;
            vsyncController.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public Object get() {
        // Kind 2 needs an orientation target; every other kind needs an e_2 instance.
        switch (kind) {
            case 2:
                return AdaptiveRenderingParamsKt.f((Rendering.Orientation) target);
            default:
                return io.bidmachine.e_2.d_2.d((io.bidmachine.e_2) target);
        }
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 gives the listener the snapshot's current playback error; other kinds
                // need a SimpleBasePlayer state target.
                PlaybackSnapshot state = (PlaybackSnapshot) target;
                ((Playback.Listener) value).onPlayerErrorChanged(state.playbackError);
                return;
            default:
                SimpleBasePlayer.e0((SimpleBasePlayer.State) target, (Player.Listener) value);
                return;
        }
    }

    @Override
    public void onMessage(Object value, BasicMessageChannel.Reply reply) {
        // Kind 5 goes to the camera info API, 6 to analytics, 7 to the auth user API and every
        // other kind to Firestore.
        switch (kind) {
            case 5:
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.d((GeneratedCameraXLibrary.Camera2CameraInfoHostApi) target, value, reply);
                return;
            case 6:
                FirebaseAnalyticsHostApi.Companion.m((FirebaseAnalyticsHostApi) target, value, reply);
                return;
            case 7:
                GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.k((GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi) target, value, reply);
                return;
            default:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.f((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) target, value, reply);
                return;
        }
    }
}
