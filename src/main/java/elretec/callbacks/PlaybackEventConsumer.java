/*
 * Consumer whose kind picks the action. Kind 0 casts the object to b.a_2 and calls onVideoResumed.
 * Any other kind passes the object, cast to Consumer, to the static InterstitialAdBaseDelegate.k.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;

public final class PlaybackEventConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public PlaybackEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).onVideoResumed();
                return;
            default:
                InterstitialAdBaseDelegate.k((Consumer) obj);
                return;
        }
    }
}
