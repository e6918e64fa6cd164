// Stand-in for the Facebook SDK (library), which only other kinds of app.pipeline.TaskRunnable use: only
// the members they call, no behaviour.
package com.facebook;

public class AccessToken {
    public interface AccessTokenRefreshCallback {
    }
}
