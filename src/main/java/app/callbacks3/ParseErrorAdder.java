/*
 * Depending on kind, appends a consumed parse error to a list, sets a media file's bitrate, or
 * passes an event listener to EventListenerNotifications.h.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class ParseErrorAdder implements Consumer {

    public final int kind;

    public final Object target;

    public ParseErrorAdder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            // Kind 0 only appends, so duplicates are kept, and the list must accept adds.
            case 0:
                ((List) target).add((ParseError) obj);
                return;
            // A null Integer is handed to setBitrate unchanged.
            case 1:
                ((MediaFile.Builder) target).setBitrate((Integer) obj);
                return;
            default:
                EventListenerNotifications.h((EventListenerNotifications) target, (EventListener) obj);
                return;
        }
    }
}
