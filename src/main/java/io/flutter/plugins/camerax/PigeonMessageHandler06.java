/*
 * Routes incoming channel messages to one of three handlers picked by the variant, casting the
 * target to the selected API's type.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PigeonMessageHandler06 implements BasicMessageChannel.MessageHandler {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler06(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 0 selects the camera-selector host API, 1 the camera API, and every other value
        // the metering-point API.
        switch (this.variant) {
            case 0:
                GeneratedCameraXLibrary.CameraSelectorHostApi.handleMessage1((GeneratedCameraXLibrary.CameraSelectorHostApi) this.target, message, reply);
                return;
            case 1:
                ((PigeonApiCamera.Companion) null).handleMessage1((PigeonApiCamera) this.target, message, reply);
                return;
            default:
                ((PigeonApiMeteringPoint.Companion) null).handleMessage1((PigeonApiMeteringPoint) this.target, message, reply);
                return;
        }
    }
}
