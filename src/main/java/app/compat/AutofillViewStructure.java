/*
 * Sets a fixed autofill type on a view structure and registers a video player activity's broadcast
 * receiver with fixed flags.
 */
package app.compat;

import android.content.IntentFilter;
import android.view.ViewStructure;

import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;

public final class AutofillViewStructure {
    public static void setAutofillTypeDefault(ViewStructure structure) {
        structure.setAutofillType(1);
    }

    public static void registerVideoPlayerReceiver(
            POBVideoPlayerActivity activity,
            POBVideoPlayerActivity.POBVideoPlayerBroadcast receiver,
            IntentFilter filter) {
        // The flag value 4 is passed unchanged, so callers cannot choose other registration flags.
        activity.registerReceiver(receiver, filter, 4);
    }
}
