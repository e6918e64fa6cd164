/*
 * A single Consumer type whose kind chooses among nine actions. They cover repository error
 * forwarding, VAST player view setup, wrapper parse errors, and VAST builder fields. They also
 * cover HTML edits, MRAID presenter and interactor calls, and rewarded listener notifications.
 */
package app.ads;

import android.graphics.Rect;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.List;

public final class VastConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public VastConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles kinds outside 0 to 7, so kind 8 sends the accepted Throwable, with
        // target cast to a Consumer, to SmaatoSdkRepository.k.
        switch (kind) {
            default:
                SmaatoSdkRepository.k((Consumer) target, (Throwable) obj);
                break;
            case 7:
                // The accepted value must be the VastVideoAdPlayerView, which is given to the
                // presenter target.
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) obj);
                break;
            case 6:
                // Target is the list that collects errors, and the accepted Exception is passed
                // with it to WrapperParser.h.
                WrapperParser.h((List) target, (Exception) obj);
                break;
            case 5:
                ((JavaScriptResource.Builder) target).setUri((String) obj);
                break;
            case 4:
                ((Advertiser.Builder) target).setId((String) obj);
                break;
            case 3:
                // The accepted value must be an Integer and is passed after the target
                // StringBuilder.
                RichMediaHtmlUtils.b((StringBuilder) target, (Integer) obj);
                break;
            case 2:
                MraidPresenterImpl.e((MraidPresenterImpl) target, (Whatever) obj);
                break;
            case 1:
                // In this branch target holds a Rect and the accepted value is the interactor
                // callback that receives it.
                MraidInteractor.l((Rect) target, (MraidInteractor.Callback) obj);
                break;
            case 0:
                // Target is the notifications object and the accepted value is the listener to be
                // notified.
                RewardedAdEventListenerNotifications.a((RewardedAdEventListenerNotifications) target, (EventListener) obj);
                break;
        }
    }
}
