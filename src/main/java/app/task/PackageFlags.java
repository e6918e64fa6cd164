/*
 * Holds an empty static method and a builder for resolve flags that match only default activities.
 */
package app.task;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static void noop() {}

    /**
     * PackageManager.ResolveInfoFlags exists only from Android API level 33.
     */
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

}
