// Stand-in for Google Play services tasks, which only other kinds of app.runnables.TaggedRunnable,
// app.doh.warmup.MultiArgRunnable and app.doh.warmup.DataEventRunnable use: only the members they call, no
// behaviour.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
}
