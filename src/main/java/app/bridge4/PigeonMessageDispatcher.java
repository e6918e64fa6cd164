/*
 * Holds one target object and an integer type, and serves as both a listener-set event and a
 * message-channel handler. As an event, invoke passes the target, cast to an analytics event time,
 * and the listener to a static collector helper, whatever the type. As a handler, onMessage picks
 * a generated host API helper by type and forwards the target, the incoming message and the reply
 * to it.
 */
package app.bridge4;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.Messages;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi;

public final class PigeonMessageDispatcher implements ListenerSet.Event, BasicMessageChannel.MessageHandler
{
    /**
     * Read only by onMessage: values 2 through 6 each select one host API, and any other value
     * falls to the default branch.
     */
    public final int type;
    public final Object target;

    public PigeonMessageDispatcher(Object obj, int type)
    {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void invoke(Object _listener)
    {
        DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.target, (AnalyticsListener) _listener);
    }

    @Override
    public void onMessage(Object _message, BasicMessageChannel.Reply _reply)
    {
        switch (this.type)
        {
            // The target must be an instance of the class this branch casts to, otherwise a
            // ClassCastException is thrown before any message is handled.
            case 2:
                GeneratedCameraXLibrary.InstanceManagerHostApi.a((GeneratedCameraXLibrary.InstanceManagerHostApi) this.target, _message, _reply);
                break;

            case 3:
                ((PigeonApiProcessCameraProvider.Companion) null).g((PigeonApiProcessCameraProvider) this.target, _message, _reply);
                break;

            case 4:
                GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.g((GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi) this.target, _message, _reply);
                break;

            case 5:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.s((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) this.target, _message, _reply);
                break;

            case 6:
                Messages.InAppPurchaseApi.g((Messages.InAppPurchaseApi) this.target, _message, _reply);
                break;

            default:
                ((AndroidWebkitLibraryPigeonInstanceManagerApi.Companion) null).b((AndroidWebkitLibraryPigeonInstanceManager) this.target, _message, _reply);
                break;
        }
    }
}
