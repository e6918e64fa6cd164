/*
 * Main-thread contract for driving image capture: a caller sets a listener and a request, then
 * pauses, resumes or cancels. It also declares a factory that builds a CaptureHandler from an
 * ImageCapturer.Builder, and an error type that pairs an ImageCaptureException with an integer
 * code.
 */
package capture;

import androidx.annotation.MainThread;
import androidx.camera.core.ImageCaptureException;

import imaging.ImageCapturer;

public interface CaptureController {

  /** Factory for capture handlers. */
  interface CaptureFactory {
    CaptureHandler create(ImageCapturer.Builder builder);
  }

  /** Error detail for a capture operation. */
  public abstract class CaptureError {
    public abstract ImageCaptureException getError();

    public abstract int getErrorCode();
  }

  @MainThread
  void resume();

  @MainThread
  void setRequest(CaptureConfig request);

  @MainThread
  void setListener(CaptureListener listener);

  @MainThread
  void cancelCapture();

  @MainThread
  void pause();
}
