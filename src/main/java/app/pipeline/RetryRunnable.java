/*
 * Schedules the next attempt of a retried task. run submits a RetryTask to the same executor,
 * carrying the attempt number plus one and passing on the start time, worker, completer, context
 * and executor unchanged.
 */
package app.pipeline;

import android.content.Context;

import futures.CallbackFuture;

import java.util.concurrent.Executor;

public final class RetryRunnable implements Runnable {

  public final BackgroundWorker owner;
  public final int attempt;
  public final long startTime;
  public final Context context;
  public final CallbackFuture.Completer callback;
  public final Executor executor;

  /**
   * Parameter order differs from field order: callers pass attempt and startTime first and the
   * executor last.
   */
  public RetryRunnable(
      final int attempt,
      final long startTime,
      final BackgroundWorker owner,
      final CallbackFuture.Completer callback,
      final Context context,
      final Executor executor) {
    this.owner = owner;
    this.executor = executor;
    this.startTime = startTime;
    this.attempt = attempt;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void run() {
    final int attempt = this.attempt + 1;
    final long startTime = this.startTime;
    final BackgroundWorker worker = owner;
    final CallbackFuture.Completer callback = this.callback;
    final Context context = this.context;
    final Executor ex = this.executor;
    // The new task runs whenever the executor schedules it. With attempt 2 here, it receives 3.
    ex.execute(new RetryTask(attempt, startTime, worker, callback, context, ex));
  }
}
