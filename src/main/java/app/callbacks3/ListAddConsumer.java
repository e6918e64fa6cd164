/*
 * Appends every element of an incoming list to the stored list for kind 0, and otherwise passes
 * the list and an exception to ViewableImpressionParser.e.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ListAddConsumer implements Consumer {
    public final int kind;
    public final java.util.List items; 
    public ListAddConsumer(java.util.List items, int kind) { this.kind = kind; this.items = items; }
    public final void accept(Object value) {
        switch (kind) {
            default: ViewableImpressionParser.e(items, (Exception)value); return;
            // addAll changes the stored list in place, so whoever built this consumer sees the
            // added items.
            case 0: items.addAll((List)value); return;
        }
    };
}
