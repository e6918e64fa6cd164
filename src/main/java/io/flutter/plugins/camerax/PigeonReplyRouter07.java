/*
 * Sends each channel reply and the stored callback to one of two API reply handlers chosen by the
 * variant.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

public final class PigeonReplyRouter07 implements BasicMessageChannel.Reply {
    // Selects which API the reply is routed to.
    public final int variant;
    public final Function1 callback;

    public PigeonReplyRouter07(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void reply(Object it) {
        // Variant 0 selects the Camera2 camera-control handler; any other value selects the
        // metering-point-factory handler.
        switch (this.variant) {
            case 0:
                PigeonApiCamera2CameraControl.handleReply(it, this.callback);
                return;
            default:
                PigeonApiMeteringPointFactory.handleReply(it, this.callback);
                return;
        }
    }
}
