/*
 * Dispatches both incoming messages and replies on an integer variant, casting the shared target
 * to each branch's type. The two switches split the variants differently, so one variant can pick
 * unrelated APIs for the two roles.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

public final class PigeonMessageHandler02 implements BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler {
    // Selects which API messages and replies are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler02(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 2 selects the Camera2 camera-control API; every other value, including 0,
        // selects the metering-point-factory API.
        switch (this.variant) {
            case 2:
                ((PigeonApiCamera2CameraControl.Companion) null).handleMessage1((PigeonApiCamera2CameraControl) this.target, message, reply);
                return;
            default:
                ((PigeonApiMeteringPointFactory.Companion) null).handleMessage2((PigeonApiMeteringPointFactory) this.target, message, reply);
                return;
        }
    }

    @Override
    public void reply(Object message) {
        // Variant 0 passes the reply to the instance-manager handler with the target as a
        // Function1 callback; any other value forwards it to the camera-state Flutter API reply.
        // Variant 2 therefore means camera control for messages but camera state for replies.
        switch (this.variant) {
            case 0:
                CameraXLibraryPigeonInstanceManagerApi.handleReply(message, (Function1) this.target);
                return;
            default:
                GeneratedCameraXLibrary.CameraStateFlutterApi.forwardReply((GeneratedCameraXLibrary.CameraStateFlutterApi.Reply) this.target, message);
                return;
        }
    }
}
