/*
 * Bundles a kind selector with three untyped values so that four three-value actions can be posted
 * as Runnables. Kind 2 serves a logging method call: it looks up a named logger and queues the
 * message on the holder's executor.
 */
package app.dispatch;

import app.plugin.CallbackRunnable;
import app.plugin.FileResultHolder;

import android.content.Context;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.inmobi.media.Ba_2;
import com.inmobi.media.D5_2;
import com.inmobi.media.w5_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

/** Runs one of several stored three-value actions, selected by {@code kind}. */
public final class LoggingRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object arg;
	public final Object arg2;

	public LoggingRunnable(Object target, Object arg, Object arg2, int kind) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				D5_2.a((D5_2) target,
						(java.lang.String) arg,
						(java.lang.String) arg2);
				break;
			case 1:
				w5_2.a((w5_2) target, (Ba_2) arg,
						(Context) arg2);
				break;
			case 2: {
				FileResultHolder owner = (FileResultHolder) target;
				MethodCall methodCall = (MethodCall) arg;
				MethodChannel.Result result = (MethodChannel.Result) arg2;

				String logName = methodCall.argument("log_name"),
						message = methodCall.argument("msg");

				// Both arguments must be present. If either is missing, the call is answered with
				// INVALID_ARGUMENTS and nothing is logged.
				if (logName != null && message != null) {
					Logger logger = owner.loggers.get(logName);
					// An unknown log name is not an error: the message is dropped and the call
					// still succeeds with true.
					if (logger != null) {
						// The write is handed to the executor, so the call is answered without
						// waiting for the message to be logged.
						owner.executor.execute(
								new CallbackRunnable(0,
										logger, message));
					}
					result.success(true);
				} else {
					result.error(
							"INVALID_ARGUMENTS", "Invalid arguments", null);
				}
				break;
			}
			default:
				Task.Companion.a((CancellationToken) target,
						(TaskCompletionSource) arg,
						(Callable) arg2);
		}
	}
}
