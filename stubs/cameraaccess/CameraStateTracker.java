// Stand-in for CameraX's camera state tracker (library), under the name the code writes, which only other
// kinds of app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package cameraaccess;

import android.hardware.camera2.CameraManager;

public class CameraStateTracker {
    public static class CameraCallbackHolder {
        public CameraManager.AvailabilityCallback availabilityCallback;
    }
}
