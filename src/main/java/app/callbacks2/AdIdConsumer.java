/*
 * Dispatches a Consumer value by case index to an Ad.Builder id setter, a static IconParser call
 * taking the target list and an Exception, or a static ImageAdContentView call given the target
 * View and an OnClickListener value. Any index other than 0 or 1 selects the view branch.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AdIdConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public AdIdConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    /**
     * The index is fixed at construction, so one instance always takes the same branch on every
     * call.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 ((com.smaato.sdk.video.vast.model.Ad.Builder)  target).setId((java.lang.String)  value);
                return;
            }
            case 1: {
                 com.smaato.sdk.video.vast.parser.IconParser.c((java.util.ArrayList)  target, (java.lang.Exception)  value);
                return;
            }
            default: {
                 com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView.a((android.view.View)  target, (android.view.View.OnClickListener)  value);
                return;
            }
        }
    }
}
