// Stand-in for the program's own class CameraStateTracker (not in the tree), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package cameraaccess;

import android.hardware.camera2.CameraManager;

public class CameraStateTracker {
    public static class CameraCallbackHolder {
        public CameraManager.AvailabilityCallback availabilityCallback;
    }
}
