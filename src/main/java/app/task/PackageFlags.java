package app.task;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static void noop() {}

    // 65536 is PackageManager.MATCH_DEFAULT_ONLY.
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // ResolveInfoFlags exists only from API level 33 onward.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

}
