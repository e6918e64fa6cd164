/*
 * Passes each accepted exception and a shared error list to one of two parser helpers, chosen by
 * the mode. Mode 0 goes to JavaScriptResourceParser.a and every other mode goes to
 * WrapperParser.c.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;

public final class ResourceErrorHandler implements Consumer {
    public final ArrayList errors;
    public final int mode;

    public ResourceErrorHandler(ArrayList errors, int mode) {
        // Set once and read on each accept, so an instance never switches parsers.
        this.mode = mode;
        this.errors = errors;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.mode;
        ArrayList arrayList = this.errors;

        switch (kind) {
            case 0:
                JavaScriptResourceParser.a(arrayList, (Exception)object);
                return;
            default:
                WrapperParser.c(arrayList, (Exception)object);
                return;
        }
    }
}
