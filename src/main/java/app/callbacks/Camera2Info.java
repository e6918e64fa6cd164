/*
 * Resolves a Camera2Info from a camera info handle. A CameraInfoVariant yields null. Any other
 * handle must be an InternalCameraInfo whose implementation is a Camera2InfoImpl, or the argument
 * check fails. If the handle is an AdaptedCameraInfo with a non-null processor, it returns a new
 * Camera2Info that shares the same Camera2InfoImpl but has an empty characteristic list instead of
 * the stored instance.
 */
package app.callbacks;

import app.core.CameraInfoHandle;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Pair;

import camera2.Camera2InfoImpl;
import camera2.CameraInfoVariant;

import checks.Checks;

import internal.AdaptedCameraInfo;
import internal.InternalCameraInfo;

import java.util.Collections;
import java.util.List;

@ExperimentalInterop
public final class Camera2Info {
    public Camera2InfoImpl camera2Impl;
    /**
     * Stays null on instances made with the int constructor until assigned, as fromCameraInfo does
     * for adapted handles.
     */
    public List<Pair<CameraCharacteristics.Key, Object>> characteristicPairs;

    public static Camera2Info fromCameraInfo(CameraInfoHandle cameraInfo) {
        if (cameraInfo instanceof CameraInfoVariant) {
            ((CameraInfoVariant) cameraInfo).getClass();
            return null;
        }
        // Casts without checking, so a handle that is neither a CameraInfoVariant nor an
        // InternalCameraInfo throws ClassCastException here.
        InternalCameraInfo implementation = ((InternalCameraInfo) cameraInfo).getImplementation();
        Checks.checkArgument(implementation instanceof Camera2InfoImpl, "CameraInfo doesn't contain Camera2 implementation.");
        Camera2Info camera2Info = ((Camera2InfoImpl) implementation).camera2Info;
        if (cameraInfo instanceof AdaptedCameraInfo && ((AdaptedCameraInfo) cameraInfo).processor != null) {
            Camera2InfoImpl impl = camera2Info.camera2Impl;
            List<Pair<CameraCharacteristics.Key, Object>> list = Collections.emptyList();
            // A fresh object is built so the empty pair list does not overwrite the list of the
            // instance stored in Camera2InfoImpl.
            camera2Info = new Camera2Info(0);
            camera2Info.camera2Impl = impl;
            camera2Info.characteristicPairs = list;
        }
        return camera2Info;
    }

    // Always fails; instances are made through the int constructor.
    public Camera2Info() {
        throw null;
    }

    public Camera2Info(int i) {
    }
}
