/*
 * Has no captured target. Kind 0 only checks that each input is a ParseError. Any other kind
 * passes the incoming consumer to InterstitialAdBaseDelegate.j.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorConsumer implements Consumer {

    public final int kind;

    public ParseErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // parse errors are deliberately ignored
                ParseError error = (ParseError) obj;
                break;
            default:
                InterstitialAdBaseDelegate.j((Consumer) obj);
                break;
        }
    }
}
