/*
 * Holds integer resource identifiers for the mraid package, grouped by resource type into nested
 * holder classes for animations, view ids, one layout and one style. The private constructors keep
 * the holders from being instantiated, so code reads the static fields directly.
 */
package com.renlarix.sdk.mraid;

public final class R_2 {
    private R_2() {}

    public static final class anim {
        public static int renlarix_bounce_edge_bottom = 2130771999;
        public static int renlarix_bounce_edge_left = 2130772000;
        public static int renlarix_bounce_edge_right = 2130772001;
        public static int renlarix_bounce_edge_top = 2130772002;
        public static int renlarix_close_pulltab = 2130772003;

        private anim() {}
    }

    public static final class id_2 {
        public static int closeBtn = 2131361962;
        public static int mainContainer = 2131362184;

        private id_2() {}
    }

    public static final class layout {
        public static int renlarix_splash_ad_fullscreen = 2131558581;

        private layout() {}
    }

    public static final class style {
        public static int RenlaRixFullscreenActivityTranslucent = 2131951845;

        private style() {}
    }
}
