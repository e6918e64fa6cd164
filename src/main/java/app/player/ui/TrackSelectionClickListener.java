/*
 * Applies a choice from the controls' track list. The clicked entry's track indices become an
 * override on its group, in place of any other override of that type, and the entry's track
 * type is enabled. The adapter is then told of the selection and the popup closes.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import source.MediaTrackGroup;

import trackselection.TrackOverride;
import trackselection.TrackSelectionSettings;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final StyledPlayerControlView.k_2 adapter;
    public final Player player;
    public final MediaTrackGroup trackGroup;
    public final StyledPlayerControlView.j_2 trackInfo;

    public TrackSelectionClickListener(StyledPlayerControlView.k_2 adapter, Player player, MediaTrackGroup trackGroup, StyledPlayerControlView.j_2 trackInfo) {
        this.adapter = adapter;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackInfo = trackInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Player player = this.player;
        TrackSelectionSettings.Builder builder = player.getTrackSelectionParameters().toBuilder();
        StyledPlayerControlView.j_2 trackInfo = this.trackInfo;
        // Passes the entry's index list b through g_2.t to form the override's indices.
        com.google.common.collect.n_2 trackIndices = com.google.common.collect.g_2.t(trackInfo.b);
        MediaTrackGroup trackGroup = this.trackGroup;
        // The builder starts from the current parameters; the override replaces those of other
        // groups of the same type, and the type enabled is the one read from trackInfo.a.b.c.
        player.setTrackSelectionParameters(builder.setOverrideForType(new TrackOverride(trackGroup, trackIndices)).enableTrackType(trackInfo.a.b.c).build());
        StyledPlayerControlView.k_2 adapter = this.adapter;
        // The adapter is updated only after the player has the new parameters, and the popup is
        // dismissed last.
        adapter.onTrackSelection(trackInfo.c);
        adapter.this$0.k.dismiss();
    }
}
