/*
 * Holds a callback and, when a channel reply arrives, passes the reply and that callback to one of
 * three API reply handlers chosen by an integer variant. Two of the handlers come from the webview
 * plugin package.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewPoint;

import kotlin.jvm.functions.Function1;

public final class PigeonReplyRouter01 implements BasicMessageChannel.Reply {
    // Selects which API the reply is routed to.
    public final int variant;
    public final Function1 callback;

    public PigeonReplyRouter01(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void reply(Object it) {
        // Variant 0 selects the quality-selector handler and 1 the web-chrome-client handler; any
        // other value selects the webview-point handler.
        switch (this.variant) {
            case 0:
                PigeonApiQualitySelector.handleReply(it, this.callback);
                return;
            case 1:
                PigeonApiWebChromeClient.handleReply(it, this.callback);
                return;
            default:
                PigeonApiWebViewPoint.handleReply(it, this.callback);
                return;
        }
    }
}
