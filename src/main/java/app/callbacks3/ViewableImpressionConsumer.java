/*
 * Selects by kind among three forwards to static helpers, each taking the stored target first.
 * These are a list with an Exception for ViewableImpressionParser, a VastElementView with a
 * presenter, or a RichMediaAdContentView with an f_2 value.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class ViewableImpressionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public ViewableImpressionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ViewableImpressionParser.b((List) target, (Exception) obj);
                return;
            case 1:
                VastElementView.d((VastElementView) target, (VastElementPresenter) obj);
                return;
            // Every kind other than 0 and 1 comes here, so target must then be a
            // RichMediaAdContentView.
            default:
                RichMediaAdContentView.f((RichMediaAdContentView) target, (com.smaato.sdk.richmedia.widget.f_2) obj);
                return;
        }
    }
}
