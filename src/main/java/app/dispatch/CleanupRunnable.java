/*
 * Runs one teardown action on a single target object, chosen by the kind code given at
 * construction. Most kinds pass the target to a static method of the matching type. Kind 1
 * releases a VideoSurface. Any kind above 4 shuts down a StoreClient in a fixed order: first its
 * remote store, then the channel, then the connection state is reset to UNKNOWN, and last the
 * local store, periodic task and backfill scheduler are stopped. The target must have the runtime
 * type its kind casts to, or run throws ClassCastException.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import client.ConnectionState;
import client.StoreClient;

import com.applovin.impl.adview.a_2;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.remote.i_2;
import com.google.firebase.firestore.remote.m_2;
import com.inmobi.media.v4_2;
import com.inmobi.media.w3_2;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import network.ChannelProvider;

import persistence.PeriodicTask;
import persistence.RequestInfo;

import rpc.ChannelHandle;

import util.Logger;

import video.VideoSurface;

public final class CleanupRunnable implements Runnable {
    /**
     * Values 0 through 4 have their own cases; every other value, negatives included, falls to the
     * StoreClient shutdown.
     */
    public final int kind;
    /**
     * The object the chosen action works on; its required type depends on kind.
     */
    public final Object target;

    public CleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v4_2.a((w3_2) target);
                break;
            case 1: {
                VideoSurface unit = (VideoSurface) target;
                Surface surface = unit.surface;
                // Listeners hear onRelease only when a Surface exists, and they hear it before the
                // SurfaceTexture or the Surface is released, so they are told while both are still
                // valid.
                if (surface != null) {
                    for (VideoSurface.Listener listener : unit.listeners) {
                        listener.onRelease();
                    }
                }
                SurfaceTexture st = unit.surfaceTexture;
                if (st != null) {
                    st.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields after release makes a repeat run of this kind skip the
                // listener loop and both release calls, because every null check then fails.
                unit.surfaceTexture = null;
                unit.surface = null;
                break;
            }
            case 2:
                a_2.k((a_2) target);
                break;
            case 3:
                LinkHandler.c((Runnable) target);
                break;
            case 4:
                RichMediaAdContentView.h((RichMediaAdContentView) target);
                break;
            default: {
                StoreClient unit = (StoreClient) target;
                m_2 store = unit.remoteStore;
                Logger.debug("RemoteStore", "Shutting down");
                // These remote-store steps run before the channel is closed. Connection state is
                // only reset to UNKNOWN after the channel block, whether that block finished or
                // broke out early.
                store.e.shutdown();
                store.h = false;
                store.a();
                ChannelProvider channelHolder = store.d.c.d;
                // Stop the channel gracefully, then force it if it does not terminate in time.
                shutdownChannel: {
                    ChannelHandle channel;
                    try {
                        // Blocks the calling thread until the channel task completes. If the task
                        // failed or the wait is interrupted, the labelled break skips only the
                        // channel shutdown, and the rest of the cleanup below still runs.
                        channel = Tasks.await(channelHolder.channelTask);
                    } catch (ExecutionException e) {
                        Logger.warn(i_2.class.getSimpleName(), "Channel is not initialized, shutdown will just do nothing. Channel initializing run into exception: %s", e);
                        break shutdownChannel;
                    } catch (InterruptedException e) {
                        Logger.warn(i_2.class.getSimpleName(), "Interrupted while retrieving the gRPC Managed Channel");
                        // Restores the interrupt flag that catching the exception cleared, so code
                        // further up the stack still sees the interruption.
                        Thread.currentThread().interrupt();
                        break shutdownChannel;
                    }
                    channel.shutdown();
                    try {
                        TimeUnit unitSecs = TimeUnit.SECONDS;
                        // A graceful shutdown gets a short wait (argument 1). If the channel still
                        // has not terminated, shutdownNow forces it and a longer wait (argument
                        // 60) follows. If that also fails, only a warning is logged.
                        if (!channel.awaitTermination(1L)) {
                            Logger.debug(i_2.class.getSimpleName(), "Unable to gracefully shutdown the gRPC ManagedChannel. Will attempt an immediate shutdown.");
                            channel.shutdownNow();
                            if (!channel.awaitTermination(60L)) {
                                Logger.warn(i_2.class.getSimpleName(), "Unable to forcefully shutdown the gRPC ManagedChannel.");
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during either wait forces the channel down at once and
                        // restores the thread's interrupt flag.
                        channel.shutdownNow();
                        Logger.warn(i_2.class.getSimpleName(), "Interrupted while shutting down the gRPC Managed Channel");
                        Thread.currentThread().interrupt();
                    }
                }
                store.g.c(ConnectionState.UNKNOWN);
                unit.localStore.shutdown();
                PeriodicTask periodicTask;
                // The periodic task and the backfill scheduler may be null, so each is stopped
                // only when present.
                if ((periodicTask = unit.periodicTask) != null) {
                    periodicTask.stop();
                }

                RequestInfo.BackfillScheduler backfillScheduler;
                if ((backfillScheduler = unit.backfillScheduler) != null) {
                    backfillScheduler.stop();
                }
                break;
            }
        }
    }
}
