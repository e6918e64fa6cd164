/*
 * Runs one deferred call chosen by an opcode fixed at construction, casting the target and
 * argument to the types that opcode expects. The calls range from live data observation and static
 * helpers to a player message and a camera session callback.
 */
package app.async;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.List;

import session.StateCallbacks;

public final class SessionDispatchRunnable implements Runnable {

  /**
   * These are set once in the constructor; run() depends on them forming a matching pair for the
   * opcode.
   */
  public final int opcode;
  public final Object target;
  public final Object argument;

  public SessionDispatchRunnable(int opcode, Object target, Object argument) {
     this.opcode = opcode;
     this.target = target;
     this.argument = argument;
  }

  @Override
  public final void run() {
     switch(this.opcode) {
     // observeForever keeps the observer registered regardless of any lifecycle, so it stays until
     // it is removed explicitly.
     case 0:
        ((VastRenderContent)this.target).getLiveData().observeForever((StateObserver)this.argument);
        return;
     case 1:
        com.applovin.impl.q_2.e((com.applovin.impl.q_2)this.target, (List)this.argument);
        return;
     case 2:
        InAppPurchaseAutoLogger.b((InAppPurchaseUtils.BillingClientVersion)this.target, (Context)this.argument);
        return;
     case 3:
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b)this.target, (AdManagerInterstitialAd)this.argument);
        return;
     case 4:
        ExoPlayerImplInternal.c((ExoPlayerImplInternal)this.target, (PlayerMessage)this.argument);
        return;
     case 5:
        TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
        FlutterFirebaseMessagingPlugin.b((FlutterFirebaseMessagingPlugin)this.target, completionSource);
        return;
     // Every opcode outside 0 to 5 lands here and reports the argument session as configured to
     // the wrapper's delegate.
     default:
        ((StateCallbacks.Wrapper)this.target).delegate.onConfigured((CameraCaptureSession)this.argument);
     }
  }
}
