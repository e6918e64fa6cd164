/*
 * Turns a single Consumer into one of five handlers, chosen by kind. Two branches pass the value
 * to a method on the target, one hands the target and value to LifecycleAdapter.a, and one gives a
 * loaded AdResponse to an interstitial view model's onAdLoadingSucceeded. The fifth binds a video
 * player view to its presenter. The target fixed at construction and the value given to accept are
 * cast in each branch, so both must be built with matching types.
 */
package app.consumers;

import app.callbacks2.UniversalAdIdAndSkipButtonConsumer;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.lang.ref.WeakReference;

public final class ExpandConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public ExpandConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleExpand((String) value);
                break;
            case 1:
                ((StaticResource.Builder) target).setCreativeType((StaticResource.CreativeType) value);
                break;
            case 2:
                // The presenter keeps the view only through a WeakReference in its field g, which
                // by itself does not keep the view reachable.
                final VideoPlayerView videoPlayerView = (VideoPlayerView) value;
                final com.smaato.sdk.video.vast.vastplayer.b presenterImpl1 = (com.smaato.sdk.video.vast.vastplayer.b) target;
                presenterImpl1.g = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(presenterImpl1);
                // The mute icon follows the volume at bind time, and only an exact 0.0f counts as
                // muted: 0.0f passes true and 0.01f passes false.
                videoPlayerView.changeMuteIcon(presenterImpl1.a.getCurrentVolume() == 0.0f);
                // A UniversalAdIdAndSkipButtonConsumer of kind 1, bound to this view, is given the
                // presenter's field i through Objects.onNotNull.
                final UniversalAdIdAndSkipButtonConsumer skipConsumer = new UniversalAdIdAndSkipButtonConsumer(videoPlayerView, 1);
                Objects.onNotNull(presenterImpl1.i, skipConsumer);
                break;
            case 3:
                LifecycleAdapter.a((LifecycleAdapter) target, (Lifecycle.Observer) (Object) value);
                break;
            // Kind 4 and any other value outside 0 to 3 run this branch.
            default:
                final AdResponse adResponse = (AdResponse) value;
                final InterstitialAdBaseViewModel interstitialAdBaseViewModel = (InterstitialAdBaseViewModel) target;
                interstitialAdBaseViewModel.onAdLoadingSucceeded(adResponse);
        }
    }
}
