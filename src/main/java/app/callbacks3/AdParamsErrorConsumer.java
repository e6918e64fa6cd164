/*
 * Routes an exception passed to accept, together with the stored error list, to one of two parser
 * helpers chosen by the kind code.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.ArrayList;

public final class AdParamsErrorConsumer implements Consumer {
    public final int kind;
    /**
     * The same list instance the constructor received; both branches pass it on with the
     * exception.
     */
    public final ArrayList errors;

    public AdParamsErrorConsumer(ArrayList arrayList, int i) {
        this.kind = i;
        this.errors = arrayList;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Only 0 selects the ad parameters helper; every other kind value reaches the icon parser
        // branch.
        switch (this.kind) {
            case 0:
                AdParametersParser.a(this.errors, (Exception) obj);
                return;
            default:
                IconParser.c(this.errors, (Exception) obj);
                return;
        }
    }
}
