/*
 * Packs one of eleven deferred actions into a Runnable, so an owner and a value can be handed to
 * an executor and acted on later. kind, owner and value are fixed at construction. run reads kind
 * to decide how to cast owner and value and what to call. Most cases forward both to a static
 * method, and the first four do their own work.
 */
package app.pipeline;

import com.applovin.impl.r1;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import futures.CallbackFuture;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.extractor.SeekMap;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import perfmetrics.ApplicationProcessState;
import perfmetrics.TraceMetric;
import platformchannel.ChannelHandler;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {

  public final int kind;
  public final Object owner;
  public final Object value;

  public TaskRunnable(final int kind, final Object owner, final Object value) {
    this.kind = kind;
    this.owner = owner;
    this.value = value;
  }

  @Override
  public void run() {
    // Kinds 0 to 9 are matched exactly, and every other kind takes the Firestore branch. An owner
    // or value of the wrong type throws ClassCastException only when run executes.
    switch (kind) {
      case 0: {
        final BackgroundWorker worker = (BackgroundWorker) owner;
        final CallbackFuture.Completer callback = (CallbackFuture.Completer) value;
        // The worker's own service is shut down first. Only when a handler thread exists are the
        // guarded executor and the thread handled. The callback is completed last, so waiters see
        // completion only after every shutdown call has been issued.
        worker.executorService.shutdown();
        if (worker.handlerThread != null) {
          final Executor provided = worker.executor;
          if (provided instanceof GuardedExecutor) {
            final GuardedExecutor guarded = (GuardedExecutor) provided;
            // The isShutdown test and the shutdown call stay together with respect to other code
            // holding guarded.lock. An executor that isn't a GuardedExecutor is left running.
            synchronized (guarded.lock) {
              if (!guarded.delegate.isShutdown()) {
                guarded.delegate.shutdown();
              }
            }
          }
          worker.handlerThread.quit();
        }
        callback.complete(null);
        break;
      }
      case 1: {
        final MethodChannel.Result result = (MethodChannel.Result) owner;
        final MethodCall call = (MethodCall) value;
        // Replies with an error for the call. For a method named foo, the message reads "foo not
        // impl!".
        result.error(
          "not impl!!!",
          call.method + " not impl!",
          "");
        break;
      }
      case 2: {
        final ChannelHandler.ResultWrapper sink = (ChannelHandler.ResultWrapper) owner;
        // The value is passed through unchanged as the success result.
        sink.result.success(value);
        break;
      }
      case 3: {
        final AppStartTrace trace = (AppStartTrace) owner;
        // value must be a TraceMetric.Builder. It is built here and passed on with the
        // FOREGROUND_BACKGROUND state.
        final TraceMetric.Builder metricBuilder = (TraceMetric.Builder) value;
        trace.b.c(metricBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
        break;
      }
      case 4:
        r1.k((r1) owner, (String) value);
        break;
      case 5:
        AccessTokenManager.e((AccessTokenManager) owner, (AccessToken.AccessTokenRefreshCallback) value);
        break;
      case 6:
        SmaatoSdkRepository.d((Consumer) owner, (Exception) value);
        break;
      case 7:
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b.b(
          (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b) owner,
          (LoadAdError) value);
        break;
      case 8:
        DrmSessionEventListener.EventDispatcher.b(
          (DrmSessionEventListener.EventDispatcher) owner,
          (DrmSessionEventListener) value);
        break;
      case 9:
        io.bidmachine.media3.exoplayer.source.n_2.d(
          (io.bidmachine.media3.exoplayer.source.n_2) owner,
          (SeekMap) value);
        break;
      default: // case 10
        FlutterFirebaseFirestorePlugin.z(
          (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) owner,
          (GeneratedAndroidFirebaseFirestore.Result) value);
    }
  }
}
