/*
 * Passes a held list and an Exception value to IconParser.a when the case index is 0, or to
 * VastTreeParser.e for any other index.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconErrorConsumer implements Consumer {
    public final int caseIndex;
    
    public final List items;
    
    /**
     * The list is kept by reference, so the caller and the parser share the same instance on every
     * call.
     */
    public IconErrorConsumer(List list, int caseIndex) {
        this.caseIndex = caseIndex;
        items = list;
    }

    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 com.smaato.sdk.video.vast.parser.IconParser.a((java.util.List)  items, (java.lang.Exception)  value);
                return;
            }
            default: {
                 com.smaato.sdk.video.vast.parser.VastTreeParser.e((java.util.List)  items, (java.lang.Exception)  value);
                return;
            }
        }
    }
}
