/*
 * Holds only a kind selector and, when run, calls one of three static no-argument actions. Any
 * kind other than 0 or 1 runs the last one.
 */
package app.dispatch;

import com.facebook.appevents.AppEventQueue;
import com.facebook.internal.NativeProtocol;
import com.inmobi.media.ka_2;

/** Runs one of several static actions, selected by {@code kind}. */
public final class SimpleTaskRunnable implements Runnable {
    public final int kind;

	public SimpleTaskRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				ka_2.a();
				break;
			case 1:
				AppEventQueue.f();
				break;
			default:
				NativeProtocol.a();
				break;
		}
	}
}
