/*
 * Passes the stored list and each accepted Exception to IconClicksParser for kind 0, or to
 * VastTreeParser for any other kind.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;

public final class ParserErrorConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * Fixed at construction and passed unchanged on every call, so each reported Exception goes
     * with the same list.
     */
    public final ArrayList list;

    public ParserErrorConsumer(ArrayList arrayList, int i) {
        this.kind = i;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconClicksParser.c(list, (Exception) obj);
                return;
            default:
                VastTreeParser.c(list, (Exception) obj);
                return;
        }
    }
}
