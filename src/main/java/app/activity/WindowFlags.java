/*
 * Lets the ad activity appear over the lock screen through setShowWhenLocked, available from API
 * 27.
 */
package app.activity;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class WindowFlags {

    /**
     * Makes the ad activity visible over the lock screen.
     */
    public static void showOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
