// Stand-in for a shrunk Firestore class (Firebase), which only other kinds of app.async.DispatchTask use:
// only the members they call, no behaviour.
package com.google.firebase.firestore.remote;

import java.util.Set;

public class e_2 {
    public static Set<String> d;
}
