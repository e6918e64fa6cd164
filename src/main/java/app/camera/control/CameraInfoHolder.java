/*
 * Finds the per-camera holder for a camera info. It returns the holder kept on the info's y_2
 * implementation, or a fresh holder with no key values for a d_2 info whose c is set. It returns
 * null for K_2.
 */
package app.camera.control;

import B.u_2;

import I.G_2;
import I.d_2;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

import u.K_2;
import u.y_2;

@CameraApi
public final class CameraInfoHolder {
    public y_2 cameraImpl;
    public List<Pair<CameraCharacteristics.Key, Object>> keyValues;

    public static CameraInfoHolder fromCameraInfo(u_2 cameraInfo) {
        if (cameraInfo instanceof K_2) {
            ((K_2) cameraInfo).getClass();
            return null;
        }
        G_2 implementation = ((G_2) cameraInfo).getImplementation();
        // Any non-K_2 info must expose a y_2 implementation; otherwise the check fails with this
        // message.
        Q1.h_2.b(implementation instanceof y_2, "CameraInfo doesn't contain Camera2 implementation.");
        CameraInfoHolder holder = ((y_2) implementation).c;
        if (!(cameraInfo instanceof d_2)) {
            return holder;
        }
        d_2 restricted = (d_2) cameraInfo;
        // The fresh holder shares cameraImpl but has an empty key-value list, so the shared
        // holder's pairs are not visible through it.
        if (restricted.c != null) {
            y_2 cameraImpl = holder.cameraImpl;
            CameraInfoHolder copy = new CameraInfoHolder(0);
            copy.cameraImpl = cameraImpl;
            copy.keyValues = Collections.EMPTY_LIST;
            return copy;
        }
        else {
            return holder;
        }
    }

    public CameraInfoHolder() {
        throw null;
    }

    public CameraInfoHolder(int i) {}
}
