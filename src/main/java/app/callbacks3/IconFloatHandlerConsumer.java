/*
 * Applies an accepted value to the captured target according to kind. Kind 0 sets the pixel ratio
 * on an icon builder. Kind 1 passes a handler to ProcessLifecycleOwner.b. Any other kind pairs a
 * tracking entry with a linked list in VastEventTrackerCreator.a.
 */
package app.callbacks3;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class IconFloatHandlerConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconFloatHandlerConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Icon.Builder) target).setPxRatio((Float) obj);
                return;
            case 1:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) target, (Handler) obj);
                return;
            default:
                VastEventTrackerCreator.a((Tracking) target, (LinkedList) obj);
                return;
        }
    }
}
