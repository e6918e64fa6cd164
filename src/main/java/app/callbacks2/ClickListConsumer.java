/*
 * Holds two lists and a case index and, when given a ParseResult, passes both lists with it to
 * InLineParser.b for index 0 or to VideoClicksParser.e for any other index. The constructor takes
 * the index between the lists, but the lists always reach the parser in first, second order.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class ClickListConsumer implements NonNullConsumer {
    public final int caseIndex;
    public final List first;
    public final List second;
    
    public ClickListConsumer(List first, int caseIndex, List second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
    /**
     * The lists are stored by reference, not copied, so any change the parser makes to them is
     * seen by whoever else holds them.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                InLineParser.b((List)  first, (java.util.List)  this.second, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
            default: {
                 VideoClicksParser.e((List)  first, (java.util.List)  this.second, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
        }
    }
}
