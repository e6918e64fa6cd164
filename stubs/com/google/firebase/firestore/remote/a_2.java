// Stand-in for a shrunk Firestore stream class (Firebase), which only other kinds of app.async.DispatchTask
// and app.runnables.TaggedRunnable use: only the members they call, no behaviour.
package com.google.firebase.firestore.remote;

import stream.StreamState;

public abstract class a_2 {
    public StreamState h;

    public abstract boolean c();

    public static class c_2 {
        public a_2 this$0;
    }
}
