// Stand-in for the program's own class CaptureSessionCompat (not in the tree), which only other kinds of app.callbacks.ResultRunnable and app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionCompat {
    public static class SessionCallbackWrapper {
        public CameraCaptureSession.StateCallback callback;
    }
}
