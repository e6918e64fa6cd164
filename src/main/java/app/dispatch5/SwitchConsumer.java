/*
 * Either hides a VastVideoAdPlayerView's progress indicator or registers a DiRegistry with
 * VideoModuleInterface, depending on the constructor's integer.
 */
package app.dispatch5;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class SwitchConsumer implements Consumer {
	public final int type;
	
	public SwitchConsumer(int type) {
		this.type = type;
	}
	
	@Override
	public final void accept(Object value) {
		// Only type 0 hides the indicator; every other value, for example 1, treats the value as a
		// DiRegistry.
		switch(this.type) {
			case 0:
				((VastVideoAdPlayerView)value).showProgressIndicator(false);
				break;
			default:
				VideoModuleInterface.c((DiRegistry)value);
		}
	}
}
