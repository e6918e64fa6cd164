/*
 * Applies a consumed value in one of three ways picked by kind: passing an exception and a list to
 * CompanionParser.d, setting a media file's type, or handing an event listener to
 * EventListenerNotifications.l.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.ArrayList;

public final class CompanionErrorDispatcher implements Consumer {

    public final int kind;

    public final Object target;

    public CompanionErrorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Any kind other than 0 or 1 falls to the notifications branch, so the target must then be
        // an EventListenerNotifications.
        switch (i) {
            case 0:
                CompanionParser.d((ArrayList) target, (Exception) obj);
                return;
            case 1:
                ((MediaFile.Builder) target).setType((String) obj);
                return;
            default:
                EventListenerNotifications.l((EventListenerNotifications) target, (EventListener) obj);
                return;
        }
    }
}
