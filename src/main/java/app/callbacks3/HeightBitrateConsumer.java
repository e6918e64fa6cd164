/*
 * Sends each accepted value to one of three targets, picked by the kind fixed at construction: a
 * companion's expanded height, a media file's minimum bitrate, or ActivityLifecycle.a with a
 * lifecycle observer.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class HeightBitrateConsumer implements Consumer {

    public final int kind;
    public final Object obj;

    public HeightBitrateConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind other than 0 and 1 reaches the ActivityLifecycle branch, so the stored object
        // must then be an ActivityLifecycle.
        switch (this.kind) {
            case 0:
                ((Companion.Builder) this.obj).setExpandedHeight((Float) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.obj).setMinBitrate((Integer) obj);
                return;
            default:
                ActivityLifecycle.a((ActivityLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
        }
    }
}
