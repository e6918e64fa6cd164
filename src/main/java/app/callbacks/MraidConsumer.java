package app.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class MraidConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MraidConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind selects the callback and the types target and arg are cast to. Only 0 and 1 are matched
     * explicitly.
     */
    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) target, (EventListener) arg); break;
            case 1: MraidInteractor.u((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) arg); break;
            // Every other kind reports the exception against the captured list.
            default: WrapperParser.h((List) target, (Exception) arg); break;
        }
    }
}
