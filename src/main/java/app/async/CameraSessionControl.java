package app.async;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Pair;
import android.util.Range;

import java.util.Collections;

public interface CameraSessionControl {

  /**
   * Helper function to return a Zoom-Ratio-Range.
   *
   * <p>The searched key list is empty, so this returns null.
   *
   * @return the zoom ratio range, or null
   */
  public static Range findZoomRatioRange() {
    Range zoomRatioRange = null;
    // CONTROL_ZOOM_RATIO_RANGE exists only from API level 30, so the key is referenced only inside
    // this check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      for (Pair<CameraCharacteristics.Key<?>, Object> kv : Collections.<Pair<CameraCharacteristics.Key<?>, Object>>emptyList()) {
        // Break keeps the first pair whose key matches, even if the key appears more than once.
        if (kv.first.equals(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)) {
          zoomRatioRange = (Range) kv.second;
          break;
        }
      }
    }
    return zoomRatioRange;
  }

  void start();

  void stop();

  void release();

  void disable();

  void reset();

  androidx.camera.core.impl.w_2 getSessionConfig();

  int getStreamId();

  int getState();

}
