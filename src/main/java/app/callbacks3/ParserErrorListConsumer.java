/*
 * Forwards the stored List and each accepted Exception to IconClicksParser.b when kind is 0, and
 * to VastTreeParser.e otherwise.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class ParserErrorListConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * Typed as List rather than ArrayList, so any List implementation can be passed in.
     */
    public final List list;

    public ParserErrorListConsumer(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconClicksParser.b(list, (Exception) obj);
                return;
            default:
                VastTreeParser.e(list, (Exception) obj);
                return;
        }
    }
}
