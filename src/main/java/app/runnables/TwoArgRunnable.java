/*
 * Runs one of six deferred two-argument actions picked by kind, casting target and argument to the
 * types that branch expects. Kind 0 does the most work. After asserting it is on the renderer's GL
 * thread, it builds a SurfaceTexture on the renderer's texture, sized to the requested resolution.
 * It hands a Surface over that texture to the requester with error and result listeners, and
 * routes frame callbacks back to the renderer. The default branch logs how a stream closed and
 * moves it into the Error state.
 */
package app.runnables;

import app.dispatch.SurfaceRequest;

import app.callbacks2.WrapperConfigHandler;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import checks.Preconditions;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.tasks.TaskCompletionSource;

import gl.GlChecks;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import stream.StreamState;

import surfaces.SurfaceSource;

import util.LogUtil;

import vast.VastRenderDefaults;

public final class TwoArgRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Unlike the two single-argument runnables, kind comes first in this parameter list.
     */
    public TwoArgRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GlRenderer renderer = (GlRenderer) target;
                // The count rises before the initialization and thread checks, so a failing check
                // still leaves it incremented.
                renderer.surfaceCount++;
                RendererConfig config = renderer.config;

                GlChecks.checkInitialized(true, config.initialized);
                GlChecks.checkThread(config.glThread);

                int textureId = config.textureId;
                // The texture name comes from the config, so frames written to the Surface land in
                // that GL texture.
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);

                SurfaceRequest owner = (SurfaceRequest) argument;
                Size size = owner.resolution;

                // Buffers take the requested resolution, for example 1280 by 720 when that is what
                // the request holds.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);

                WrapperConfigHandler onError = new WrapperConfigHandler(renderer, owner);
                SurfaceSource surfaceSource = renderer.executor;

                // The error listener is registered before the surface is provided, and both calls
                // receive the renderer's executor.
                owner.setListener(surfaceSource, onError);

                SurfaceResultListener onSurface = new SurfaceResultListener(renderer, owner, surfaceTexture, surface);

                owner.provideSurface(surface, surfaceSource, onSurface);

                // Frame-available callbacks go to the renderer itself and are delivered on the
                // renderer's handler.
                surfaceTexture.setOnFrameAvailableListener(renderer, renderer.handler);
                break;
            }
            case 1: {
                MaxFullscreenAdImpl ad = (MaxFullscreenAdImpl) target;
                String placement = (String) argument;
                MaxFullscreenAdImpl.f(ad, placement);
            }
                // Kinds 1 and 2 break outside their blocks, which has the same effect as breaking
                // inside.
                break;
            case 2: {
                AccessTokenManager manager = (AccessTokenManager) target;
                AccessToken.AccessTokenRefreshCallback callback = (AccessToken.AccessTokenRefreshCallback) argument;
                AccessTokenManager.e(manager, callback);
            }
                break;
            case 3: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.c_3 bannerObserver = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.c_3) target;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.c_3.a(bannerObserver, (AdValue) argument);
                break;
            }
            case 4: {
                MethodCall call = (MethodCall) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                FlutterFirebasePerformancePlugin.h(call, taskCompletionSource);
                break;
            }
            // Covers kind 5 and any other value not matched above.
            default: {
                com.google.firebase.firestore.remote.a_2.c_2 controller = (com.google.firebase.firestore.remote.a_2.c_2) target;
                VastRenderDefaults status = (VastRenderDefaults) argument;
                if (status.isOk()) {
                    // Both log lines are tagged with the stream's class name and its identity hash
                    // in hex, so separate stream instances can be told apart.
                    LogUtil.debug(controller.this$0.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(controller.this$0));
                } else {
                    LogUtil.warn(controller.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(controller.this$0), status);
                }
                // The check runs after logging, so a close on a stream that was not started is
                // still logged before checkState throws.
                Preconditions.checkState(controller.this$0.d(), "Can't handle server close on non-started stream!");
                // The close status is passed along with the Error state.
                controller.this$0.a(StreamState.Error, status);
                break;
            }
        }
    }
}
