/*
 * Acts only on the accepted object, chosen by kind. Kind 0 passes an interactor callback to
 * MraidInteractor.G, and kind 1 passes a progress bar to a browser activity helper. Any other kind
 * notifies an orientation listener that the orientation changed.
 */
package app.consumers;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;

public final class ProgressCallbackConsumer implements Consumer {
    public final int kind;

    public ProgressCallbackConsumer(int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.G((MraidInteractor.Callback) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.i((ProgressBar) obj);
                return;
            default:
                ((OrientationChangeWatcher.Listener) obj).onOrientationChange();
                return;
        }
    }
}
