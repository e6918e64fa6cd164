/*
 * Holds two untyped fields and casts them by whichever interface method is called. attachCompleter
 * reads them as an application Context and a CameraInstance and queues a camera init task on the
 * camera's executor. get builds an ExoPlayer from a Context and a VideoAsset, and
 * onUserEarnedReward passes the reward on with an adapter and a String. Each method needs the
 * fields to hold its matching types; otherwise the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.platformview.PlatformViewVideoPlayer;

import java.util.concurrent.Executor;

import concurrency.callback.TaskCallback;
import concurrency.callback.TaskCompleter;

/**
 * Shared callback holder; what the two fields hold depends on the role it was created for.
 */
public final class VideoPlayerHolder implements TaskCallback, OnUserEarnedRewardListener, LazyValue,
        VideoPlayer.ExoPlayerProvider {

    public final Object context;
    
    public final Object asset;

    /**
     * This constructor takes context first and allows only a Context and a VideoAsset, which fits
     * get.
     */
    public VideoPlayerHolder(Context context, VideoAsset asset) {
        this.context = context;
        this.asset = asset;
    }

    @Override
    public Object attachCompleter(TaskCompleter completer) {
        CameraInstance camera = (CameraInstance) asset;
        // The time is read on the calling thread before the task is queued, and it is handed to
        // the task together with the same executor.
        long startTime = SystemClock.elapsedRealtime();
        Context appContext = (Context) context;
        Executor executor = camera.executor;
        executor.execute(new CameraInitTask(1, startTime, camera, appContext, executor, completer));
        // The returned string is a fixed label; the completer goes to the queued task rather than
        // being used here.
        return "CameraX initInternal";
    }

    @Override
    public ExoPlayer get() {
        return PlatformViewVideoPlayer.h((Context) context, (VideoAsset) asset);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        GoogleMediationAdapter.b((GoogleMediationAdapter) asset, (String) context, item);
    }

    /**
     * This constructor takes asset first, the reverse order of the other one, and accepts any
     * types, since onUserEarnedReward and get_2 expect a String or another owner object in
     * context.
     */
    public VideoPlayerHolder(Object asset, Object context) {
        this.asset = asset;
        this.context = context;
    }

    @Override
    public Object get_2() {
        io.bidmachine.b owner = (io.bidmachine.b) this.context;
        return io.bidmachine.b.d_2.g((io.bidmachine.b.d_2) asset, owner);
    }
}
