/*
 * Holds four zoom values as an immutable value object with field-by-field equality, a matching
 * hash and a readable text form.
 */
package zoom;

public final class ImmutableZoomState extends ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    /**
     * Arguments are stored as given, with no range check, in the order zoom, max, min, linear.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        } else if (that instanceof ImmutableZoomState) {
            ImmutableZoomState other = (ImmutableZoomState) that;
            // Comparing raw float bits makes NaN equal to NaN and keeps 0.0f and -0.0f apart,
            // which keeps equals consistent with hashCode.
            return (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.zoomRatio) &&
                    Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.maxZoomRatio)) &&
                    Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.minZoomRatio) &&
                    Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.linearZoom);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003, wrapping on overflow, then XORs in one field's bits;
        // for example, a first field of 1.0f, with bits 0x3F800000, turns 1000003 (0xF4243) into
        // 0x3F8F4243.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.linearZoom);
        return h;
    }

    /**
     * Prints all four fields by name, in constructor order.
     */
    public final String toString() {
        return "ImmutableZoomState{"
                + "zoomRatio=" + this.zoomRatio + ", "
                + "maxZoomRatio=" + this.maxZoomRatio + ", "
                + "minZoomRatio=" + this.minZoomRatio + ", "
                + "linearZoom=" + this.linearZoom
                + "}";
    }
}
