/*
 * Passes the two floats stored at construction, in that order, to the d method of the a_2 listener
 * it receives.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;

public final class FloatPairConsumer implements Consumer {
	public final float first;
	
	public final float second;
	
	public FloatPairConsumer(float first, float second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void accept(Object listener) {
		float first = this.first;
		float second = this.second;
		((com.smaato.sdk.video.vast.vastplayer.b.a_2)listener).d(first, second);
	}
}
