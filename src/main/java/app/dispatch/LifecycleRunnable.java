/*
 * Wraps one target object and a kind selector so that any of seven single-object actions can be
 * posted as a Runnable. run casts target to the type that kind expects.
 */
package app.dispatch;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.C0_2;
import com.inmobi.media.d8_2;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;
import com.tradplus.ads.base.network.BaseHttpRequest;

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;

/** Runs one of several stored single-target actions, selected by {@code kind}. */
public final class LifecycleRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public LifecycleRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				C0_2.d((C0_2) target);
				break;
			case 1:
				d8_2.B((d8_2) target);
				break;
			case 2:
				MaxNativeAdView.c((MaxNativeAdView) target);
				break;
			case 3:
				BaseHttpRequest.a((BaseHttpRequest) target);
				break;
			case 4: {
				InnerSecondEndCardView outer = (InnerSecondEndCardView) target;
				int ignored = InnerSecondEndCardView.h;
				// Kind 4 does not act directly. It posts a new task wrapping the view to the task
				// manager's main thread, so its effect happens later and on that thread.
				InnerTaskManager.getInstance()
						.runOnMainThread(new com.tp.adx.sdk.ui.views.s_2(outer));
				break;
			}
			case 5:
				DefaultDrmSessionManager.d_2.b((DefaultDrmSessionManager.d_2) target);
				break;
			// Kinds 6 and above all land here and pause through the outer handler reached via
			// this$0.
			default:
				((AppBackgroundAwareHandler$a) target).this$0.pauseAction();
				break;
		}
	}
}
