/*
 * Acts on the captured list by kind. Kind 0 appends every element of the incoming list. Kind 1
 * hands the list and an exception to InLineParser.l, and other kinds hand them to WrapperParser.d.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ListParseConsumer implements Consumer {

    public final int kind;
    public final List list;

    public ListParseConsumer(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // Adding from a null input throws NullPointerException.
                list.addAll((List) obj);
                return;
            case 1:
                InLineParser.l(list, (Exception) obj);
                return;
            default:
                WrapperParser.d(list, (Exception) obj);
                return;
        }
    }
}
