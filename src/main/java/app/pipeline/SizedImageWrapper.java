/*
 * Wraps an image so that it reports a chosen size and its own metadata source in place of the
 * wrapped image's.
 */
package app.pipeline;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SizedImageWrapper extends androidx.camera.core.b {

    public final Object lock = new Object();
    public final ImageMetadata source;
    public final int width;
    public final int height;
    public Rect cropRect;

    public SizedImageWrapper(androidx.camera.core.e_2 delegate, Size size, ImageMetadata source) {
        super(delegate);
        // With a null size the dimensions are read once from b. Either way they are fixed from
        // then on and returned by getWidth and getHeight.
        if (size == null) {
            this.width = b.getWidth();
            this.height = b.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.source = source;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    public void setCropRect(Rect cropRect) {
        // The Rect is copied first so the caller's object is left unchanged, then clipped to the
        // image bounds. On a 100 by 50 image, (0,0,200,200) becomes (0,0,100,50), and a rect
        // wholly outside becomes empty.
        if (cropRect != null) {
            cropRect = new Rect(cropRect);
            boolean intersect = cropRect.intersect(0, 0, this.width, this.height);

            if (intersect) {
                // no need set crop rect
            } else {
                cropRect.setEmpty();
            }
        }
        synchronized (this.lock) {
            this.cropRect = cropRect;
        }
    }

    // The rect last set here; before any, or after a null, the wrapped image's.
    @Override
    public Rect getCropRect() {
        synchronized (this.lock) {
            return this.cropRect != null ? new Rect(this.cropRect) : super.getCropRect();
        }
    }

    @Override
    public ImageMetadata h0() {
        return this.source;
    }
}
