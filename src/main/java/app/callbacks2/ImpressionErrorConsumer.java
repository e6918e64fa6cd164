/*
 * Forwards a held list and an Exception value to InLineParser.g for case index 0 and to
 * ViewableImpressionParser.a for every other index; the list reference is fixed at construction
 * and reused on each call.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ImpressionErrorConsumer implements Consumer {
    public final int caseIndex;
    
    public final List items;
    
    public ImpressionErrorConsumer(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        items = list;
    }

    /**
     * A value that is not an Exception fails the cast with ClassCastException before either parser
     * is reached.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 InLineParser.g((java.util.List)  items, (java.lang.Exception)  value);
                return;
            }
            default: {
                 ViewableImpressionParser.a((java.util.List)  items, (java.lang.Exception)  value);
                return;
            }
        }
    }
}
