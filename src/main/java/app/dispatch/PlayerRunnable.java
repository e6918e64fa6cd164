/*
 * Runs one of six player or ad actions on a single target, chosen by kind. Kind 2 retries
 * SourceHelper initialization with its stored request and config. Kind 1 forwards a click success
 * to the enclosing presenter. Other kinds call a static helper, or close a VastVideoPlayer in the
 * default case.
 */
package app.dispatch;

import app.pipeline.ViewController;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t5_2;
import com.inmobi.media.ia_2;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;

import preview.SourceHelper;

public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PlayerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ia_2.a((ia_2) target);
                break;
            case 1:
                ((VastVideoPlayerPresenter$b) target).this$0.onClickSuccess();
                break;
            case 2: {
                SourceHelper helper = (SourceHelper) target;
                ViewController controller = helper.request;
                // A retry needs the stored request. Without it this case throws AssertionError
                // instead of initializing. The retry reuses helper.config and passes false as the
                // last argument.
                if (controller == null) {
                    throw new AssertionError("surface request is required to retry initialization.");
                }
                helper.initialize(controller, helper.config, false);
                break;
            }
            case 3:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
                break;
            case 4:
                t5_2.h((t5_2) target);
                break;
            default:
                ((VastVideoPlayer) target).onCloseClicked();
                break;
        }
    }
}
