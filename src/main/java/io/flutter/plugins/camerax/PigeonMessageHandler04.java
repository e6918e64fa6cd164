/*
 * Routes each incoming channel message to one of two handlers, picked by the variant, passing the
 * target cast to that handler's API type.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PigeonMessageHandler04 implements BasicMessageChannel.MessageHandler {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler04(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.variant) {
            case 0:
                // Variant 0 uses the camera-control host API's handleMessage2; any other value
                // uses the image-capture API's handleMessage2.
                GeneratedCameraXLibrary.CameraControlHostApi.handleMessage2((GeneratedCameraXLibrary.CameraControlHostApi) this.target, message, reply);
                return;
            default:
                ((PigeonApiImageCapture.Companion) null).handleMessage2((PigeonApiImageCapture) this.target, message, reply);
                return;
        }
    }
}
