/*
 * Runs one of three deferred tasks chosen by type, keeping its target, callback and data untyped
 * until run casts them. Type 0 finishes a ClickHandler click whose URL was rejected.
 */
package app.dispatch5;

import android.os.Handler;

import com.inmobi.media.D5_2;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;

public final class MultiTaskRunnable implements Runnable {
	public final int type;
	
	public final Object target;
	
	public final Object callback;
	
	public final Object data;
	
	public MultiTaskRunnable(ClickHandler target, Runnable callback, String data) {
		this.type = 0;
		this.target = target;
		this.callback = callback;
		this.data = data;
	}
	
	/**
	 * Parameter order is target, data, callback, type, which differs from the ClickHandler
	 * constructor's order.
	 */
	public MultiTaskRunnable(Object target, Object data, Object callback, int type) {
		this.type = type;
		this.target = target;
		this.data = data;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		switch(this.type) {
			case 0: {
				ClickHandler handler = (ClickHandler)this.target;
				// Clearing the flag lets the ClickHandler accept its next click.
				handler.inProgress.set(Boolean.FALSE);
				com.smaato.sdk.core.linkhandler.a_2 runAction = new com.smaato.sdk.core.linkhandler.a_2(0);
				Objects.onNotNull((Runnable)this.callback, runAction);
				LogDomain domain = LogDomain.VAST;
				// A null URL becomes "Seems to be an invalid URL: null" through string
				// concatenation.
				String message = "Seems to be an invalid URL: " + (String)this.data;
				Object[] args = new Object[0];
				handler.logger.error(domain, message, args);
				break;
			}
			case 1:
				BaseCompositeMeasurer.a((BaseCompositeMeasurer)this.target, (Handler)this.data, (Runnable)this.callback);
				break;
			default:
				// For this branch both data and callback must hold Strings, or the casts throw.
				D5_2.c((D5_2)this.target, (String)this.data, (String)this.callback);
		}
	}
}
