/*
 * Routes each accepted exception, together with a shared list, to a parser helper picked by the
 * kind fixed at construction. Kind 0 uses InLineParser.c and every other kind uses
 * ViewableImpressionParser.d.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.ArrayList;

public final class ErrorListCollector implements Consumer {
    /**
     * Held by reference and passed unchanged to whichever helper the kind selects.
     */
    public final ArrayList errors;
    public final int switching_field;

    public ErrorListCollector(ArrayList errors, int kind) {
        this.switching_field = kind;
        this.errors = errors;
    }

    @Override
    public final void accept(Object object) {
        // The accepted value must be an Exception in both branches.
        int kind = this.switching_field;
        ArrayList list = this.errors;

        switch (kind) {
            case 0:
                InLineParser.c(list, (Exception)object);
                return;
            default:
                ViewableImpressionParser.d(list, (Exception)object);
                return;
        }
    }
}
