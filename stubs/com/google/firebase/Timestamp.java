// Stand-in for Firebase's Timestamp (Firebase), which only other kinds of app.plugin.BackgroundTask use:
// only the members they call, no behaviour.
package com.google.firebase;

import java.util.Date;

public class Timestamp {
    public Timestamp(Date date) {
    }
}
