/*
 * Turns an exception into a recorded parse error, using the mode fixed at construction. Mode 0
 * wraps the exception and appends it to the shared list. Any other mode hands the list and the
 * exception to InLineParser.d.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiserErrorCollector implements Consumer {
    /**
     * Held by reference, so any error appended here appears in the caller's list.
     */
    public final List errors;
    public final int mode;

    public AdvertiserErrorCollector(List errors, int mode) {
        this.mode = mode;
        this.errors = errors;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.mode;
        List<ParseError> list = this.errors;

        switch (kind) {
            case 0:
                Exception exception = (Exception) object;
                // The fixed message names the Advertiser element and keeps the original exception
                // as the cause. The list must be an ArrayList at runtime because the add below
                // casts to it.
                ParseError parseError = ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", exception));

                ((ArrayList<ParseError>) list).add(parseError);

                break;
            default:
                InLineParser.d(list, (Exception) object);
                break;
        }
    }
}
