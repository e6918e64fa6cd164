/*
 * Routes an accepted value by kind through four handlers. An exception and the captured list go to
 * IconParser.c. The captured string goes to a presenter listener via VastElementPresenterImpl.d.
 * The incoming string and the captured map go to InterstitialCsmAdLoader.b. For any other kind, a
 * Boolean goes to the captured callback's onUseCustomClose.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;

public final class HtmlCustomCloseConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public HtmlCustomCloseConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconParser.c((ArrayList) target, (Exception) obj);
                return;
            case 1:
                VastElementPresenterImpl.d((String) target, (VastElementPresenter.Listener) obj);
                return;
            case 2:
                HashMap hashMap = (HashMap) target;
                // Unlike the other branches, the input is passed first and the captured map
                // second.
                InterstitialCsmAdLoader.b((String) obj, hashMap);
                return;
            default:
                ((RichMediaAdContentView.Callback) target).onUseCustomClose((Boolean) obj);
                return;
        }
    }
}
