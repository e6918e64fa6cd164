package app.core;

import android.graphics.Rect;
import android.util.Size;

/**
 * Class that holds the resolution, crop rect and rotation degrees.
 *
 * <p> The data is stored in {@link ResolutionData}, to which this class delegates.
 */
public final class ResolutionInfo {
    /**
     * Final and set only in the constructor, so each instance keeps one backing object for its
     * whole life.
     */
    public final ResolutionData data;

    /**
     * Creates a new ResolutionInfo backed by a new ResolutionData object.
     */
    public ResolutionInfo(Size resolution, Rect cropRect,
            int rotationDegrees) {
        this.data = new ResolutionData(resolution, cropRect, rotationDegrees);
    }

    /**
     * Abstract class which defines the accessors for the resolution data.
     */
    public abstract static class Details {
        /**
         * Get the resolution.
         */
        public abstract Size getResolution();

        /**
         * Get the crop rectangle.
         */
        public abstract Rect getCropRect();

        /**
         * Get the rotation degrees.
         */
        public abstract int getRotationDegrees();
    }

    @Override
    public boolean equals(Object that) {
        return this.data.equals(that);
    }

    @Override
    public int hashCode() {
        // Hash code and text come from the backing data alone, so instances holding equal data
        // give the same values.
        return this.data.hashCode();
    }

    @Override
    public String toString() { return this.data.toString(); }
}
