/*
 * Resolves the URL for a video click and hands it to the LinkHandler for background handling,
 * falling back to the VAST click-through URI when no URL is given. The urlHandling flag guards
 * against overlapping clicks. handleClick sets it before the URL is handed on. DeferredAction kind
 * 0, built here as the invalid-URL action, clears it again. While the flag is set, a further click
 * does not reach the LinkHandler and only passes its finish callback to Objects.onNotNull with a
 * RunnableInvoker.
 */
package elretec.callbacks;

import capture.StreamErrorReply;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickHandler {

    @NonNull
    public final LinkHandler linkHandler;

    @Nullable
    public final VideoClicks videoClicks;

    @NonNull
    public final Logger logger;

    public final AtomicReference<Boolean> urlHandling = new AtomicReference<>(false);

    public ClickHandler(@NonNull Logger logger,
                        @NonNull LinkHandler linkHandler,
                        @Nullable VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void handleClick(@Nullable String clickUrl,
                                  @NonNull Runnable handleClickCallback,
                                  @Nullable Runnable finishCallback) {
        // A null or empty clickUrl is replaced by the click-through URI. If videoClicks or its
        // clickThrough is null, clickUrl stays null and is still passed to the LinkHandler.
        if (TextUtils.isEmpty(clickUrl)) {
            final VastBeacon clickThrough = videoClicks == null ? null : videoClicks.clickThrough;
            clickUrl = clickThrough == null ? null : clickThrough.uri;
        }

        // The flag is set before handleUrlOnBackGround is called, so a click that arrives during
        // handling takes the else branch.
        if (!urlHandling.get()) {
            urlHandling.set(true);

            final StreamErrorReply errorReply = new StreamErrorReply(1, this, handleClickCallback);
            final DeferredAction invalidUrlAction = new DeferredAction(this, finishCallback, clickUrl, 0);

            linkHandler.handleUrlOnBackGround(clickUrl, errorReply, invalidUrlAction);
        } else {
            Objects.onNotNull(finishCallback, new RunnableInvoker(1));
        }
    }
}
