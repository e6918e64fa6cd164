/*
 * Forwards the held list and the value to IconParser.d for case index 0, with the value read as an
 * Exception, or to VastTreeParser.d for any other index, with the value read as a String.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ParserErrorConsumer implements Consumer {
    public final int caseIndex;
    
    public final List items;
    
    public ParserErrorConsumer(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        items = list;
    }

    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                com.smaato.sdk.video.vast.parser.IconParser.d((java.util.List) items, (java.lang.Exception) value);
                return;
            }
            default: {
                // The argument order is reversed here, value first and list second, and the value
                // must be a String rather than an Exception.
                com.smaato.sdk.video.vast.parser.VastTreeParser.d((java.lang.String) value, (java.util.List) items);
                return;
            }
        }
    }
}
