/*
 * Holds only a kind selector and runs one of two static no-argument actions: kind 0 runs the
 * first, and every other value runs the second.
 */
package app.dispatch;

import com.inmobi.media.P4_2;
import com.ogury.ad.internal.m4_2;

/** Runs one of two static actions, selected by {@code kind}. */
public final class NoArgRunnable implements Runnable {
    public final int kind;

	public NoArgRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				P4_2.c();
				break;
			default:
				m4_2.a();
				break;
		}
	}
}
