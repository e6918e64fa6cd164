/*
 * Acts as a message handler whose target API is picked by the variant, and as a reply that always
 * forwards to the zoom-state Flutter API. The target is cast to whichever type the path in use
 * requires.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PigeonMessageHandler03 implements BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler03(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 0 goes to the camera-control host API's handleMessage5; every other value goes
        // to the image-capture API.
        switch (this.variant) {
            case 0:
                GeneratedCameraXLibrary.CameraControlHostApi.handleMessage5((GeneratedCameraXLibrary.CameraControlHostApi) this.target, message, reply);
                return;
            default:
                ((PigeonApiImageCapture.Companion) null).handleMessage5((PigeonApiImageCapture) this.target, message, reply);
                return;
        }
    }

    /**
     * The reply path ignores the variant and always casts the target to the zoom-state reply type.
     */
    @Override
    public void reply(Object obj) {
        GeneratedCameraXLibrary.ZoomStateFlutterApi.forwardReply((GeneratedCameraXLibrary.ZoomStateFlutterApi.Reply) this.target, obj);
    }
}
