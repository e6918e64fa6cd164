/*
 * Consumer with no captured value: kind selects the single notification delivered to the accepted
 * object, which must match that branch's type. Kinds 0 to 3 have cases; any other, e.g. 4 or 9,
 * reports an error to a rich media web view callback. Kind 1 passes the accepted ParseError to a
 * static AdParser helper instead of calling a method on it.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class CallbackDispatchI implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            case 1:
                AdParser.b((ParseError) obj);
                return;
            case 2:
                ((VastVideoPlayer.EventListener) obj).onAdError();
                return;
            case 3:
                ((VastElementPresenter) obj).onContentStartedToLoad();
                return;
            default:
                ((RichMediaWebView.Callback) obj).onError();
                return;
        }
    }

    public CallbackDispatchI(int i) {
        this.kind = i;
    }
}
