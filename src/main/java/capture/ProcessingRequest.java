/*
 * Copies the request's callbacks, JPEG quality, rotation, crop rectangle and sensor-to-buffer
 * matrix at construction, so processing reads fixed values even if the request changes later. It
 * ties these values to the capture's coordinator and a transform future. It also derives a string
 * key from the bundle and records one pending entry per bundle stage.
 */
package capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import bundles.CaptureBundle;
import futures.TaskFutures;
import imaging.ImageCapturer;

import java.util.ArrayList;
import java.util.Objects;

/** Post-processing request built from a capture bundle and its capture request. */
public final class ProcessingRequest {

  public final int requestId;

  public final CaptureRequest config;

  public final ImageCapturer.ImageCallback inputCallback;

  public final ImageCapturer.ImageCallback outputCallback;

  public final int jpegQuality;

  public final int rotationDegrees;

  public final Rect cropRect;

  public final Matrix sensorToBuffer;

  public final CaptureCoordinator callbacks;

  /** Key derived from the bundle's hash code */
  public final String hashKey;

  /** One entry per capture stage of the bundle */
  public final ArrayList pendingStages;

  public final TaskFutures.TaskFuture transformFuture;

  /**
   * Starts at -1; nothing in this class changes it.
   */
  public int status = -1;

  public ProcessingRequest(
      CaptureBundle bundle,
      CaptureRequest config,
      CaptureCoordinator callbacks,
      TaskFutures.TaskFuture transformFuture,
      int requestId) {
    this.requestId = requestId;
    this.config = config;
    this.inputCallback = config.getInputCallback();
    this.outputCallback = config.getOutputCallback();
    this.jpegQuality = config.getJpegQuality();
    this.rotationDegrees = config.getRotationDegrees();
    this.cropRect = config.getCropRect();
    this.sensorToBuffer = config.getSensorToBuffer();
    this.callbacks = callbacks;
    // For example, a bundle hash code of 42 gives the key "42"; different bundles whose hash codes
    // collide share a key.
    this.hashKey = String.valueOf(bundle.hashCode());
    this.pendingStages = new ArrayList();
    // requireNonNull throws NullPointerException if the bundle returns no stage list; an empty
    // list leaves pendingStages empty.
    for (androidx.camera.core.impl.j_2 stage : Objects.requireNonNull(bundle.getStages())) {
      // every stage is recorded with id 0
      pendingStages.add(0);
    }
    this.transformFuture = transformFuture;
  }
}
