/*
 * Consumer that, by kind, either tears down a b instance or reports a violation to a web view
 * callback. Kind 0 passes field e to Objects.onNotNull with a ReleaseConsumer and calls clear on
 * g. It then takes the VideoPlayer in field a and calls stop before release. Any other kind calls
 * onAdViolation on a RichMediaWebView.Callback with the label JS_ALERT_DIALOG and an empty detail
 * string.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class PlayerStopConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public PlayerStopConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                com.smaato.sdk.video.vast.vastplayer.b playerModel = (com.smaato.sdk.video.vast.vastplayer.b) obj;
                Objects.onNotNull(playerModel.e, new ReleaseConsumer(0));
                playerModel.g.clear();
                VideoPlayer videoPlayer = playerModel.a;
                videoPlayer.stop();
                videoPlayer.release();
                return;
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("JS_ALERT_DIALOG","");
                return;
        }
    }
}
