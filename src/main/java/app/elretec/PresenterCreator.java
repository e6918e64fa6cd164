/*
 * Receives the result of building the inner b presenter and turns it into a
 * VastVideoPlayerPresenter for the callback. A failure result is passed straight on. A success
 * builds icon and companion element presenters and a state machine from the factories, all from
 * the same scenario, and hands the finished presenter on as the left side of an Either. Each
 * accept call gives the callback exactly one Either.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PresenterCreator implements NonNullConsumer<Either<com.smaato.sdk.video.vast.vastplayer.b, Exception>> {
    public final PresenterCallback callback;
    public final Logger logger;
    public final VastVideoPlayerModel playerModel;
    public final PresenterFactories presenterFactories;
    public final VastScenario scenario;

    public PresenterCreator(PresenterFactories presenterFactories, Logger logger, VastScenario vastScenario, VastVideoPlayerModel vastVideoPlayerModel, PresenterCallback presenterCallback) {
        this.presenterFactories = presenterFactories;
        this.logger = logger;
        this.scenario = vastScenario;
        this.playerModel = vastVideoPlayerModel;
        this.callback = presenterCallback;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(@NonNull Either<com.smaato.sdk.video.vast.vastplayer.b, Exception> either) {
        // getClass() throws NullPointerException on a null presenterFactories before the result is
        // examined.
        this.presenterFactories.getClass();
        Exception exceptionRight = either.right();
        // A non-null right side wins, so the left side is never read and no element presenters or
        // state machine are created.
        if (exceptionRight != null) {
            this.callback.accept(Either.right(exceptionRight));
            return;
        }
        PresenterCallback presenterCallback = this.callback;
        PresenterFactories presenterFactories = this.presenterFactories;
        Logger logger = this.logger;
        // requireNonNull makes an Either with neither side set fail here rather than inside the
        // presenter constructor.
        com.smaato.sdk.video.vast.vastplayer.b presenter = (com.smaato.sdk.video.vast.vastplayer.b) Objects.requireNonNull(either.left());
        VastScenario vastScenario = this.scenario;
        // The icon presenter is built from the scenario's media file scenario, while the companion
        // presenter and the state machine take the whole scenario.
        VastElementPresenter iconPresenter = presenterFactories.iconFactory.create(logger, vastScenario.vastMediaFileScenario);
        VastElementPresenter companionPresenter = presenterFactories.companionFactory.create(logger, vastScenario);
        StateMachine<VideoPlayerEvent, VideoPlayerState> stateMachine = presenterFactories.stateMachineFactory.create(vastScenario);
        presenterCallback.accept(Either.left(new VastVideoPlayerPresenter(logger, this.playerModel, companionPresenter, iconPresenter, presenter, stateMachine)));
    }
}
