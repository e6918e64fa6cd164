/*
 * Mode 0 appends each accepted companion to the stored list; any other mode passes that list and
 * the accepted exception to WrapperParser.d.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class CompanionCollector implements Consumer {
    public final int mode;
    public final List list;

    public CompanionCollector(List list, int mode) {
        this.mode = mode;
        // The reference is kept, not copied, so additions show up in the caller's list.
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.add((Companion) obj);
                return;
            default:
                WrapperParser.d(this.list, (Exception) obj);
                return;
        }
    }
}
