/*
 * A click listener with three behaviours chosen by kind: resetting track type 1 in the player
 * controls, invoking an optional callback, or forwarding the view to ViewControllerVast.c.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.functions.Function0;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import trackselection.TrackSelectionSettings;

import util.VersionInfo;

public final class TrackOptionClickListener implements View.OnClickListener {
    // Selects which callback this listener forwards to.
    public final int kind;
    public final Object target;

    public TrackOptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 does nothing when no player is attached; otherwise it changes the selection,
            // relabels settings row 1 and closes the popup in k.
            case 0:
                StyledPlayerControlView playerControlView = ((StyledPlayerControlView.a_2) target).this$0$;
                Player player = playerControlView.h0;
                if (player != null) {
                    TrackSelectionSettings trackSelectionParameters = player.getTrackSelectionParameters();
                    Player currentPlayer = playerControlView.h0;
                    int sdkInt = VersionInfo.SDK_INT;
                    // Builds the new parameters from the current ones, so every other setting is
                    // kept; only the type 1 overrides and whether type 1 is enabled change.
                    currentPlayer.setTrackSelectionParameters(trackSelectionParameters.toBuilder().clearOverridesOfType(1).enableTrackType(1).build());
                    StyledPlayerControlView.g_2 settingsAdapter = playerControlView.f;
                    String string = playerControlView.getResources().getString(2131886317);
                    // Entry 1 of the settings adapter's text array is the row that
                    // ControlClickListener maps to adapter position 1.
                    settingsAdapter.j[1] = string;
                    playerControlView.k.dismiss();
                }
                return;
            // Kind 1 allows a null target and then does nothing.
            case 1:
                Function0 function0 = (Function0) target;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                ViewControllerVast.c((ViewControllerVast) target, view);
                return;
        }
    }
}
