/*
 * Wraps MATCH_DEFAULT_ONLY in the long-based PackageManager.ResolveInfoFlags type, which needs API
 * level 33 or higher.
 */
package app.dispatch3;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        final long resolveMask = PackageManager.MATCH_DEFAULT_ONLY;
        return PackageManager.ResolveInfoFlags.of(resolveMask);
    }
}
