// Stand-in for the Facebook SDK's Bolts tasks (library), which only other kinds of
// app.dispatch.LoggingRunnable use: only the members they call, no behaviour.
package com.facebook.bolts;

public class TaskCompletionSource {
}
