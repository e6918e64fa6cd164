/*
 * Captures a target and an integer selector, and accept casts both and makes one call. The call
 * announces that a rewarded ad started, applies MRAID orientation properties, or sets a
 * companion's API framework or a media file's type on a VAST builder. Types are checked only when
 * accept runs.
 */
package app.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class MediaConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MediaConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: ((EventListener) target).onAdStarted((RewardedInterstitialAd) arg); break;
            case 1: MraidInteractor.j((MraidOrientationProperties) target, (MraidInteractor.Callback) arg); break;
            case 2: ((Companion.Builder) target).setApiFramework((String) arg); break;
            // Any kind other than 0 to 2 treats target as a MediaFile builder and arg as the type
            // string.
            default: ((MediaFile.Builder) target).setMediaType((String) arg); break;
        }
    }
}
