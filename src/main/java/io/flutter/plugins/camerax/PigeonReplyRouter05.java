/*
 * Forwards a channel reply and the stored callback to the analyzer or image-proxy reply handler,
 * depending on the variant.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

public final class PigeonReplyRouter05 implements BasicMessageChannel.Reply {
    // Selects which API the reply is routed to.
    public final int variant;
    public final Function1 callback;

    public PigeonReplyRouter05(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void reply(Object it) {
        // Only variant 0 reaches the analyzer handler; every other value goes to the image-proxy
        // handler.
        switch (this.variant) {
            case 0:
                PigeonApiAnalyzer.handleReply(it, this.callback);
                return;
            default:
                PigeonApiImageProxy.handleReply(it, this.callback);
                return;
        }
    }
}
