// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.tp.adx.sdk.bean;

import java.util.ArrayList;

public class TPNativeInfo {
    public ArrayList<Asset> getAssets() {
        return new ArrayList<>();
    }

    public Object getVastVideoConfig() {
        return null;
    }

    public static class Asset {
        public int getId() {
            return 0;
        }

        public Img getImg() {
            return null;
        }

        public static class Img {
            public int getW() {
                return 0;
            }

            public int getH() {
                return 0;
            }
        }
    }
}
