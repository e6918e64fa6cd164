// Stand-in for the program's own platform-data plugin (app/callbacks/PlatformDataPlugin.kt, which the
// platform-data job builds), which only kind 0 of app.callbacks.SwitchRunner uses here: only the member
// it reads, no behaviour.
package app.callbacks;

import android.app.Activity;

public class PlatformDataPlugin {
    public Activity activity;
}
