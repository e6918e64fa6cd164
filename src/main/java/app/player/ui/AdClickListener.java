/*
 * A click listener with three kinds: kind 0 turns off text tracks in the player controls, kind 1
 * forwards to Ad_2.a with a PNAPIContentInfoView, and any other kind forwards to
 * ViewControllerVast.d.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import net.pubnative.lite.sdk.models.Ad_2;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import trackselection.TrackSelectionSettings;

public final class AdClickListener implements View.OnClickListener {
    // Selects which callback this listener forwards to.
    public final int kind;
    public final Object target;

    public AdClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 reaches the control view through the i_2 holder's this$0$ and does
                // nothing when no player is attached.
                StyledPlayerControlView playerControlView = ((StyledPlayerControlView.i_2) target).this$0$;
                Player player = playerControlView.h0;
                if (player != null) {
                    TrackSelectionSettings trackSelectionParameters = player.getTrackSelectionParameters();
                    // Rebuilt from the current parameters, so other settings survive; overrides of
                    // type 3 are dropped and text tracks are disabled, then the popup in k closes.
                    playerControlView.h0.setTrackSelectionParameters(trackSelectionParameters.toBuilder().clearOverridesOfType(3).disableTextTracks().build());
                    playerControlView.k.dismiss();
                }
                return;
            case 1:
                Ad_2.a((PNAPIContentInfoView) target, view);
                return;
            default:
                ViewControllerVast.d((ViewControllerVast) target, view);
                return;
        }
    }
}
