/*
 * Defers one of several unrelated calls behind a single Runnable. The constructor captures an
 * opcode, a target and an argument, and run() casts both objects to the types that opcode expects
 * and makes one call. Callers must pair each opcode with matching object types, or run() throws
 * ClassCastException.
 */
package app.async;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.TaskCompletionSource;

import future.ResultFuture;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class DispatchRunnable implements Runnable {

  public final int opcode;
  public final Object target;
  public final Object argument;

  public DispatchRunnable(int opcode, Object target, Object argument) {
     this.opcode = opcode;
     this.target = target;
     this.argument = argument;
  }

  @Override
  public final void run() {
     // Opcodes 0 to 3 each have their own case; every other value, including negative ones, takes
     // the default branch.
     switch(this.opcode) {
     // Detaches the argument observer from the live data reached through the target's info.
     case 0:
        ((VastRenderDefaults)this.target).getInfo().getLiveData().removeObserver((Observer)this.argument);
        return;
     case 1:
        InAppPurchaseAutoLogger.c((InAppPurchaseUtils.BillingClientVersion)this.target, (Context)this.argument);
        return;
     case 2:
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b)this.target, (LoadAdError)this.argument);
        return;
     case 3:
        SimpleBasePlayer.j((SimpleBasePlayer)this.target, (ResultFuture)this.argument);
        return;
     default:
        TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
        FlutterFirebaseMessagingPlugin.d((FlutterFirebaseMessagingPlugin)this.target, completionSource);
     }
  }
}
