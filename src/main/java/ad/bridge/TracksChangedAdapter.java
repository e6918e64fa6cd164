/*
 * Forwards callbacks from job runners, lazy values, click callbacks, player listener sets and
 * message channels to one stored target, with kind choosing the call only in invoke and onMessage.
 * execute delegates to a value source, get to an e_2 helper, onExecute to a click callback and
 * reply to a camera control reply. Each of these ignores kind, so the target type must match the
 * one interface the instance is used through.
 */
package ad.bridge;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;

import jobs.JobRunner;
import media.Playback;
import mediautil.ListenerRegistry;

public final class TracksChangedAdapter implements ListenerRegistry.EventHandler, JobRunner.Job, LazyValue, SafeExecutable, ListenerSet.Event, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler {

    public final int kind;
    public final Object target;

    public TracksChangedAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object execute() {
        // Returns whatever the source produces, unchanged; target must be a ValueSource.
        return ((source.ValueSource) target).produce();
    }

    @Override
    public Object get() {
        return io.bidmachine.e_2.d_2.n((io.bidmachine.e_2) target);
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0:
                PlaybackSnapshot state = (PlaybackSnapshot) target;
                ((Playback.Listener) value).onTracksChanged(state.trackSelection.tracks);
                return;
            default:
                SimpleBasePlayer.J((SimpleBasePlayer.State) target, (Player.Listener) value);
                return;
        }
    }

    @Override
    public void onExecute(Object value) {
        IabClickCallback callback = (IabClickCallback) target;
        // The cast to Boolean lets a null value through, so the helper receives null as it is.
        io.bidmachine.ads.networks.mraid.b.c(callback, (Boolean) value);
    }

    @Override
    public void onMessage(Object value, BasicMessageChannel.Reply reply) {
        // Kind 6 goes to analytics, 7 to the auth user API, 8 to Firestore and every other kind to
        // the web chrome client API.
        switch (kind) {
            case 6:
                FirebaseAnalyticsHostApi.Companion.o((FirebaseAnalyticsHostApi) target, value, reply);
                return;
            case 7:
                GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.e((GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi) target, value, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.k((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) target, value, reply);
                return;
            default:
                ((PigeonApiWebChromeClient.Companion) null).c((PigeonApiWebChromeClient) target, value, reply);
                return;
        }
    }

    @Override
    public void reply(Object value) {
        // Ignores kind; target must be a camera control reply, and the incoming value is passed as
        // its second argument.
        GeneratedCameraXLibrary.CameraControlFlutterApi.a((GeneratedCameraXLibrary.CameraControlFlutterApi.Reply) target, value);
    }
}
