/*
 * Wraps an image with fixed reported dimensions, an optional crop rectangle and frame info. Width
 * and height come from the given Size or, when it is null, from c. The crop rect is the only
 * mutable state and is guarded by lock.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.RestrictTo;

@RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
public final class CropSizedProxy
    extends androidx.camera.core.b {

    public final int width;
    public final int height;
    public final Object lock;
    public Rect cropRect;
    public final FrameInfo frameInfo;

    @Override
    public final FrameInfo a0() {
        return this.frameInfo;
    }

    // The rect is copied and clipped to the image bounds. For width 640 and height 480, (600, 400,
    // 700, 500) becomes (600, 400, 640, 480), while (700, 0, 800, 10) does not overlap and becomes
    // empty. A null rect clears the stored override.
    public final void applyCropRect(Rect rect) {
        Rect cropRect = null;
        if (rect != null) {
            cropRect = new Rect(rect);
            if (!cropRect.intersect(0, 0, this.width, this.height)) {
                cropRect.setEmpty();
            }
        }
        synchronized (this.lock) {
            this.cropRect = cropRect;
        }
    }

    // The rect last applied here; before any, or after a null, the wrapped image's.
    @Override
    public final Rect getCropRect() {
        synchronized (this.lock) {
            // Returns a copy so callers cannot change the stored rect.
            return this.cropRect != null ? new Rect(this.cropRect) : super.getCropRect();
        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    public CropSizedProxy(androidx.camera.core.e_2 image, Size size, FrameInfo frameInfo) {
        super(image);
        Object object = new Object();
        this.lock = object;
        if (size == null) {
            this.width = c.getWidth();
            this.height = c.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.frameInfo = frameInfo;
    }
}
