/*
 * Consumer whose fixed type decides how the argument is cast and handled: type 0 passes it as a
 * DiRegistry to DiPlayerLayer.e, and any other type passes it as a ProgressBar to
 * SmaatoSdkBrowserActivity.b.
 */
package app.dispatch5;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class RegistryProgressConsumer implements Consumer {
    public final int type;

    public RegistryProgressConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                DiPlayerLayer.e((DiRegistry)obj);
                return;
            default:
                SmaatoSdkBrowserActivity.b((ProgressBar)obj);
        }
    }
}
