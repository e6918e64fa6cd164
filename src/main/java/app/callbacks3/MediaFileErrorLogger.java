/*
 * Forwards each accepted parse error to MediaFileParser.a; an argument of another type throws
 * ClassCastException.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class MediaFileErrorLogger implements Consumer {
    @Override
    public final void accept(Object obj) {
        MediaFileParser.a((ParseError) obj);
    }
}
