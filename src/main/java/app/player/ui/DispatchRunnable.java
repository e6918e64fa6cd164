/*
 * A Runnable that dispatches to one of eight actions by kind: starting a controls animation,
 * delivering a player message, or forwarding to methods on ad, video and cache objects. The second
 * constructor fixes kind 6 for message delivery.
 */
package app.player.ui;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.y3_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlayerMessage;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import util.Logger;

public final class DispatchRunnable implements Runnable {

    // Selects which callback this runnable forwards to.
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 starts the layout manager's animator and, through its postDelayed,
                // schedules delayedAction to run 2000 ms later.
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) target;
                layoutManager.animator.start();
                layoutManager.postDelayed(layoutManager.delayedAction, 2000L);
                return;
            case 1:
                VideoPlayerView.g((VideoPlayerView) target);
                return;
            case 2:
                DtbOmSdkSessionManager.a((DtbOmSdkSessionManager) target);
                return;
            case 3:
                y3_2.m((y3_2) target);
                return;
            case 4:
                ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache) target);
                return;
            case 5:
                ShowOperationState.a((ShowOperationState) target);
                return;
            case 6:
                // Kind 6 passes the message's type and payload to its target; the finally block
                // marks it processed with true even when handleMessage throws.
                PlayerMessage playerMessage = (PlayerMessage) target;
                try {
                    // Synchronizes on the message before delivering it.
                    synchronized (playerMessage) {
                    }
                    if (playerMessage.isCanceled()) {
                        return;
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                        return;
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            // Kind 7 and every other value forward to MRAIDView.c.
            default:
                MRAIDView.c((MRAIDView) target);
                return;
        }
    }

    /**
     * Fixes kind 6 so that run delivers this message.
     */
    public DispatchRunnable(ExoPlayerImplInternal playerInternal, PlayerMessage playerMessage) {
        this.kind = 6;
        this.target = playerMessage;
    }
}
