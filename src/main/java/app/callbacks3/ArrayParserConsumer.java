/*
 * Wraps a stored target and extra value as a single-argument Consumer, and the kind fixed at
 * construction picks which static method receives those two plus the consumed value. The instance
 * holds no other state, so each accept call is one forwarded call.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;

import java.util.ArrayList;

public final class ArrayParserConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ArrayParserConsumer(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes the value as an Exception to ArrayXmlClassParser.a. Every other kind takes
        // the default branch, where target, extra and value must be a SmaatoSdkViewDelegate,
        // AdContentView and Boolean, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ArrayXmlClassParser.a((ArrayXmlClassParser) this.target, (ArrayList) this.extra, (Exception) obj);
                return;
            default:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) this.target, (AdContentView) this.extra, (Boolean) obj);
                return;
        }
    }
}
