/*
 * Handles incoming messages on a variant-selected API and also serves as a channel reply. The
 * target is a host API for the message path and a Function1 callback for the reply path.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

public final class PigeonMessageHandler07 implements BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {
    // Selects which API incoming messages are routed to.
    public final int variant;
    public final Object target;

    public PigeonMessageHandler07(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Variant 0 routes to the recording host API; any other value routes to the
        // focus-metering-action builder API.
        switch (this.variant) {
            case 0:
                GeneratedCameraXLibrary.RecordingHostApi.handleMessage1((GeneratedCameraXLibrary.RecordingHostApi) this.target, message, reply);
                return;
            default:
                ((PigeonApiFocusMeteringActionBuilder.Companion) null).handleMessage6((PigeonApiFocusMeteringActionBuilder) this.target, message, reply);
                return;
        }
    }

    @Override
    public void reply(Object obj) {
        // Replies ignore the variant and are always decoded through the video-output API's reply
        // handler, with the target as the callback.
        PigeonApiVideoOutput.handleReply(obj, (Function1) this.target);
    }
}
