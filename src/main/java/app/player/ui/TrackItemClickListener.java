/*
 * Handles a tap on one row of a d_2 list popup. A row other than the adapter's selected index k
 * passes its j entry to StyledPlayerControlView.b. The popup window is dismissed either way, so
 * tapping the current choice just closes it.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class TrackItemClickListener implements View.OnClickListener {

    public final StyledPlayerControlView.d_2 adapter;
    public final int position;

    public TrackItemClickListener(StyledPlayerControlView.d_2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyledPlayerControlView.d_2 adapter = this.adapter;
        StyledPlayerControlView playerControlView = adapter.this$0;
        int selectedIndex = adapter.k;
        int position = this.position;
        if (position != selectedIndex) {
            StyledPlayerControlView.b(playerControlView, adapter.j[position]);
        }
        playerControlView.k.dismiss();
    }
}
