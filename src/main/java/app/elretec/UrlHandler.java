/*
 * Opens a video click URL, letting only one open be in flight at a time through the started flag.
 * handleClick picks a URL, using the click-through beacon when none is given, and refuses a new
 * click while one is pending. It then passes separate success and failure runnables to the link
 * handler. The failure runnable, kind 0 of CallbackRunnable, resets the flag.
 */
package app.elretec;

import app.dispatch.MapTransactionRunnable;
import app.ui.callbacks.RunnableOrRenderConsumer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class UrlHandler {

    @Nullable
    public final VideoClicks clicks;

    @NonNull
    public final LinkHandler linkHandler;

    @NonNull
    public final Logger logger;
    /**
     * Starts FALSE, is set TRUE by each accepted click, and is reset to FALSE by
     * CallbackRunnable's failure branch.
     */
    public final AtomicReference started = new AtomicReference(Boolean.FALSE);

    public UrlHandler(@NonNull Logger logger, @NonNull LinkHandler linkHandler, @Nullable VideoClicks videoClicks) {
        this.linkHandler = (LinkHandler) Objects.requireNonNull(linkHandler);
        this.logger = (Logger) Objects.requireNonNull(logger);
        this.clicks = videoClicks;
    }

    public final void handleClick(@Nullable String url, @NonNull Runnable runnable, @Nullable Runnable fallback) {
        // Fall back to the click-through URL when none was given
        if (TextUtils.isEmpty(url)) {
            VideoClicks videoClicks = this.clicks;
            // With no clicks object or no click-through beacon, the URL stays null and is still
            // passed to the link handler.
            VastBeacon vastBeacon = videoClicks == null ? null : videoClicks.clickThrough;
            url = vastBeacon != null ? vastBeacon.uri : null;
        }
        AtomicReference atomicReference = this.started;
        if (((Boolean) atomicReference.get()).booleanValue()) {
            // While a click is pending, the new URL is not opened; only its fallback is passed on,
            // and runnable is dropped.
            Objects.onNotNull(fallback, new RunnableOrRenderConsumer(1));
            return;
        }
        atomicReference.set(Boolean.TRUE);
        // Success runs through MapTransactionRunnable kind 3 with this handler and runnable.
        // Failure runs through CallbackRunnable kind 0, which gets the fallback and the final url.
        this.linkHandler.handleUrlOnBackGround(url, new MapTransactionRunnable(3, this, runnable), new CallbackRunnable(this, fallback, url, 0));
    }
}
