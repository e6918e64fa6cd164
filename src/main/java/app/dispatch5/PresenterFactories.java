/*
 * Groups the preparation config and the three factories that PresenterCreator uses to build a
 * video player presenter, checking each with Objects.requireNonNull when it is built.
 */
package app.dispatch5;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterFactories {
	public final PlayerPreparerConfig context;
	
	public final CompanionPresenterFactory companionFactory;
	
	public final VastVideoPlayerStateMachineFactory stateMachineFactory;
	
	public final IconPresenterFactory iconFactory;
	
	/**
	 * The icon factory comes third and the state-machine factory fourth, so callers must pass them
	 * in that order.
	 */
	public PresenterFactories(@NonNull PlayerPreparerConfig context, @NonNull CompanionPresenterFactory companionFactory, @NonNull IconPresenterFactory iconFactory, @NonNull VastVideoPlayerStateMachineFactory stateMachineFactory) {
		this.context = Objects.requireNonNull(context);
		this.companionFactory = Objects.requireNonNull(companionFactory);
		this.iconFactory = Objects.requireNonNull(iconFactory);
		this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
	}
}
