/*
 * Passes each consumed parse error to CompanionParser.a; the class has no fields.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class CompanionErrorLogger implements Consumer {
    @Override
    public final void accept(Object obj) {
        CompanionParser.a((ParseError) obj);
    }
}
