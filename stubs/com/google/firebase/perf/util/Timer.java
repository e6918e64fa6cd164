// Stand-in for a class of the Firebase SDK, which only other kinds of app.callbacks.MiscRunnable and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package com.google.firebase.perf.util;

public class Timer {
    public long a;

    public long b(Timer end) {
        return 0;
    }
}
