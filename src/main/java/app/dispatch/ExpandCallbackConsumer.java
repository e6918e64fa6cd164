/*
 * Handles an MRAID expand for the content view passed to accept. It applies the stored orientation
 * properties using that view's context. Then, only if the presenter has an expand callback, it
 * hands that callback to an ExpandPropertiesConsumer of kind 0, which calls it with the url and
 * the presenter's current expand properties.
 */
package app.dispatch;

import android.content.Context;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ExpandCallbackConsumer implements Consumer {
    public final MraidPresenterImpl$a presenter;
    public final MraidOrientationProperties properties;
    public final String url;

    public ExpandCallbackConsumer(MraidPresenterImpl$a presenter, MraidOrientationProperties properties, String url) {
        this.presenter = presenter;
        this.properties = properties;
        this.url = url;
    }

    @Override
    public final void accept(Object arg) {
        RichMediaAdContentView view = (RichMediaAdContentView) arg;
        MraidPresenterImpl$a presenter = this.presenter;
        MraidOrientationProperties properties = this.properties;
        String url = this.url;
        Context context = view.getContext();
        MraidPresenterImpl presenterImpl = presenter.this$0;
        // Orientation is applied first, so the orientation change has already been requested by
        // the time the expand callback runs.
        presenterImpl.orientationManager.applyOrientationProperties(context, properties);
        // onNotNull skips only the callback step when expandCallback is null; the orientation set
        // just above is still applied.
        Objects.onNotNull(presenterImpl.expandCallback, new ExpandPropertiesConsumer(0, presenter, url));
    }
}
