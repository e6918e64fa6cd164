/*
 * Routes incoming channel messages to one of several host API handlers, chosen by an integer
 * variant fixed at construction, and also registers permission-result listeners. The single target
 * object is cast on each call to the type the chosen path needs, so the variant and the target's
 * type must agree.
 */
package io.flutter.plugins.camerax;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class PigeonMessageHandler01 implements CameraPermissionsManager.PermissionsRegistry, BasicMessageChannel.MessageHandler {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler01(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Registration ignores the variant and always treats the target as an ActivityPluginBinding.
     */
    @Override
    public void addListener(PluginRegistry.RequestPermissionsResultListener listener) {
        ((ActivityPluginBinding) this.target).addRequestPermissionsResultListener(listener);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 1 selects the camera-info host API and 2 the aspect-ratio strategy API; any
        // other value, 0 and negatives included, falls to the live-data API.
        switch (this.variant) {
            case 1:
                GeneratedCameraXLibrary.CameraInfoHostApi.handleMessage4((GeneratedCameraXLibrary.CameraInfoHostApi) this.target, message, reply);
                return;
            case 2:
                ((PigeonApiAspectRatioStrategy.Companion) null).handleMessage5((PigeonApiAspectRatioStrategy) this.target, message, reply);
                return;
            default:
                ((PigeonApiLiveData.Companion) null).handleMessage3((PigeonApiLiveData) this.target, message, reply);
                return;
        }
    }
}
