package io.bidmachine.media3.exoplayer;

public final class R {

  private R() {}

  public static final class attr {
    public static int alpha = 2130968630;
    public static int font = 2130968787;
    public static int fontProviderAuthority = 2130968789;
    public static int fontProviderCerts = 2130968790;
    public static int fontProviderFetchStrategy = 2130968792;
    public static int fontProviderFetchTimeout = 2130968793;
    public static int fontProviderPackage = 2130968794;
    public static int fontProviderQuery = 2130968795;
    public static int fontProviderSystemFontFamily = 2130968796;
    public static int fontStyle = 2130968797;
    public static int fontVariationSettings = 2130968798;
    public static int fontWeight = 2130968799;
    public static int lStar = 2130968830;
    public static int nestedScrollViewStyle = 2130968879;
    public static int queryPatterns = 2130968922;
    public static int shortcutMatchRequired = 2130968953;
    public static int ttcIndex = 2130969076;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099678;
    public static int androidx_core_secondary_text_default_material_light = 2131099679;
    public static int notification_action_color_filter = 2131099884;
    public static int notification_icon_bg_color = 2131099885;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165298;
    public static int compat_button_inset_vertical_material = 2131165299;
    public static int compat_button_padding_horizontal_material = 2131165300;
    public static int compat_button_padding_vertical_material = 2131165301;
    public static int compat_control_corner_material = 2131165302;
    public static int compat_notification_large_icon_max_height = 2131165303;
    public static int compat_notification_large_icon_max_width = 2131165304;
    public static int notification_action_icon_size = 2131165413;
    public static int notification_action_text_size = 2131165414;
    public static int notification_big_circle_margin = 2131165415;
    public static int notification_content_margin_start = 2131165416;
    public static int notification_large_icon_height = 2131165417;
    public static int notification_large_icon_width = 2131165418;
    public static int notification_main_column_padding_top = 2131165419;
    public static int notification_media_narrow_margin = 2131165420;
    public static int notification_right_icon_size = 2131165421;
    public static int notification_right_side_padding_top = 2131165422;
    public static int notification_small_icon_background_padding = 2131165423;
    public static int notification_small_icon_size_as_large = 2131165424;
    public static int notification_subtext_size = 2131165425;
    public static int notification_top_pad = 2131165426;
    public static int notification_top_pad_large_text = 2131165427;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231308;
    public static int notification_bg = 2131231309;
    public static int notification_bg_low = 2131231310;
    public static int notification_bg_low_normal = 2131231311;
    public static int notification_bg_low_pressed = 2131231312;
    public static int notification_bg_normal = 2131231313;
    public static int notification_bg_normal_pressed = 2131231314;
    public static int notification_icon_background = 2131231315;
    public static int notification_template_icon_bg = 2131231317;
    public static int notification_template_icon_low_bg = 2131231318;
    public static int notification_tile_bg = 2131231319;
    public static int notify_panel_notification_icon_bg = 2131231320;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361807;
    public static int accessibility_custom_action_0 = 2131361808;
    public static int accessibility_custom_action_1 = 2131361809;
    public static int accessibility_custom_action_10 = 2131361810;
    public static int accessibility_custom_action_11 = 2131361811;
    public static int accessibility_custom_action_12 = 2131361812;
    public static int accessibility_custom_action_13 = 2131361813;
    public static int accessibility_custom_action_14 = 2131361814;
    public static int accessibility_custom_action_15 = 2131361815;
    public static int accessibility_custom_action_16 = 2131361816;
    public static int accessibility_custom_action_17 = 2131361817;
    public static int accessibility_custom_action_18 = 2131361818;
    public static int accessibility_custom_action_19 = 2131361819;
    public static int accessibility_custom_action_2 = 2131361820;
    public static int accessibility_custom_action_20 = 2131361821;
    public static int accessibility_custom_action_21 = 2131361822;
    public static int accessibility_custom_action_22 = 2131361823;
    public static int accessibility_custom_action_23 = 2131361824;
    public static int accessibility_custom_action_24 = 2131361825;
    public static int accessibility_custom_action_25 = 2131361826;
    public static int accessibility_custom_action_26 = 2131361827;
    public static int accessibility_custom_action_27 = 2131361828;
    public static int accessibility_custom_action_28 = 2131361829;
    public static int accessibility_custom_action_29 = 2131361830;
    public static int accessibility_custom_action_3 = 2131361831;
    public static int accessibility_custom_action_30 = 2131361832;
    public static int accessibility_custom_action_31 = 2131361833;
    public static int accessibility_custom_action_4 = 2131361834;
    public static int accessibility_custom_action_5 = 2131361835;
    public static int accessibility_custom_action_6 = 2131361836;
    public static int accessibility_custom_action_7 = 2131361837;
    public static int accessibility_custom_action_8 = 2131361838;
    public static int accessibility_custom_action_9 = 2131361839;
    public static int action_container = 2131361848;
    public static int action_divider = 2131361850;
    public static int action_image = 2131361851;
    public static int action_text = 2131361858;
    public static int actions = 2131361859;
    public static int async = 2131361900;
    public static int blocking = 2131361910;
    public static int chronometer = 2131361958;
    public static int dialog_button = 2131362021;
    public static int forever = 2131362090;
    public static int icon = 2131362145;
    public static int icon_group = 2131362148;
    public static int info = 2131362155;
    public static int italic = 2131362163;
    public static int line1 = 2131362170;
    public static int line3 = 2131362171;
    public static int normal = 2131362394;
    public static int notification_background = 2131362395;
    public static int notification_main_column = 2131362396;
    public static int notification_main_column_container = 2131362397;
    public static int right_icon = 2131362455;
    public static int right_side = 2131362456;
    public static int tag_accessibility_actions = 2131362525;
    public static int tag_accessibility_clickable_spans = 2131362526;
    public static int tag_accessibility_heading = 2131362527;
    public static int tag_accessibility_pane_title = 2131362528;
    public static int tag_on_apply_window_listener = 2131362529;
    public static int tag_on_receive_content_listener = 2131362530;
    public static int tag_on_receive_content_mime_types = 2131362531;
    public static int tag_screen_reader_focusable = 2131362532;
    public static int tag_state_description = 2131362533;
    public static int tag_transition_group = 2131362534;
    public static int tag_unhandled_key_event_manager = 2131362535;
    public static int tag_unhandled_key_listeners = 2131362536;
    public static int tag_window_insets_animation_callback = 2131362537;
    public static int text = 2131362538;
    public static int text2 = 2131362539;
    public static int time = 2131362545;
    public static int title = 2131362547;
    public static int view_tree_lifecycle_owner = 2131362676;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427342;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558468;
    public static int notification_action = 2131558583;
    public static int notification_action_tombstone = 2131558584;
    public static int notification_template_custom_big = 2131558591;
    public static int notification_template_icon_group = 2131558592;
    public static int notification_template_part_chronometer = 2131558596;
    public static int notification_template_part_time = 2131558597;

