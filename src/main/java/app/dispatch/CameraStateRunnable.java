/*
 * Defers one of six operations on a single captured target, mixing audio source, camera reopen and
 * capture session close steps with SDK calls. Several branches reach through the target into its
 * outer objects and change their state directly. The order of those writes and calls is part of
 * what each branch guarantees.
 */
package app.dispatch;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.a_2;

import camera.CameraImpl;
import camera.CaptureSession;
import camera.SessionRepository;

import checks.Preconditions;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.inmobi.media.H6_2;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time.
 */
public final class CameraStateRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CameraStateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                H6_2.a((H6_2) target);
                return;
            case 1:
                a_2 source;
                // The target is cast to the inner d_2 type so that its enclosing a_2 instance can
                // be reached through this$0.
                source = ((a_2.d_2) ((AudioStream.a_2) target)).this$0;
                // q is set before the state check, so it is recorded even when the source is not
                // STARTED and a() is skipped.
                source.q = true;
                if (source.g == a_2.e_2.STARTED) {
                    source.a();
                }
                return;
            case 2:
                DTBAdMRAIDBannerController.q((DTBAdMRAIDBannerController) target);
                return;
            case 3:
                com.applovin.impl.d0_2.j((com.applovin.impl.d0_2) target);
                return;
            case 4:
                CameraImpl.StateCallback.ReopenTask reopenTask = (CameraImpl.StateCallback.ReopenTask) target;
                // Reopening goes ahead only while the camera is still OPENING. In any other state
                // the timeout is only logged, so a timeout that fires after the camera has moved
                // on changes nothing.
                if (reopenTask.outer.outer.state != CameraImpl.State.OPENING) {
                    reopenTask.outer.outer.log(
                            "Camera skip reopen at state: " + reopenTask.outer.outer.state, null);
                } else {
                    reopenTask.outer.outer.log("Camera onError timeout, reopen it.", null);
                    // The state becomes REOPENING before notifyState runs, so the notification
                    // carries the new state.
                    reopenTask.outer.outer.setState(CameraImpl.State.REOPENING);
                    reopenTask.outer.outer.stateNotifier.notifyState();
                }
                return;
            default:
                CaptureSession session = (CaptureSession) target;
                session.log("Session call super.close()");
                // This check throws when no session was opened, before the repository is touched,
                // so a failed close leaves closingSessions unchanged.
                Preconditions.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                SessionRepository sessionState = session.repository;
                // closingSessions is updated under the repository lock, and the session is
                // registered as closing before the underlying capture session is closed.
                synchronized (sessionState.lock) {
                    sessionState.closingSessions.add(session);
                }
                session.sessionCompat.impl.captureSession.close();
                // The follow-up work is queued on the session's executor instead of running
                // inline.
                session.executor.execute(new com.amazon.device.ads.j_2(session, 4));
        }
    }
}
