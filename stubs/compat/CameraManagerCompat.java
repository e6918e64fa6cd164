// Stand-in for the program's own class CameraManagerCompat (not in the tree), which only other kinds of app.callbacks.MiscRunnable and app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package compat;

import android.hardware.camera2.CameraManager;

public class CameraManagerCompat {
    public static class CameraCallbackHolder {
        public CameraManager.AvailabilityCallback callback;
    }
}
