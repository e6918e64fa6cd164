/*
 * Runs one of five actions, picked by the kind fixed at construction, on each accepted value. It
 * can pass an exception and the stored list to CompanionParser.c, set a media file's size, or hand
 * a lifecycle observer, an event listener or a DI registry to the matching static helper along
 * with the stored object.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class FileSizeConsumer implements Consumer {

    public final int kind;
    public final Object obj;

    public FileSizeConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 3 match exactly and any other value goes to the VideoModuleInterface branch.
        // The stored object and the argument must fit the chosen branch, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                CompanionParser.c((List) this.obj, (Exception) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.obj).setFileSize((Integer) obj);
                return;
            case 2:
                AndroidXLifecycle.c((AndroidXLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
            case 3:
                EventListenerNotifications.o((EventListenerNotifications) this.obj, (EventListener) obj);
                return;
            default:
                VideoModuleInterface.g((VideoModuleInterface) this.obj, (DiRegistry) obj);
                return;
        }
    }
}
