/*
 * Keeps the player control's popup window in place when the anchor view's size changes while the
 * popup is showing.
 */
package app.player.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final StyledPlayerControlView playerControlView;

    public PopupLayoutListener(StyledPlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        StyledPlayerControlView playerControlView = this.playerControlView;
        int margin = playerControlView.l;
        PopupWindow popupWindow = playerControlView.k;
        // Moves alone are ignored, because only a change in width or height counts, and nothing
        // happens while the popup is hidden; for example, a view moved from left 0 to 10 but still
        // 300 wide is skipped.
        if (((right - left) == oldRight - oldLeft && (bottom - top) == oldBottom - oldTop) || !popupWindow.isShowing()) {
            return;
        }
        playerControlView.p();
        // The offsets are measured from the view's bottom-left corner and put the popup margin l
        // inside the control's width and margin l above the view's bottom; -1 for width and height
        // keeps the popup's current size.
        popupWindow.update(view, (playerControlView.getWidth() - popupWindow.getWidth()) - margin, (-popupWindow.getHeight()) - margin, -1, -1);
    }
}
