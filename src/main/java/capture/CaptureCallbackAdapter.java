/*
 * A single callback object implements many unrelated interfaces, and the interface method called,
 * together with the integer kind, decides how the untyped target is cast and where the call goes.
 * The caller must pair each kind with a target of the type the called method casts to, or a
 * ClassCastException follows. Only attachCompleter, invoke and onMessage read kind; every other
 * method assumes one target type. In the capture path, CaptureCoordinator creates one with kind 0
 * so its capture future's completer is stored back on the coordinator.
 */
package capture;

import camera.CameraImpl;

import checks.Checks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;

import events.ListenerGroup;

import futures.TaskFutures;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiPrivateKey;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import kotlin.jvm.functions.Function1;

import media.ListenerRegistry;

import playback.PlaybackState;

import player.PlayerApi;

import sync.SyncGuard;

import transport.TransportWorker;

/** Shared callback whose behaviour is chosen by {@code kind}. */
public final class CaptureCallbackAdapter implements TaskFutures.TaskCallbackOwner,
        ConsentInformation.OnConsentInfoUpdateFailureListener, SyncGuard.GuardedTask, ListenerGroup.ListenerEvent,
        NonNullConsumer, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, ListenerRegistry.RegistryEvent {
  /**
   * Object every callback acts on; it is held as Object and cast at each use.
   */
  public final Object target;
  /**
   * Branch selector, fixed at construction and read only by the switching methods.
   */
  public final int kind;

  public CaptureCallbackAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Pushes the VAST result into the target queue; add throws IllegalStateException instead of
   * blocking when a bounded queue is full.
   */
  @Override
  public void accept(Object result) {
    ((BlockingQueue) target).add((VastResult) result);
  }

  @Override
  public Object attachCompleter(TaskFutures.TaskCallback completer) {
    // Kind 0 stores the completer on the coordinator so it can later complete captureFuture; any
    // other kind treats the target as a CameraImpl and stores it as that camera's release
    // completer. The returned string is a label naming the future.
    switch (kind) {
      case 0 -> {
        ((CaptureCoordinator) target).captureCompleter = completer;
        return "CaptureCompleteFuture";
      }
      default -> {
        CameraImpl cameraImpl = (CameraImpl) target;
        // Release may happen only once, so a second attach for the same camera throws here rather
        // than overwriting the first completer.
        Checks.checkState(cameraImpl.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.");
        cameraImpl.releaseCompleter = completer;
        return "Release[camera=" + cameraImpl + "]";
      }
    }
  }

  @Override
  public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
    // Delegates to the factory's static helper, passing the target factory as its first argument.
    return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
  }

  @Override
  public Object execute() {
    ((TransportWorker) target).eventStore.cleanUp();
    return null;
  }

  @Override
  public void invoke(Object listener) {
    // Kind 3 treats the target as a cue list and passes it to onCues; every other kind treats it
    // as a PlaybackState and reports its error to onPlayerError.
    switch (kind) {
      case 3 -> ((com.google.android.exoplayer2.u_2.c_2) listener).onCues((List) target);
      default -> ((PlayerApi.PlayerListener) listener).onPlayerError(((PlaybackState) target).error);
    }
  }

  @Override
  public void onConsentInfoUpdateFailure(FormError error) {
    // Hands the failed consent update and its error to the GDPR helper, together with the request
    // it belongs to.
    GdprHelper.c((ConsentRequest) target, error);
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kinds 6, 7 and 8 route the channel message and its reply to the Firebase Auth, Google
    // Sign-In and video-player host handlers; every other kind goes to the web-view handler.
    switch (kind) {
      case 6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.i((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target,
              message, reply);
      case 7 -> Messages.GoogleSignInApi.a((Messages.GoogleSignInApi) target, message, reply);
      case 8 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.f((io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi) target,
              message, reply);
      default -> ((PigeonApiWebView.Companion) null).o((PigeonApiWebView) target, message, reply);
    }
  }

  @Override
  public void reply(Object reply) {
    // Passes the channel reply together with the target function to the private-key helper.
    PigeonApiPrivateKey.a(reply, (Function1) target);
  }
}
