/*
 * Describes a closeable source of surfaces: implementations report their size, accept transform
 * matrices, and create a Surface given an executor and a listener. Two nested abstract types pair
 * a source with an index, and describe an output's crop, mirroring, rotation, resolution and
 * options.
 */
package app.pipeline;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.RestrictTo;

import app.dispatch2.OutputOptions;
import executors.CallbackExecutor;
import functions.ValueConsumer;

import java.io.Closeable;

public interface SurfaceSource extends Closeable {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    default int getFormat() {
        // Implementations that don't override this always report 34.
        return 34;
    }

    Size getSize();

    /**
     * Does nothing by default.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    default void setTransform(float sensorToBufferTransform[], float mir[]) {
    }

    void applyTransform(float[] matrix, float[] additionalTransform);

    Surface createSurface(final CallbackExecutor executor,
                          final ValueConsumer listener);

    abstract class SurfaceOutput {

        public abstract SurfaceSource getSurface();

        public abstract int getSurfaceIndex();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    abstract class OutputConfig {

        public abstract Rect getCropRect();

        public abstract boolean isMirrored();

        public abstract int getRotationDegrees();

        public abstract Size getResolution();

        public abstract OutputOptions getOptions();

    }
}
