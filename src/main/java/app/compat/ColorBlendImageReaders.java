/*
 * Exposes the platform COLOR blend mode as an enum ordinal and builds RGBA_8888 image readers
 * meant for GPU use.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;

public final class ColorBlendImageReaders {
    public static int colorBlendModeOrdinal() {
        return BlendMode.COLOR.ordinal();
    }

    public static ImageReader newImageReader(int width, int height) {
        // Up to three images may be acquired at once, and OR-ing both usage flags lets the GPU
        // sample and render into each buffer.
        return ImageReader.newInstance(
                width,
                height,
                PixelFormat.RGBA_8888,
                3,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }
}
