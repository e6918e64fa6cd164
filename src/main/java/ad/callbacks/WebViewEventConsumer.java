/*
 * Combines five actions behind one Consumer, chosen by a kind code fixed at construction and
 * applied to a stored target and the accepted value. Kind 0 and the default hand both objects to
 * static helpers on MraidInteractor and BaseWebViewClient. Kinds 1 and 2 set the rendering mode
 * and the URL on companion and media file builders, and kind 3 notifies an event listener through
 * EventListenerNotifications.l.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

import java.util.List;

public final class WebViewEventConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public WebViewEventConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                BaseWebViewClient.e((String) this.target, (BaseWebViewClient.WebViewClientCallback) object);
                return;
            }
            case 0: {
                MraidInteractor.w((List) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: {
                ((Companion.Builder) this.target).setRenderingMode((String) object);
                return;
            }
            case 2: {
                ((MediaFile.Builder) this.target).setUrl((String) object);
                return;
            }
            // Kind 3 falls out of the switch into the notification call below.
            case 3: 
        }
        EventListenerNotifications.l((EventListenerNotifications) this.target, (EventListener) object);
    }
}
