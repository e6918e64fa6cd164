/*
 * Lets one two-field holder serve as a wrapper parse consumer, an async camera teardown step and
 * an ExoPlayer factory, reading first and second as different types in each role. accept forwards
 * a wrapper builder, a list and the parse result to WrapperParser.b. apply closes a camera session
 * and its surface. get builds a player from a context and a video asset.
 */
package app.callbacks3;

import android.content.Context;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.media3.exoplayer.ExoPlayer;

import async.AsyncTransform;

import concurrent.PendingFuture;

import session.CameraSession;

import surface.SessionSurface;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.texture.TextureVideoPlayer;

import java.util.List;

public final class WrapperPlayerProvider implements NonNullConsumer, VideoPlayer.ExoPlayerProvider, AsyncTransform {

    public final Object first;
    public final Object second;

    public WrapperPlayerProvider(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object object) {
        WrapperParser.b((Wrapper.Builder) this.first, (List) this.second, (ParseResult) object);
    }

    @Override
    public PendingFuture apply(Object obj) {
        CameraSession session = (CameraSession) this.first;
        DeferrableSurface surface = (SessionSurface) this.second;
        Void ignored = (Void) obj;
        // The close and the surface call run synchronously, in that order, before release. Only
        // release's pending future is returned, so a chained step waits on release alone, and the
        // Void input is never used.
        session.close();
        surface.a();
        return session.release();
    }

    @Override
    public ExoPlayer get() {
        return TextureVideoPlayer.h((Context) this.first, (VideoAsset) this.second);
    }
}
