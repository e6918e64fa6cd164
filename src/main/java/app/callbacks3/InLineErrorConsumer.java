/*
 * Passes an exception together with the stored list to a parser error helper: InLineParser.g for
 * kind 0 and ViewableImpressionParser.b for any other kind.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

public final class InLineErrorConsumer implements Consumer {
    public final int kind;
    public final java.util.List items;
    public InLineErrorConsumer(java.util.List items, int kind) { this.kind = kind; this.items = items; }
    public final void accept(Object value) {
        switch(kind) {
            default: ViewableImpressionParser.b(items, (Exception)value); return;
            case 0: InLineParser.g(items, (Exception)value); return;
        }
    }

}
