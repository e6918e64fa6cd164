/*
 * Holds two lists and, for each ParseResult accepted, passes both lists and the result on. They go
 * to IconClicksParser when kind is 0, or to VastTreeParser for any other kind.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class ParseResultConsumer implements NonNullConsumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final List list;
    public final List secondList;

    /**
     * kind sits between the two lists in the constructor's parameters, but both lists reach the
     * helpers in the same order on every call.
     */
    public ParseResultConsumer(List list, int i, List secondList) {
        this.kind = i;
        this.list = list;
        this.secondList = secondList;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconClicksParser.d(list, secondList, (ParseResult) obj);
                return;
            default:
                VastTreeParser.b(list, secondList, (ParseResult) obj);
                return;
        }
    }
}
