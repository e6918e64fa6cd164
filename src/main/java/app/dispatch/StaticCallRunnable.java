/*
 * Holds only a kind selector and, when run, calls one of three static no-argument actions. Kinds 0
 * and 1 pick the first two, and any other value falls through to the third.
 */
package app.dispatch;

import com.facebook.appevents.AppEventQueue;
import com.inmobi.media.ka_2;

import org.apache.tika.parser.AbstractExternalProcessParser;

/** Runs one of several static actions, selected by {@code kind}. */
public final class StaticCallRunnable implements Runnable {
    public final int kind;

	public StaticCallRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				ka_2.c();
				break;
			case 1:
				AppEventQueue.c();
				break;
			default:
				AbstractExternalProcessParser.a();
				break;
		}
	}
}
