/*
 * Stores only a kind and applies a fixed action to the accepted argument. Kind 0 sends
 * Whatever.INSTANCE to a consumer, 1 reports completion to a video player listener, 2 passes a
 * progress bar to SmaatoSdkBrowserActivity.b, and other kinds pass a DI registry to
 * DiLocationAware.b.
 */
package app.dispatch;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class SimpleEventConsumer implements Consumer {
    /**
     * No target is stored, so every branch works from the argument alone.
     */
    public final int kind;

    public SimpleEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((Consumer) arg).accept(Whatever.INSTANCE);
                break;
            case 1:
                ((VastVideoPlayer.EventListener) arg).onComplete();
                break;
            case 2:
                SmaatoSdkBrowserActivity.b(((ProgressBar) arg));
                break;
            default:
                DiLocationAware.b(((DiRegistry) arg));
                break;
        }
    }
}
