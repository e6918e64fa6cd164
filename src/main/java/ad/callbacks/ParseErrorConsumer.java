/*
 * Dispatches the accepted object to one of three actions by kind: kind 0 gives an MRAID callback
 * to MraidInteractor.o, kind 1 gives a ParseError to MediaFileParser.a, and any other code treats
 * the object as a Consumer and feeds it Boolean.TRUE.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorConsumer
        implements Consumer {
    public final int kind;

    public ParseErrorConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((Consumer) object).accept(Boolean.TRUE);
                return;
            }
            case 0: {
                MraidInteractor.o((MraidInteractor.Callback) object);
                return;
            }
            case 1: 
        }
        MediaFileParser.a((ParseError) object);
    }
}
