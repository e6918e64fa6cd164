/*
 * Consumer with two modes set by kind. Kind 0 appends each received parse error to the stored
 * list, so repeated calls accumulate in arrival order. Any other kind reports the stored request
 * error to the received listener as a failed interstitial load.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;

public final class ParseErrorCollector implements Consumer {

    public final int kind;
    public final Object target;

    public ParseErrorCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final ArrayList errors = (ArrayList) target;
                errors.add((ParseError) value);
                return;
            default:
                final EventListener listener = (EventListener) value;
                listener.onAdFailedToLoad((InterstitialRequestError) target);
        }
    }

}
