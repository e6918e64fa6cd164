/*
 * Runs one of eight deferred actions on a stored target, chosen by an integer type. Most cases
 * cast the target and call a single method. Type 1 services a Recorder's pending recording,
 * deciding under the recorder's lock and acting after the lock is released.
 */
package app.dispatch5;

import app.dispatch.Log2;

import app.video.PendingRecording;
import app.video.Recorder;
import app.video.VideoOutput;

import com.applovin.impl.v3_2;
import com.appsflyer.internal.AFj1nSDK;
import com.inmobi.media.o1_2;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.InitializationCallback;

import java.util.Set;

public final class SwitchRunnable implements Runnable {
	public final int type;
	
	public final Object target;
	
	public SwitchRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch(this.type) {
			case 0:
				((VastVideoPlayerPresenter$b)this.target).this$0.onClickFailure();
				break;
			case 1: {
				Recorder recorder = (Recorder)this.target;
				int startPaused;
				Recorder.ActiveRecording recordingToStart;
				int error;
				PendingRecording pendingToFinalize;
				// State, source state, active recording, reset flag and encoder are all read
				// together under recorder.lock.
				synchronized (recorder.lock) {
					Log2.debug("Recorder", "tryServicePendingRecording on state: " + recorder.state);
					int ordinal = recorder.state.ordinal();
					// Defaults to paused and is cleared only for ordinal 1, so ordinal 2 later
					// starts the recording paused.
					int paused = 1;
					startPaused = 0;
					recordingToStart = null;
					pendingCheck: {
						// Only the two pending states (ordinal 1 running, ordinal 2 paused) are serviced
						if (ordinal != 1) {
							if (ordinal != 2) {
								error = 0;
								pendingToFinalize = null;
								// Any other state leaves both results null, so the code after the
								// lock does nothing.
								break pendingCheck;
							}
						} else {
							paused = 0;
						}
						if (recorder.sourceState != VideoOutput.SourceState.INACTIVE) {
							// An existing active recording or a pending reset leaves the pending
							// recording in place and only logs a warning.
							if (recorder.activeRecording == null && !recorder.needsReset) {
								// Without a video encoder the pending recording also stays queued,
								// and nothing is started.
								if (recorder.videoEncoder != null) {
									recordingToStart = recorder.makePendingRecordingActive(recorder.state);
									pendingToFinalize = null;
									error = 0;
								} else {
									error = 0;
									pendingToFinalize = null;
								}
							} else {
								Log2.warn("Recorder", "PendingRecording is not handled, active recording = " + recorder.activeRecording + ", need reset flag = " + recorder.needsReset);
								error = 0;
								pendingToFinalize = null;
							}
						} else {
							// Source is inactive: drop the pending recording and finalize it with error 4
							pendingToFinalize = recorder.pendingRecording;
							recorder.pendingRecording = null;
							recorder.clearPendingState();
							Set<Recorder.State> pendingStates = Recorder.PENDING_STATES;
							error = 4;
						}
						// Skipped by the break, so startPaused stays 0 for states that are not
						// pending.
						startPaused = paused;
					}
				}
				// At most one of the two is non-null, so a recording is either started or
				// finalized, never both; for ordinal 2 with an encoder, startRecording gets paused
				// true.
				if (recordingToStart != null) {
					recorder.startRecording(recordingToStart, startPaused != 0);
				} else if (pendingToFinalize != null) {
					recorder.finalizePendingRecording(pendingToFinalize, error);
				}
				break;
			}
			case 2:
				v3_2.d((v3_2)this.target);
				break;
			case 3:
				AFj1nSDK.a((AFj1nSDK)this.target);
				break;
			case 4:
				UnityAdsImplementation.c((IUnityAdsInitializationListener)this.target);
				break;
			case 5:
				MRAIDPresenter.c((MRAIDPresenter)this.target);
				break;
			case 6:
				((InitializationCallback)this.target).onInitialized();
				break;
			default:
				o1_2.a((o1_2)this.target);
		}
	}
}
