/*
 * Packs one deferred call into a Runnable: kind picks one of seven branches in run(), and target
 * and payload are cast to that branch's parameter types. The object holds no other state. Whoever
 * builds it must pair each kind with arguments of the matching types, because a mismatch only
 * shows up as a ClassCastException when run() executes, not at construction.
 */
package capture;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.inmobi.media.D5_2;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.Objects;

public final class ActionTask implements Runnable {
    /**
     * Branch selector: 0 to 5 each have their own case, and every other value, negatives included,
     * falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ((PictureRequest) target).fallbackCallback();
                    Objects.requireNonNull(null);
                    Objects.requireNonNull((androidx.camera.core.e_2) payload);
                    return;
                }
            case 1:
                GpsAraTriggersManager.a((String) target, (AppEvent) payload);
                return;
            case 2:
                LoginButton.b((LoginButton) target, (FetchedAppSettings) payload);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target,
                        (String) payload);
                return;
            case 4:
                FlutterFirebaseFirestorePlugin.O((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) target,
                        (GeneratedAndroidFirebaseFirestore.Result) payload);
                return;
            case 5:
                ((MethodChannel.Result) target).success((String) payload);
                return;
            // Catch-all for any kind outside 0 to 5, so target must be a D5_2 and payload a
            // String.
            default:
                D5_2.b((D5_2) target, (String) payload);
                return;
        }
    }
}
