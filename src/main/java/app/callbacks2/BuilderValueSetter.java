/*
 * Applies one accepted value to one fixed receiver, and the kind given at construction picks the
 * action. Kinds 0 to 2 set a string on a VAST model builder: the advertiser name, the inline
 * description and the viewable impression id. Kinds 3 to 6 forward to view, animation, banner
 * listener and interstitial code. Every other kind goes to SystemMediaPlayer.d. The receiver and
 * the value are both cast for each kind, so a mismatched pairing throws ClassCastException only
 * when accept runs.
 */
package app.callbacks2;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class BuilderValueSetter implements Consumer {
    /**
     * Read on every accept call to choose the branch. It never changes after construction.
     */
    public final int switching_field;
    public final Object target;

    public BuilderValueSetter(Object target, int kind) {
        this.switching_field = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.switching_field;
        Object receiver = this.target;

        switch (kind) {
            case 0:
                ((Advertiser.Builder)receiver).setName((String)object);
                break;
            case 1:
                ((InLine.Builder)receiver).setDescription((String)object);
                break;
            case 2:
                ((ViewableImpression.Builder)receiver).setId((String)object);
                break;
            case 3:
                // The roles are reversed here: the stored target must be the String and the
                // accepted value the presenter.
                VastElementView.f((String)receiver, (VastElementPresenter)object);
                break;
            case 4:
                ((AnimationHelper)receiver).showWithAnim((VastElementView)object);
                break;
            case 5:
                ((BannerView.EventListener)receiver).onAdClicked((BannerView)object);
                break;
            case 6:
                // The accepted value must be a Boolean, which is passed on with the activity held
                // as the target.
                InterstitialAdActivity.d((InterstitialAdActivity)receiver, (Boolean)object);
                break;
            default:
                // Negative kinds and kinds above 6 all land here.
                SystemMediaPlayer.d((SystemMediaPlayer)receiver, (VideoPlayer.OnVolumeChangeListener)object);
                break;
        }
    }
}
