/*
 * Stores two objects and forwards them, with each callback's own arguments, to q6.a when called
 * through the a callback, or to InLineParser.m when a parse result is consumed.
 */
package app.callbacks3;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q6;
import com.applovin.impl.sdk.k_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class ParseResultHandler implements NonNullConsumer, k2_2.a_2 {

    /**
     * Cast to q6 by the a callback and to List by accept.
     */
    public final Object first;

    public final Object second;

    public ParseResultHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(d2_2 firstValue, j2_2 secondValue) {
        q6.a((q6) this.first, (k_2) this.second, firstValue, secondValue);
    }

    @Override
    public final void accept(Object obj) {
        // Both fields are lists here and are passed in stored order, ahead of the result.
        InLineParser.m((List) this.first, (List) this.second, (ParseResult) obj);
    }
}
