/*
 * Wraps the RemoteUserInfo constructor with parameters reordered so pid and uid come before the
 * package name.
 */
package app.dispatch;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfos {

    // Builds a RemoteUserInfo and discards it.
    public static void create(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
