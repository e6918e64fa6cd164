/*
 * Tracks two futures for one capture: one for the capture itself and one for the whole request.
 * Each future is created through a kind-0 callback adapter that stores its completer back into
 * this object during construction, so both completers are set once the constructor returns.
 * tryComplete finishes the request future, waiting for the last capture of a multi-capture
 * request. notifyCaptureStarted fires the start listener at most once, on the main thread.
 */
package capture;

import androidx.annotation.MainThread;

import checks.Checks;

import futures.TaskFutures;

import imaging.ImageCapturer;

import tasks.PendingTask;

import threading.Threads;

/** Tracks completion of a capture and of its request. */
public final class CaptureCoordinator {

  /**
   * Set by RequestCallbackAdapter while requestFuture is created in the constructor.
   */
  public TaskFutures.TaskCallback<Void> requestCompleter;

  public TaskFutures.TaskCallback<Void> captureCompleter;

  public final CaptureHandler listener;

  public final CaptureRequest session;

  public final TaskFutures.TaskFuture captureFuture;

  public final TaskFutures.TaskFuture requestFuture;

  public PendingTask pendingTimeout;

  public boolean released = false;

  public boolean captureStarted = false;

  public CaptureCoordinator(CaptureRequest session, CaptureHandler listener) {
    this.session = session;
    this.listener = listener;
    this.captureFuture = TaskFutures.create(new CaptureCallbackAdapter(this, 0));
    this.requestFuture = TaskFutures.create(new RequestCallbackAdapter(this, 0));
  }

  /** Completes the request unless a multi-capture request still awaits its last capture. */
  public final void tryComplete() {
    CaptureRequest session = this.session;
    if (session.isMultiCapture() && !session.isLastCapture()) {
      return;
    }
    if (!session.isMultiCapture()) {
      // A single-capture request may finish only once; calling it a second time throws here
      // instead of completing again.
      Checks.checkState(!requestFuture.delegate.isDone(), "The callback can only complete once.");
    }
    requestCompleter.complete(null);
  }

  /** Notifies the start listener once, unless already released. */
  @MainThread
  public final void notifyCaptureStarted() {
    Threads.checkMainThread();
    // Once the coordinator is released, the start listener is never called; captureStarted makes
    // repeat calls no-ops.
    if (released || captureStarted) {
      return;
    }
    captureStarted = true;
    ImageCapturer.CaptureStartListener startListener = session.getCaptureStartListener();
    if (startListener != null) {
      startListener.onCaptureStarted();
    }
  }
}
