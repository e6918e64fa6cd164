/*
 * Companion adapter built on the same pattern, where the interface method called and kind pick the
 * target cast and the delegate. In the capture path, kind 0 stores the request completer on a
 * CaptureCoordinator. Any other kind asks a CameraImpl's executor whether metering-repeating is
 * attached and fails the future if the executor refuses the task. The remaining methods forward to
 * consent, lazy-value, player-listener, channel and latch callbacks.
 */
package capture;

import camera.CameraImpl;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import events.ListenerGroup;

import futures.TaskFutures;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;

import media.ListenerRegistry;

import playback.PlaybackState;

import player.PlayerApi;

import subtitles.CueBatch;

/** Shared callback whose behaviour is chosen by {@code kind}. */
public final class RequestCallbackAdapter
    implements TaskFutures.TaskCallbackOwner, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ListenerGroup.ListenerEvent, LazyValue, NetworkRegistry.c_2, BasicMessageChannel.Reply,
        BasicMessageChannel.MessageHandler, ListenerRegistry.RegistryEvent {
  public final Object target;
  public final int kind;

  public RequestCallbackAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object attachCompleter(TaskFutures.TaskCallback completer) {
    switch (kind) {
      case 0 -> {
        ((CaptureCoordinator) target).requestCompleter = completer;
        return "RequestCompleteFuture";
      }

      default -> {
        CameraImpl cameraImpl = (CameraImpl) target;
        try {
          // The check runs on the camera's own executor; the indexed runnable receives both the
          // camera and the completer so it can finish the future there.
          cameraImpl.executor.execute(new IndexedRunnable(8, cameraImpl, completer));
        } catch (RejectedExecutionException e) {
          // A shut-down executor throws RejectedExecutionException; failing the completer here
          // stops the future from staying pending forever.
          completer.fail(new RuntimeException("Unable to check if MeteringRepeating is attached. " + "Camera executor shut down."));
        }
        return "isMeteringRepeatingAttached";
      }
    }
  }

  @Override
  public Object get() {
    // Computes the lazy value through a static helper applied to the target.
    return io.bidmachine.b.d_2.j((io.bidmachine.b) target);
  }

  @Override
  public void invoke(Object listener) {
    // Kind 2 passes the target cue batch to onCues; every other kind reports the PlaybackState's
    // current track list to onTracksChanged.
    switch (kind) {
      case 2 -> ((com.google.android.exoplayer2.u_2.c_2) listener).onCues((CueBatch) target);
      default -> ((PlayerApi.PlayerListener) listener).onTracksChanged(((PlaybackState) target).trackResult.tracks);
    }
  }

  @Override
  public void onConsentFormLoadSuccess(ConsentForm form) {
    // Hands the loaded consent form to the GDPR helper, together with its request.
    GdprHelper.b((ConsentRequest) target, form);
  }

  @Override
  public void onExecuted() {
    ((CountDownLatch) target).countDown();
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kinds 6, 7 and 8 route to the Firebase Auth, Google Sign-In and video-player handlers; every
    // other kind goes to the web-view handler.
    switch (kind) {
      case 6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.u((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target,
              message, reply);
      case 7 -> Messages.GoogleSignInApi.c((Messages.GoogleSignInApi) target, message, reply);
      case 8 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.c((io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi) target,
              message, reply);
      default -> ((PigeonApiWebView.Companion) null).r((PigeonApiWebView) target, message, reply);
    }
  }

  @Override
  public void reply(Object reply) {
    // Forwards the channel reply to the camera-selector reply held as the target.
    GeneratedCameraXLibrary.CameraSelectorFlutterApi.a((GeneratedCameraXLibrary.CameraSelectorFlutterApi.Reply) target,
        reply);
  }
}
