/*
 * Receives the outcome of submitting one capture request and reports it back to the owning queue.
 * On failure it turns the throwable into a CaptureFailure tagged with the id of the bundle's first
 * config and passes it to the coordinator pipeline's error consumer. Both outcomes end by marking
 * the queue's tracker done.
 */
package capture;

import androidx.camera.core.ImageCaptureException;

import callbacks.ResultCallback;
import threading.ThreadChecks;

public final class CaptureCallback implements ResultCallback {
    public final CaptureQueue owner;
    public final RequestBundle request;

    public CaptureCallback(CaptureQueue owner, RequestBundle request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        RequestBundle bundle = request;
        // A cancelled take request returns early, skipping both the error report and
        // tracker.markDone().
        if (bundle.takeRequest.cancelled) {
            return;
        }
        // Only the first config's id is reported, so configs must be non-empty or get(0) throws
        // before anything is reported.
        int captureId = ((androidx.camera.core.impl.i_2) bundle.configs.get(0)).b();
        boolean isCaptureError = throwable instanceof ImageCaptureException;
        CaptureQueue queue = this.owner;
        if (isCaptureError) {
            CaptureCoordinator coordinator = queue.coordinator;
            ImageCaptureException error = (ImageCaptureException) throwable;
            CaptureFailure failure = new CaptureFailure(captureId, error);
            ThreadChecks.verify();
            coordinator.pipeline.errorConsumer.accept(failure);
        } else {
            CaptureCoordinator coordinator = queue.coordinator;
            // Other throwables are wrapped, so the consumer always receives an
            // ImageCaptureException with the original as its cause.
            ImageCaptureException error = new ImageCaptureException("Failed to submit capture request", throwable);
            CaptureFailure failure = new CaptureFailure(captureId, error);
            ThreadChecks.verify();
            coordinator.pipeline.errorConsumer.accept(failure);
        }
        // Runs after either branch, so a non-cancelled failure releases the tracker just as
        // onSuccess does.
        queue.tracker.markDone();
    }

    @Override
    public final void onSuccess(Object value) {
        owner.tracker.markDone();
    }
}
