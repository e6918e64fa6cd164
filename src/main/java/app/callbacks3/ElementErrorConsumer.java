/*
 * Applies the accepted value by kind code. It can set an icon height, pass a parse exception and
 * its list to the tree parser helper, report an element error to a presenter, or tell an
 * interstitial event listener that loading failed with the stored error.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;

public final class ElementErrorConsumer implements Consumer {
    /**
     * Kinds outside 0 to 2 use the default branch.
     */
    public final int kind;
    public final Object target;

    public ElementErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Icon.Builder) this.target).setHeight((Float) obj);
                return;
            case 1:
                VastTreeParser.c((ArrayList) this.target, (Exception) obj);
                return;
            case 2:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
            default:
                ((EventListener) obj).onAdFailedToLoad((InterstitialRequestError) this.target);
                return;
        }
    }
}
