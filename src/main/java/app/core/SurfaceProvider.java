/*
 * Declares a closeable source of output surfaces. Implementers report a size, create a Surface
 * given an executor and a consumer of events, and accept transform matrices. Two nested abstract
 * types describe a provider paired with its rotation, and a surface's crop, size, rotation and
 * mirroring.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.RestrictTo;

import callback.ValueConsumer;
import camera.CameraHandle;
import executors.CameraExecutor;

import java.io.Closeable;

public interface SurfaceProvider
    extends Closeable {

    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
    default public int getFormat() {
        return 34;
    }

    public Size getSize();

    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
    default public void onTransformChanged(float[] output, float[] input) {
    }

    public Surface createSurface(CameraExecutor executor, ValueConsumer consumer);

    public void setTransformMatrix(float[] output, float[] input);

    public static abstract class SurfaceBinding {

        public abstract int getRotationDegrees();

        public abstract SurfaceProvider getProvider();
    }


    @RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
    public static abstract class SurfaceInfo {

        public abstract CameraHandle getCaptureStage();

        public abstract Rect getCropRect();

        public abstract Size getSize2();

        public abstract int getRotation();

        public abstract boolean isMirrored();
    }

}
