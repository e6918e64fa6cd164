/*
 * Routes one accepted value to one of four actions picked by the kind given at construction. It
 * either sets a Creative builder's API framework or hands target and value to static helpers on
 * TrackingParser, ActivityLifecycle or NativeAdRendererImpl. Target and value are cast per branch,
 * so a mismatched pairing throws ClassCastException.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import java.util.ArrayList;

public final class TrackingActionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public TrackingActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Creative.Builder) target).setApiFramework((String) obj);
                return;
            case 1:
                // Here target is a list and the accepted value is an Exception, and both are
                // passed unchanged to TrackingParser.
                TrackingParser.b((ArrayList) target, (Exception) obj);
                return;
            case 2:
                ActivityLifecycle.a((ActivityLifecycle) target, (Lifecycle.Observer) obj);
                return;
            default:
                NativeAdRendererImpl.a((NativeAdRendererImpl) target, (RichMediaAdContentView) obj);
                return;
        }
    }
}
