/*
 * Click listener that holds a FrameLayout and forwards each click to a static handler chosen by
 * the fixed type. The layout is cast to the subclass that handler takes, so it must be a
 * VideoPlayerView for type 0, a PlayerControlView for 1 and a d_2 for any other value.
 */
package app.dispatch5;

import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import io.bidmachine.media3.ui.PlayerControlView;

public final class LayoutClickListener implements View.OnClickListener {
    public final int type;
    public final FrameLayout layout;

    public LayoutClickListener(FrameLayout frameLayout, int i) {
        this.type = i;
        this.layout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoPlayerView.t((VideoPlayerView)this.layout, view);
                return;
            case 1:
                PlayerControlView.b((PlayerControlView)this.layout, view);
                return;
            default:
                io.bidmachine.rendering.internal.view.d_2.a((io.bidmachine.rendering.internal.view.d_2)this.layout, view);
        }
    }
}
