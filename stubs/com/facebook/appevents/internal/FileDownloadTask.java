// Stand-in for an ad SDK class (com.facebook.appevents.internal.FileDownloadTask), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package com.facebook.appevents.internal;

public class FileDownloadTask {
    public interface Callback {
        void onComplete(java.io.File file);
    }
}
