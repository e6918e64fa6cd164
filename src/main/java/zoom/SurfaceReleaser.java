/*
 * Releases a surface and the texture behind it once a result arrives, ignoring the result value.
 */
package zoom;

import callback.ResultConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Освобождает поверхность и её текстуру при получении результата.
 */
public final class SurfaceReleaser implements
        ResultConsumer {

    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(SurfaceTexture surfaceTexture, Surface surface) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object o) {
        // The surface is released before the texture it was made from.
        surface.release();
        surfaceTexture.release();
    }
}
