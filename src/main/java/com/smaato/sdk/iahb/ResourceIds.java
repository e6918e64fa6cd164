/*
 * Groups integer identifiers by resource kind into nested holder classes for colors, dimensions,
 * drawables, view ids, one layout, strings and styles. Every field is public static but not final,
 * so none is a compile-time constant: each reader fetches the current value at run time, and any
 * code may overwrite it. Each holder, like the outer class, has only a private constructor, so
 * they act purely as namespaces and are never instantiated from outside.
 */
package com.smaato.sdk.iahb;

public final class ResourceIds {

    /**
     * Six color ids, numbered consecutively in declaration order.
     */
    public static final class color {
        public static int smaato_sdk_core_countdown_bg = 2131099911;
        public static int smaato_sdk_core_progressbar_bg = 2131099912;
        public static int smaato_sdk_core_ui_ctrl_almost_white = 2131099913;
        public static int smaato_sdk_core_ui_ctrl_black = 2131099914;
        public static int smaato_sdk_core_ui_ctrl_grey = 2131099915;
        public static int smaato_sdk_core_ui_semitransparent = 2131099916;

        private color() {
        }
    }

    /**
     * Four dimension ids, consecutive, covering the countdown text size, the countdown width and
     * height, the activity margin and the video progress bar height.
     */
    public static final class dimen {
        public static int smaato_sdk_core_activity_countdown_text_size = 2131165511;
        public static int smaato_sdk_core_activity_countdown_width_height = 2131165512;
        public static int smaato_sdk_core_activity_margin = 2131165513;
        public static int smaato_sdk_core_activity_video_progress_bar_height = 2131165514;

        private dimen() {
        }
    }

    /**
     * Twenty-one drawable ids running consecutively in declaration order, including enabled and
     * disabled variants of the back and forward icons.
     */
    public static final class drawable {
        public static int smaato_sdk_core_back = 2131231343;
        public static int smaato_sdk_core_back_disabled = 2131231344;
        public static int smaato_sdk_core_background = 2131231345;
        public static int smaato_sdk_core_browser_bottom_button_layout_bg = 2131231346;
        public static int smaato_sdk_core_browser_progress_bar = 2131231347;
        public static int smaato_sdk_core_browser_top_button_layout_bg = 2131231348;
        public static int smaato_sdk_core_circle_close = 2131231349;
        public static int smaato_sdk_core_close = 2131231350;
        public static int smaato_sdk_core_count_down_bg = 2131231351;
        public static int smaato_sdk_core_forward = 2131231352;
        public static int smaato_sdk_core_forward_disabled = 2131231353;
        public static int smaato_sdk_core_ic_browser_background_selector = 2131231354;
        public static int smaato_sdk_core_ic_browser_backward_selector = 2131231355;
        public static int smaato_sdk_core_ic_browser_forward_selector = 2131231356;
        public static int smaato_sdk_core_ic_browser_secure_connection = 2131231357;
        public static int smaato_sdk_core_lock = 2131231358;
        public static int smaato_sdk_core_open_in_browser = 2131231359;
        public static int smaato_sdk_core_progress_bar = 2131231360;
        public static int smaato_sdk_core_refresh = 2131231361;
        public static int smaato_sdk_core_video_progress_bar = 2131231362;
        public static int smaato_sdk_core_watermark = 2131231363;

        private drawable() {
        }
    }

    /**
     * The seven button and button-layout ids run consecutively, while progressBar, the progress
     * view id, tvHostname and webView each sit at separate, non-adjacent values.
     */
    public static final class ViewIds {
        public static int btnBackward = 2131361924;
        public static int btnClose = 2131361925;
        public static int btnForward = 2131361926;
        public static int btnLayoutBottom = 2131361927;
        public static int btnLayoutTop = 2131361928;
        public static int btnOpenExternal = 2131361929;
        public static int btnRefresh = 2131361930;
        public static int progressBar = 2131362441;
        public static int smaato_sdk_core_progress_view_id = 2131362486;
        public static int tvHostname = 2131362656;
        public static int webView = 2131362681;

        private ViewIds() {
        }
    }

    public static final class layout {
        public static int smaato_sdk_core_activity_internal_browser = 2131558626;

        private layout() {
        }
    }

    /**
     * Eight consecutive string ids: six content descriptions for the hostname view and the browser
     * buttons, then two further strings.
     */
    public static final class string {
        public static int smaato_sdk_core_browser_hostname_content_description = 2131886395;
        public static int smaato_sdk_core_btn_browser_backward_content_description = 2131886396;
        public static int smaato_sdk_core_btn_browser_close_content_description = 2131886397;
        public static int smaato_sdk_core_btn_browser_forward_content_description = 2131886398;
        public static int smaato_sdk_core_btn_browser_open_content_description = 2131886399;
        public static int smaato_sdk_core_btn_browser_refresh_content_description = 2131886400;
        public static int smaato_sdk_core_fullscreen_dimension = 2131886401;
        public static int smaato_sdk_core_no_external_browser_found = 2131886402;

        private string() {
        }
    }

    /**
     * Two consecutive style ids, one for the video progress bar and one for the browser progress
     * bar.
     */
    public static final class style {
        public static int smaato_sdk_core_VideoProgressBar = 2131952144;
        public static int smaato_sdk_core_browserProgressBar = 2131952145;

        private style() {
        }
    }

    /**
     * Private, so the outer class cannot be instantiated from outside; it holds no instance state
     * and only scopes the nested holders.
     */
    private ResourceIds() {
    }
}
