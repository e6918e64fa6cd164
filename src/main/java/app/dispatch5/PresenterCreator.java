/*
 * Turns the result of preparing a player into a VastVideoPlayerPresenter or an error, delivered to
 * an AdScaffold as an Either. The prepared player object arrives as the left value and a failure
 * as the right. On success it builds the icon presenter, the companion presenter and a state
 * machine from the scenario with the stored factories, then combines them with the model and
 * logger.
 */
package app.dispatch5;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterCreator implements NonNullConsumer {
	public final PresenterFactories factories;
	
	public final Logger logger;
	
	public final VastScenario scenario;
	
	public final VastVideoPlayerModel model;
	
	public final AdScaffold callback;
	
	public PresenterCreator(PresenterFactories factories, Logger logger, VastScenario scenario, VastVideoPlayerModel model, AdScaffold callback) {
		this.factories = factories;
		this.logger = logger;
		this.scenario = scenario;
		this.model = model;
		this.callback = callback;
	}
	
	@Override
	public final void accept(Object value) {
		Either result = (Either)value;
		PresenterFactories factories = this.factories;
		// The error side is checked first, so a result carrying an exception is forwarded as
		// Either.right even if a left value is present.
		Exception error = (Exception)result.right();
		AdScaffold whenFulfilled = this.callback;
		if (error != null) {
			whenFulfilled.accept(Either.right(error));
		} else {
			// Only reached when right is null, and the left value is passed through
			// Objects.requireNonNull before use.
			com.smaato.sdk.video.vast.vastplayer.b playerData = Objects.requireNonNull((com.smaato.sdk.video.vast.vastplayer.b)result.left());
			Logger logger = this.logger;
			VastScenario scenario = this.scenario;
			VastMediaFileScenario mediaFile = scenario.vastMediaFileScenario;
			IconPresenterFactory iconPresenterFactory = factories.iconFactory;
			// Icons are built from the media-file part of the scenario, while companions and the
			// state machine use the whole scenario.
			VastElementPresenter iconPresenter = iconPresenterFactory.create(logger, mediaFile);
			CompanionPresenterFactory companionPresenterFactory = factories.companionFactory;
			VastElementPresenter companionPresenter = companionPresenterFactory.create(logger, scenario);
			VastVideoPlayerStateMachineFactory stateMachineFactory = factories.stateMachineFactory;
			StateMachine<PlayerEvent, PlayerPhase> stateMachine = stateMachineFactory.create(scenario);
			VastVideoPlayerPresenter presenter = new VastVideoPlayerPresenter(logger, this.model, companionPresenter, iconPresenter, playerData, stateMachine);
			// The presenter is wrapped as Either.left, matching how the incoming result carried
			// success.
			whenFulfilled.accept(Either.left(presenter));
		}
	}
}
