/*
 * Adapts one target object to three callback interfaces, with an integer variant deciding which
 * forwarding call runs. The lazy value chooses between two static calls. The message handler sends
 * Flutter channel messages to one of several host API handlers, and the ad request callback always
 * forwards to a RequestManager. The type the target must have therefore depends on both the
 * variant and which callback is invoked.
 */
package app.crypto.keys2;

import io.bidmachine.NetworkConfig;
import io.bidmachine.Z_2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiLiveData;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;

import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;

public final class MessageHandlerAdapter implements LazyValue, BasicMessageChannel.MessageHandler, AdRequestFactory.Callback {
    // Selects which call the callbacks forward to.
    public final int variant;
    public final Object target;

    @Override
    public final Object get() {
        // Variant 0 expects a ViewComponentType target, and every other variant expects a
        // NetworkConfig.
        return this.variant != 0 ? Z_2.e((NetworkConfig) this.target) : AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType) this.target);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variants 2 to 6 each choose a specific host API. Variants 0, 1 and any value above 6
        // fall through to the in-app purchase API, so the target must match the case that is
        // chosen.
        switch (this.variant) {
            case 2:
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.a((GeneratedCameraXLibrary.Camera2CameraInfoHostApi) this.target, obj, reply);
                return;
            case 3:
                ((PigeonApiLiveData.Companion) null).b((PigeonApiLiveData) this.target, obj, reply);
                return;
            case 4:
                FirebaseAnalyticsHostApi.Companion.a((FirebaseAnalyticsHostApi) this.target, obj, reply);
                return;
            case 5:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.o((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target, obj, reply);
                return;
            case 6:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.c((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) this.target, obj, reply);
                return;
            default:
                InAppPurchaseApi.Companion.u((InAppPurchaseApi) this.target, obj, reply);
                return;
        }
    }

    @Override
    public final void onRequestCreated(AdRequest request) {
        RequestManager.a((RequestManager) this.target, request);
    }

    /**
     * The target is kept as given, and its type is checked only by the casts when a callback runs.
     */
    public MessageHandlerAdapter(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }
}
