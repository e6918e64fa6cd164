/*
 * Runnable with a type code, a target and an argument; run casts both and performs one deferred
 * action chosen by type. Type 0 is queued from SwitchingCallback.attachCompleter. It replaces the
 * session's outstanding completer, then submits options at once if the session is active, or
 * leaves them pending for ActiveStateUpdater. Type 1 folds a batched playback update into the
 * player and applies it only when no updates remain outstanding. The other types delegate to
 * static helpers.
 */
package app.camera.control;

import B2.B0_2;
import B2.y0_2;

import S.v_2;

import android.webkit.WebView;

import androidx.camera.core.CameraControl;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.google.android.gms.ads.LoadAdError;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import u.p_2;

import u2.r_2;

public final class DeferredAction implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CameraControlSession session = (CameraControlSession) this.target;
                F1.b.a_2 completer = (F1.b.a_2) this.argument;
                // Marked pending first so that, if the session is inactive, ActiveStateUpdater
                // submits these options when the session next becomes active.
                session.optionsPending = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // Only one completer is kept. An earlier caller still waiting is handed an
                // OperationCanceledException through d, so each addOptions call supersedes the
                // last.
                F1.b.a_2<Void> previous = session.completer;
                if (previous != null) {
                    previous.d(operationCanceledException);
                    session.completer = null;
                }
                session.completer = completer;
                if (session.active) {
                    p_2 cameraControl = session.cameraControl;
                    cameraControl.getClass();
                    // When this submission finishes, ActionRunnable type 0 runs on the executor
                    // and completes whichever completer is current then. Pending is cleared
                    // because this submission already covers the options.
                    M.k_2.f(F1.b.a(new v_2(cameraControl, 10))).addListener(new ActionRunnable(session, 0), session.executor);
                    session.optionsPending = false;
                }
                return;
            }
            case 1: {
                androidx.media3.exoplayer.e_2 player = (androidx.media3.exoplayer.e_2) this.target;
                androidx.media3.exoplayer.g_2.d_2 update = (androidx.media3.exoplayer.g_2.d_2) this.argument;
                // E counts outstanding updates. With E at 3, an update with c of 2 leaves 1 and
                // nothing is applied; a later update with c of 1 brings it to 0 and applies.
                int pending = player.E - update.c;
                player.E = pending;
                // A flagged update stores its e in F and sets G. G stays set until the batch
                // applies, so a later update in the same batch without the flag cannot lose it.
                if (update.d) {
                    player.F = update.e;
                    player.G = true;
                }
                if (pending == 0) {
                    r_2 timeline = update.b.a;
                    if (!player.d0.a.p() && timeline.p()) {
                        player.e0 = -1;
                        player.f0 = 0L;
                    }
                    if (!timeline.p()) {
                        List list = Arrays.asList(((B0_2) timeline).i);
                        // The new timeline must list exactly one entry per element of o, because
                        // each entry is copied into the matching element's b by index.
                        x2.a_2.d(list.size() == player.o.size());
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            ((androidx.media3.exoplayer.e_2.d_2) player.o.get(i2)).b = (r_2) list.get(i2);
                        }
                    }
                    boolean discontinuity;
                    long positionUs;
                    if (player.G) {
                        // No discontinuity when the update keeps the same period id and its d
                        // equals the current s; positionUs then takes the same sentinel as the
                        // unflagged case.
                        if (update.b.b.equals(player.d0.b) && update.b.d == player.d0.s) {
                            discontinuity = false;
                        } else {
                            discontinuity = true;
                        }
                        if (!discontinuity) {
                            positionUs = -9223372036854775807L;
                        } else if (timeline.p() || update.b.b.b()) {
                            positionUs = update.b.d;
                        } else {
                            y0_2 playbackInfo = update.b;
                            androidx.media3.exoplayer.source.i_2.b periodId = playbackInfo.b;
                            long requestedPositionUs = playbackInfo.d;
                            Object uid = periodId.a;
                            r_2.b period = player.n;
                            timeline.g(uid, period);
                            // g fills the reused period object, and its e offset is added to the
                            // requested position: requested 1000000 with e 250000 gives 1250000.
                            positionUs = requestedPositionUs + period.e;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    player.G = false;
                    player.I(update.b, 1, discontinuity, player.F, positionUs, -1, false);
                }
                return;
            }
            case 2:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 3:
                GraphRequest.Companion.a((ArrayList) this.target, (GraphRequestBatch) this.argument);
                return;
            case 4:
                VungleWebClient.a((VungleWebClient) this.target, (WebView) this.argument);
                return;
            default:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2.b) this.target, (LoadAdError) this.argument);
                return;
        }
    }

    public DeferredAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
