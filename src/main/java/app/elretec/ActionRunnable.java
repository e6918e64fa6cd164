/*
 * Runs one of ten unrelated deferred actions, chosen by the kind given at construction, against a
 * target whose type depends on that kind. The target is cast only inside run, so a kind and target
 * that don't match fail with ClassCastException when the runnable executes, not when it is built.
 * Kinds 1, 3 and 7 carry logic of their own, and the rest forward the target to a static method.
 */
package app.elretec;

import app.pipeline.DebugLog;
import app.quirk.QuirkManager;
import app.recorder.SourceHelper;
import app.source.SourceState;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.s1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ogury.ad.internal.ca_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((VastVideoPlayerPresenter$b) this.target).this$0.onClickFailure();
                break;
            case 1:
                SourceState sourceState = (SourceState) this.target;
                // The 1000ms in the message is fixed text; nothing here measures the wait.
                DebugLog.log("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                // The surface is deactivated only when the quirk registry holds this quirk;
                // otherwise the timeout is only logged.
                if (QuirkManager.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    SourceHelper.deactivateSurface(sourceState);
                }
                break;
            case 2:
                ca_2.a((Function0) this.target);
                break;
            case 3:
                androidx.camera.video.internal.audio.d_2 audioSource = (androidx.camera.video.internal.audio.d_2) this.target;
                try {
                    audioSource.g.d();
                    // getAndSet(true) lets b() run at most once per audio source, however often
                    // this runnable executes. If g.d() throws, b() is skipped.
                    if (!audioSource.k.getAndSet(true)) {
                        audioSource.b();
                    }
                } catch (AudioStream.AudioStreamException e) {
                    // Runnable.run cannot throw checked exceptions, so the AudioStreamException is
                    // rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
                break;
            case 4:
                DTBAdMRAIDBannerController.g((DTBAdMRAIDBannerController) this.target);
                break;
            case 5:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                break;
            case 6:
                s1_2.E((s1_2) this.target);
                break;
            case 7:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.f.b()) {
                    firebaseMessaging.k();
                }
                break;
            case 8:
                BannerViewModel.k((BannerViewModel) this.target);
                break;
            // Kind 9 and any higher kind fall through to here.
            default:
                SmaatoSdkRepository.n((Consumer) this.target);
                break;
        }
    }
}
