/*
 * Passes each channel reply and the held callback to one of three API reply handlers, chosen by
 * the variant; one of them comes from the webview plugin package.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;

import kotlin.jvm.functions.Function1;

public final class PigeonReplyRouter06 implements BasicMessageChannel.Reply {
    // Selects which API the reply is routed to.
    public final int variant;
    public final Function1 callback;

    public PigeonReplyRouter06(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void reply(Object it) {
        // Variant 0 selects the camera handler and 1 the metering-point handler; any other value
        // selects the SSL-certificate handler.
        switch (this.variant) {
            case 0:
                PigeonApiCamera.handleReply(it, this.callback);
                return;
            case 1:
                PigeonApiMeteringPoint.handleReply(it, this.callback);
                return;
            default:
                PigeonApiSslCertificate.handleReply(it, this.callback);
                return;
        }
    }
}
