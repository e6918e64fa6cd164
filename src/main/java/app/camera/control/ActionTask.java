/*
 * Runnable holding a type code, a target and an argument; run casts both and performs one action
 * chosen by type. Type 0 is queued by CallbackAdapter's clear path and works like DeferredAction
 * type 0. It replaces the session's outstanding completer, then submits or defers the options
 * depending on whether the session is active. Type 4 completes a completer with a buffer's value;
 * the rest delegate to static helpers.
 */
package app.camera.control;

import S.v_2;

import androidx.camera.core.CameraControl;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.ads.AdValue;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import g0.r_2;

import u.p_2;

import x2.C_2;

public final class ActionTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CameraControlSession session = (CameraControlSession) this.target;
                F1.b.a_2 completer = (F1.b.a_2) this.argument;
                // Pending is set before the active check, so an inactive session still submits
                // these options when ActiveStateUpdater activates it.
                session.optionsPending = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                F1.b.a_2<Void> previous = session.completer;
                // A still-waiting earlier completer receives an OperationCanceledException through
                // d before the new one takes its place.
                if (previous != null) {
                    previous.d(operationCanceledException);
                    session.completer = null;
                }
                session.completer = completer;
                if (session.active) {
                    p_2 cameraControl = session.cameraControl;
                    cameraControl.getClass();
                    M.k_2.f(F1.b.a(new v_2(cameraControl, 10))).addListener(new ActionRunnable(session, 0), session.executor);
                    session.optionsPending = false;
                }
                return;
            }
            case 1: {
                D2.p_2 holder = (D2.p_2) this.target;
                B2.k_2 event = (B2.k_2) this.argument;
                androidx.media3.exoplayer.e_2.b listener = holder.b;
                int ignored = C_2.a;
                listener.this$0.r.i(event);
                return;
            }
            case 2:
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 3:
                FetchedAppSettingsManager.c((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target, (FetchedAppSettings) this.argument);
                return;
            case 4:
                ((F1.b.a_2) this.argument).b(((r_2.b) this.target).b_4);
                return;
            default:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c_2) this.target, (AdValue) this.argument);
                return;
        }
    }

    public ActionTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
