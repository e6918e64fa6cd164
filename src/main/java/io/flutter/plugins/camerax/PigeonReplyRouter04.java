/*
 * Sends a channel reply and the held callback to one of two API reply handlers, chosen by the
 * variant.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

import kotlin.jvm.functions.Function1;

public final class PigeonReplyRouter04 implements BasicMessageChannel.Reply {
    // Selects which API the reply is routed to.
    public final int variant;
    public final Function1 callback;

    public PigeonReplyRouter04(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void reply(Object it) {
        // Variant 0 selects the video-record-finalize-event handler; any other value selects the
        // web-storage handler.
        switch (this.variant) {
            case 0:
                PigeonApiVideoRecordEventFinalize.handleReply(it, this.callback);
                return;
            default:
                PigeonApiWebStorage.handleReply(it, this.callback);
                return;
        }
    }
}
