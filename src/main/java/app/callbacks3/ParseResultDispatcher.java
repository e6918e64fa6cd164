/*
 * Forwards a ParseResult, together with a captured builder and List, to a linear or wrapper parser
 * helper chosen by kind. The List is typed as a List, while the builder stays an Object cast per
 * branch.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParseResultDispatcher implements NonNullConsumer {
    public final int kind;
    public final List list;
    public final Object target;

    /**
     * Takes target first and kind last. The target must be a Linear.Builder for kind 0 and a
     * Wrapper.Builder for any other kind.
     */
    public ParseResultDispatcher(Object target, List list, int kind) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 goes to LinearParser.e. All other values fall through to WrapperParser.b.
        switch (this.kind) {
            case 0:
                LinearParser.e((Linear.Builder) this.target, this.list, (ParseResult) obj);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) this.target, this.list, (ParseResult) obj);
                return;
        }
    }
}
