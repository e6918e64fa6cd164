// Stand-in for the RenlaRix SDK (ad SDK): takes an extended user id, which it only logs.
package com.renlarix.sdk;

import android.util.Log;

public final class RenlaRixTargetingData {
    public static void setExtendedUserId(String source, String id) {
        Log.d("RenlaRix", "extended user id " + source + ":" + id);
    }
}
