/*
 * Consumer that pairs a captured target with the accepted value, with the branch chosen by kind.
 * Kinds 0 to 3 forward to static MRAID helpers or set a string on a captured VAST builder. The
 * default branch, taken for kind 4 or any other value outside 0 to 3, attaches an accepted
 * VideoPlayerView to a captured player presenter and brings the view up to date.
 */
package consumers;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.b;

import java.lang.ref.WeakReference;

import app.ads.VideoSettingsConsumer;

public final class MixedDispatchO implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.j((MraidOrientationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                MraidPresenterImpl.l((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 2:
                ((Advertiser.Builder) this.target).setName((String) obj);
                return;
            case 3:
                ((Linear.Builder) this.target).setDuration((String) obj);
                return;
            default:
                b presenter = (b) this.target;
                VideoPlayerView videoPlayerView = (VideoPlayerView) obj;
                // The presenter keeps only a weak reference, so this link alone does not keep the
                // view alive.
                presenter.g = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(presenter);
                // The mute icon flag is true only when getCurrentVolume on presenter.a returns
                // exactly 0.0f, so 0.01f counts as not muted.
                videoPlayerView.changeMuteIcon(presenter.a.getCurrentVolume() == 0.0f);
                Objects.onNotNull(presenter.i, new VideoSettingsConsumer(videoPlayerView, 3));
                return;
        }
    }

    public MixedDispatchO(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
