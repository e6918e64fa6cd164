// Stand-in for the InMobi SDK (ad SDK): takes the publisher's unified id, which it only logs.
package com.inmobi.sdk;

import android.util.Log;
import org.json.JSONObject;

public final class InMobiSdk {
    public static void setPublisherProvidedUnifiedId(JSONObject ids) {
        Log.d("InMobiSdk", "publisher provided unified id " + ids);
    }
}
