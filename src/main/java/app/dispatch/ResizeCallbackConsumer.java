/*
 * Converts two stored rectangles to pixels using the context of the accepted content view. If the
 * presenter has a resize callback, it then passes the callback to a ResizeParamsConsumer of kind
 * 0, which builds a ResizeParams from the two converted rectangles.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ResizeCallbackConsumer implements Consumer {
    public final MraidPresenterImpl$a presenter;
    public final Rect fromRect;
    public final Rect toRect;

    public ResizeCallbackConsumer(MraidPresenterImpl$a presenter, Rect fromRect, Rect toRect) {
        this.presenter = presenter;
        this.fromRect = fromRect;
        this.toRect = toRect;
    }

    @Override
    public final void accept(Object arg) {
        RichMediaAdContentView view = (RichMediaAdContentView) arg;
        MraidPresenterImpl$a presenter = this.presenter;
        Rect rect = this.fromRect;
        Rect rect2 = this.toRect;
        Context context = view.getContext();
        // Both rectangles go through mapToPx with the same context, so they are converted the same
        // way.
        Rect fromPx = RectUtils.mapToPx(context, rect);
        Rect toPx = RectUtils.mapToPx(context, rect2);
        // The order is swapped here: toPx becomes the first Rect and fromPx the second in the
        // ResizeParams built by kind 0. Nothing happens when resizeCallback is null.
        Objects.onNotNull(presenter.this$0.resizeCallback, new ResizeParamsConsumer(0, toPx, fromPx));
    }
}
