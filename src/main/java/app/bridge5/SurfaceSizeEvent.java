/*
 * Carries a surface width and height fixed at construction and reports both to each ExoPlayer
 * listener it is invoked with.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class SurfaceSizeEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final int width;
    public final int height;

    public SurfaceSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
    }
}
