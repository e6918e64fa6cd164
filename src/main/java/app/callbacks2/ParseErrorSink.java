/*
 * Accepts a value that must be a ParseError, or the cast throws ClassCastException, and takes no
 * further action.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorSink implements Consumer {
    @Override
    public final void accept(Object object) {
        ParseError parseError = (ParseError)object;
    }
}