    private layout() {}
  }

  public static final class string {
    public static int exo_download_completed = 2131886244;
    public static int exo_download_description = 2131886245;
    public static int exo_download_downloading = 2131886246;
    public static int exo_download_failed = 2131886247;
    public static int exo_download_notification_channel_name = 2131886248;
    public static int exo_download_paused = 2131886249;
    public static int exo_download_paused_for_network = 2131886250;
    public static int exo_download_paused_for_wifi = 2131886251;
    public static int exo_download_removing = 2131886252;
    public static int status_bar_notification_info_overflow = 2131886407;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131951958;
    public static int TextAppearance_Compat_Notification_Info = 2131951959;
    public static int TextAppearance_Compat_Notification_Line2 = 2131951961;
    public static int TextAppearance_Compat_Notification_Time = 2131951964;
    public static int TextAppearance_Compat_Notification_Title = 2131951966;
    public static int Widget_Compat_NotificationActionContainer = 2131952081;
    public static int Widget_Compat_NotificationActionText = 2131952082;

    private style() {}
  }

  public static final class styleable {
    public static int Capability_queryPatterns;
    public static int Capability_shortcutMatchRequired = 1;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int FontFamilyFont_android_font;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int GradientColorItem_android_color;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    public static int[] Capability = {2130968922, 2130968953};
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968630, 2130968830};
    public static int[] FontFamily = {2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
        2130968795, 2130968796};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968787, 2130968797,
        2130968798, 2130968799, 2130969076};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};

    private styleable() {}
  }
}
