/*
 * Holds the factories that PresenterCreator uses to assemble a VastVideoPlayerPresenter, along
 * with the PreparationFactories used when a video player is prepared. Every argument passes
 * requireNonNull, so the @NonNull fields really are non-null once construction returns, and a null
 * argument fails at once. Assignment order differs from parameter order; the fields are
 * independent, so that order has no effect.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterFactories {

    @NonNull
    public final CompanionPresenterFactory companionFactory;

    @NonNull
    public final IconPresenterFactory iconFactory;

    @NonNull
    public final PreparationFactories preparationFactories;

    @NonNull
    public final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public PresenterFactories(@NonNull PreparationFactories preparationFactories, @NonNull CompanionPresenterFactory companionPresenterFactory, @NonNull IconPresenterFactory iconPresenterFactory, @NonNull VastVideoPlayerStateMachineFactory vastVideoPlayerStateMachineFactory) {
        this.preparationFactories = (PreparationFactories) Objects.requireNonNull(preparationFactories);
        this.companionFactory = (CompanionPresenterFactory) Objects.requireNonNull(companionPresenterFactory);
        this.iconFactory = (IconPresenterFactory) Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = (VastVideoPlayerStateMachineFactory) Objects.requireNonNull(vastVideoPlayerStateMachineFactory);
    }
}
