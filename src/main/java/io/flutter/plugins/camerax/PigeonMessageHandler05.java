/*
 * Routes each incoming channel message to one of three API handlers, chosen by the variant, with
 * the shared target cast to the matching API type.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PigeonMessageHandler05 implements BasicMessageChannel.MessageHandler {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler05(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 0 selects the camera-info host API, 1 the aspect-ratio strategy API, and any
        // other value the live-data API.
        switch (this.variant) {
            case 0:
                GeneratedCameraXLibrary.CameraInfoHostApi.handleMessage1((GeneratedCameraXLibrary.CameraInfoHostApi) this.target, message, reply);
                return;
            case 1:
                ((PigeonApiAspectRatioStrategy.Companion) null).handleMessage4((PigeonApiAspectRatioStrategy) this.target, message, reply);
                return;
            default:
                ((PigeonApiLiveData.Companion) null).handleMessage2((PigeonApiLiveData) this.target, message, reply);
                return;
        }
    }
}
