/*
 * Click listener holding a target and an integer kind; onClick casts the target by kind and reacts
 * to the clicked view. Kinds 0 and 2 pass target and view to static handlers, and kind 1 resets
 * video controls and starts a lock or unlock animation chosen by view id. Other kinds dismiss a
 * dialog and report the cancellation.
 */
package app.dispatch;

import android.view.View;

import com.inmobi.media.N6;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import app.player.ui.VideoControlsView;

import dialogs.ListenerDialog;

public final class ClickForwarder implements View.OnClickListener {

    /**
     * Values other than 0 to 2 reach the ListenerDialog branch.
     */
    public final int kind;
    public final Object target;

    public ClickForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
      switch (kind) {
        case 0: // target = com.inmobi.media.N6
            N6.a((N6) target, view);
            break;
        case 1: { // target = app.player.ui.VideoControlsView
            VideoControlsView videoControlsView = (VideoControlsView) target;
            // Controls are reset on every click; a view whose id is neither lockLayout nor
            // unlockLayout gets only the reset.
            videoControlsView.resetControls();
            if (view.getId() == R.id.lockLayout) {
                videoControlsView.lockAnimator.start();
            } else if (view.getId() == R.id.unlockLayout) {
                videoControlsView.unlockAnimator.start();
            }
            break;
        }
        case 2: // target = VideoPlayerView
            VideoPlayerView.d((VideoPlayerView) target, view);
            break;
        default: // target = ListenerDialog — dismiss, then notify listener
            ListenerDialog dialog = (ListenerDialog) target;
            // The dialog is dismissed before the listener is told, and with no listener the
            // notification is simply skipped.
            dialog.dismiss();
            ListenerDialog.Listener cancelListener = dialog.listener;
            if (cancelListener != null) cancelListener.onCancelled();
            break;
      }
    }
}
