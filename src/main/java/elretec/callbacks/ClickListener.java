/*
 * Routes view clicks to one of two static handlers chosen by kind. Kind 0 passes the stored
 * callback, cast to VideoPlayerView, and the clicked view to VideoPlayerView.d. Any other kind
 * casts it to ApkConfirmDialogCNActivity and calls that class's static e. The callback's type must
 * match the kind, or the cast throws ClassCastException.
 */
package elretec.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;

public final class ClickListener implements View.OnClickListener {
    // selects which handler this instance calls
    public final int kind;

    public final KeyEvent.Callback callback;

    public ClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayerView.d((VideoPlayerView) this.callback, view);
                return;
            default:
                ApkConfirmDialogCNActivity.e((ApkConfirmDialogCNActivity) this.callback, view);
                return;
        }
    }
}
