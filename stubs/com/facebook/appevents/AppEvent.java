// Stand-in for a class of the Facebook SDK, which only other kinds of app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package com.facebook.appevents;

public class AppEvent {
}
