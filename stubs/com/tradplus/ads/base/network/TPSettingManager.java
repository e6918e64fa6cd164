// Stand-in for the TradPlus SDK (ad SDK): takes the user's data, which it only logs.
package com.tradplus.ads.base.network;

import android.util.Log;
import com.tradplus.ads.base.network.response.UserDataInfo;

public final class TPSettingManager {
    private static final TPSettingManager instance = new TPSettingManager();

    public static TPSettingManager getInstance() {
        return instance;
    }

    public void setUserDataInfo(UserDataInfo info) {
        Log.d("TradPlus", "user data " + info);
    }
}
