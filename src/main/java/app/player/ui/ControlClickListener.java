/*
 * A click listener chosen by kind: kind 0 handles a row in the settings list, and any other kind
 * forwards the view and a ContentInfoIconAction target to Ad_2.f.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import net.pubnative.lite.sdk.models.Ad_2;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;

public final class ControlClickListener implements View.OnClickListener {
    // Selects which callback this listener forwards to.
    public final int kind;
    public final Object target;

    public ControlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StyledPlayerControlView.f_2 settingViewHolder = (StyledPlayerControlView.f_2) this.target;
                StyledPlayerControlView playerControlView = settingViewHolder.this$0;
                // The row's adapter position picks the submenu: 0 shows the adapter in g and 1
                // shows the adapter in i, each anchored to the view in z through d; any other
                // position just closes the popup.
                int adapterPosition = settingViewHolder.getAdapterPosition();
                View anchorView = playerControlView.z;
                if (adapterPosition == 0) {
                    StyledPlayerControlView.d_2 speedAdapter = playerControlView.g;
                    // getClass works as a null check, so a null z throws NullPointerException here
                    // before d is called.
                    anchorView.getClass();
                    playerControlView.d(speedAdapter, anchorView);
                } else if (adapterPosition == 1) {
                    StyledPlayerControlView.a_2 audioAdapter = playerControlView.i;
                    anchorView.getClass();
                    playerControlView.d(audioAdapter, anchorView);
                } else {
                    playerControlView.k.dismiss();
                }
                return;
            default:
                Ad_2.f((ContentInfoIconAction) this.target, view);
                return;
        }
    }
}
