/*
 * Function adapter that hands each parse error to the wrapper resolver's static c method and
 * returns its result unchanged.
 */
package app.vast.ads;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorMapper implements NullableFunction<ParseError, Object>
{
    @Override
    public Object apply(ParseError parseError) {
        return WrapperResolver.c(parseError);
    }
}
