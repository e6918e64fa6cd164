/*
 * Dispatches an accepted value by kind to a viewability helper, a rich-media view helper or the
 * AdSystem builder's version setter, using the stored target as receiver or first argument.
 */
package app.callbacks3;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdSystem;

public final class AdSystemConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public AdSystemConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Taken for any kind besides 0 and 1; the stored target must be a View and the value a
            // ViewabilityTracker.
            default: OMTrackingRemoteSource.a((View)target, (ViewabilityTracker)value); return;
            case 1: RichMediaAdContentView.g((RichMediaAdContentView)target, (Whatever)value); return;
            case 0: ((AdSystem.Builder)target).setVersion((String)value); return;
        }
    }
}
