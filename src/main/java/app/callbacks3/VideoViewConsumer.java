/*
 * Reports an icon parse exception with the stored list for kind 0. For any other kind it attaches
 * an incoming VideoPlayerView to the stored presenter and brings the view's mute icon and
 * skip-button size into line.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.lang.ref.WeakReference;

public final class VideoViewConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public VideoViewConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            case 0: IconParser.d((java.util.List)target, (Exception)value); return;
            default: {
                VideoPlayerView view = (VideoPlayerView)value;
                com.smaato.sdk.video.vast.vastplayer.b presenter = (com.smaato.sdk.video.vast.vastplayer.b)target;
                // The weak reference keeps the presenter from holding the view in memory once
                // nothing else refers to it.
                presenter.g = new WeakReference<>(view);
                view.setVideoPlayerPresenter(presenter);
                // The muted icon shows only when the volume is exactly zero.
                view.changeMuteIcon(presenter.a.getCurrentVolume() == (float)0d);
                VideoSettingsConsumer c = new VideoSettingsConsumer(view, 1);
                Objects.onNotNull(presenter.i, c);
            }
        }
    }
}
