/*
 * Passes the two long values stored at construction, in that order, to the b method of the a_2
 * listener it receives.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressConsumer implements Consumer {
	public final long first;
	
	public final long second;
	
	public ProgressConsumer(long first, long second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void accept(Object listener) {
		long first = this.first;
		long second = this.second;
		((com.smaato.sdk.video.vast.vastplayer.b.a_2)listener).b(first, second);
	}
}
