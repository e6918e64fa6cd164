/*
 * Pairs one untyped value with a list and uses them in two ways. As a NonNullConsumer it passes
 * them, read as a companion builder and the list, along with a parse result to CompanionParser.k.
 * As a LazyValue it reads the first value as a string and returns BidMachine.b of it and the list.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class CompanionResultConsumer implements NonNullConsumer, LazyValue {

    /**
     * Typed Object because get reads it as a String while accept reads it as a Companion.Builder,
     * so a given instance suits only one of the two methods.
     */
    public final Object builder;
    public final List list;

    public CompanionResultConsumer(Object builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public void accept(Object parseResult) {
        ParseResult parseResult2 = (ParseResult) parseResult;
        CompanionParser.k(
                (Companion.Builder) this.builder,
                this.list,
                parseResult2
        );
    }

    @Override
    public Object get() {
        String str = (String) this.builder;
        return BidMachine.b(str, list);
    }
}
