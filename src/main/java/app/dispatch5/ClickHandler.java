/*
 * Opens a video ad's click-through link through a LinkHandler, using the VAST click-through URI
 * when no URL is passed. The inProgress flag is raised before the background call, so later clicks
 * go straight to onFailure until it is cleared. The invalid-URL runnable built here clears it.
 */
package app.dispatch5;

import app.dispatch.ActionRunnable;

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
	public final LinkHandler linkHandler;
	
	public final Logger logger;
	
	public final VideoClicks videoClicks;
	/**
	 * Starts false, and a click is dispatched to the link handler only while it reads false.
	 */
	public final AtomicReference<Boolean> inProgress = new AtomicReference<>(Boolean.FALSE);
	
	public ClickHandler(@NonNull Logger logger, @NonNull LinkHandler linkHandler, @Nullable VideoClicks videoClicks) {
		this.linkHandler = Objects.requireNonNull(linkHandler);
		this.logger = Objects.requireNonNull(logger);
		this.videoClicks = videoClicks;
	}
	
	public final void handleClickThrough(@Nullable String url, @NonNull Runnable onSuccess, @Nullable Runnable onFailure) {
		VastBeacon clickThrough = null;
		// TextUtils.isEmpty counts both null and "" as empty, and the fallback then yields
		// clickThrough.uri, or null when videoClicks or its clickThrough is missing.
		if (TextUtils.isEmpty(url)) {
			VideoClicks clicks = this.videoClicks;
			if (clicks == null) {
				url = null;
			} else {
				clickThrough = clicks.clickThrough;
			}
			if (clickThrough != null) {
				url = clickThrough.uri;
			} else {
				url = null;
			}
		}
		
		if (!(Boolean)this.inProgress.get()) {
			this.inProgress.set(true);
			ActionRunnable action = new ActionRunnable(4, this, onSuccess);
			MultiTaskRunnable whenInvalid = new MultiTaskRunnable(this, onFailure, url);
			// url may still be null here; whenInvalid clears inProgress, hands onFailure on and
			// logs the URL, while action carries onSuccess.
			this.linkHandler.handleUrlOnBackGround(url, (Runnable)action, (Runnable)whenInvalid);
		} else {
			Objects.onNotNull(onFailure, new com.smaato.sdk.core.linkhandler.a_2(0));
		}
	}
}
