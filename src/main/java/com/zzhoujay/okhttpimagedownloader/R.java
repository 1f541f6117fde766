package com.zzhoujay.okhttpimagedownloader;

/**
 * 常量
 */

public final class R {
    private R(){}

    public static final class string {
        private string(){}

        /**
         * 应用名称
         */
        public static final int app_name = 2131755119;

        public static final int status_bar_notification_info_overflow = 2131756145;

    }


    public static final class layout {
        private layout(){}

        public static final int notification_action = 2131428832;

        public static final int notification_action_tombstone = 2131428833;

        public static final int notification_media_action = 2131428834;

        public static final int notification_media_cancel_action = 2131428835;

        public static final int notification_template_big_media = 2131428836;

        public static final int notification_template_big_media_custom = 2131428837;

        public static final int notification_template_big_media_narrow = 2131428838;

        public static final int notification_template_big_media_narrow_custom = 2131428839;

        public static final int notification_template_custom_big = 2131428840;

        public static final int notification_template_icon_group = 2131428841;

        public static final int notification_template_lines_media = 2131428842;

        public static final int notification_template_media = 2131428843;

        public static final int notification_template_media_custom = 2131428844;

        public static final int notification_template_part_chronometer = 2131428845;

        public static final int notification_template_part_time = 2131428846;

    }

    public static final class integer {
        private integer(){}

        public static final int cancel_button_image_alpha=2131361797;

        public static final int status_bar_notification_info_maxnum = 2131361820;

    }

    public static final class id {
        private id(){}

        public static final int action0 = 2131296442;

        public static final int action_container = 2131296450;

        public static final int action_divider = 2131296452;

        public static final int action_image = 2131296453;

        public static final int action_text = 2131296459;

        public static final int actions = 2131296461;

        public static final int async = 2131296527;

        public static final int blocking = 2131296542;

        public static final int cancel_action = 2131296624;

        public static final int chronometer = 2131296666;

        public static final int end_padder = 2131296930;

        public static final int forever = 2131297071;

        public static final int icon = 2131297151;

        public static final int icon_group = 2131297152;

        public static final int info = 2131297375;

        public static final int italic = 2131297381;

        public static final int line1 = 2131297878;

        public static final int line3 = 2131297879;

        public static final int media_actions = 2131298496;

        public static final int normal = 2131298555;

        public static final int notification_background = 2131298556;

        public static final int notification_main_column = 2131298557;

        public static final int notification_main_column_container = 2131298558;

        public static final int right_icon = 2131299028;

        public static final int right_side = 2131299029;

        public static final int status_bar_latest_event_content = 2131299293;

        public static final int text = 2131299344;

        public static final int text2 = 2131299345;

        public static final int time = 2131299708;

        public static final int title = 2131299710;

        public static final int zhou_default_image_tag_id = 2131301404;

    }

    public static final class drawable {
        private drawable(){}

        public static final int notification_action_background = 2131232258;

        public static final int notification_bg = 2131232259;

        public static final int notification_bg_low = 2131232260;

        public static final int notification_bg_low_normal = 2131232261;

        public static final int notification_bg_low_pressed = 2131232262;

        public static final int notification_bg_normal = 2131232263;

        public static final int notification_bg_normal_pressed = 2131232264;

        public static final int notification_icon_background = 2131232265;

        public static final int notification_template_icon_bg = 2131232266;

        public static final int notification_template_icon_low_bg = 2131232267;

        public static final int notification_tile_bg = 2131232268;

        public static final int notify_panel_notification_icon_bg = 2131232269;

    }

    public static final class dimen {
        private dimen(){}

        public static final int compat_button_inset_horizontal_material = 2131165285;

        public static final int compat_button_inset_vertical_material = 2131165286;

        public static final int compat_button_padding_horizontal_material = 2131165287;

        public static final int compat_button_padding_vertical_material = 2131165288;

        public static final int compat_control_corner_material = 2131165289;

        public static final int notification_action_icon_size = 2131165382;

        public static final int notification_action_text_size = 2131165383;

        public static final int notification_big_circle_margin = 2131165384;

        public static final int notification_content_margin_start = 2131165385;

        public static final int notification_large_icon_height = 2131165386;

        public static final int notification_large_icon_width = 2131165387;

        public static final int notification_main_column_padding_top = 2131165388;

        public static final int notification_media_narrow_margin = 2131165389;

        public static final int notification_right_icon_size = 2131165390;

        public static final int notification_right_side_padding_top = 2131165391;

        public static final int notification_small_icon_background_padding = 2131165392;

        public static final int notification_small_icon_size_as_large = 2131165393;

        public static final int notification_subtext_size = 2131165394;

        public static final int notification_top_pad = 2131165395;

        public static final int notification_top_pad_large_text = 2131165396;

    }

    public static final class color {
        private color(){}

        public static final int notification_action_color_filter = 2131100192;

        public static final int notification_icon_bg_color = 2131100193;

        public static final int notification_material_background_media_default_color = 2131100194;

        public static final int primary_text_default_material_dark = 2131100228;

        public static final int ripple_material_light = 2131100320;

        public static final int secondary_text_default_material_dark = 2131100334;

        public static final int secondary_text_default_material_light = 2131100335;

    }

    public static final class bool {
        private bool(){}

        public static final int abc_action_bar_embed_tabs = 2131034112;

    }

    public static final class styleable {
        private styleable(){}

        public static final int[] FontFamily = { 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952 };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968945, 2130968953, 2130968954 };

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_font = 3;

        public static final int FontFamilyFont_fontStyle = 4;

        public static final int FontFamilyFont_fontWeight = 5;

    }

    public static final class style {
        private style(){}

        public static final int TextAppearance_Compat_Notification = 2131820871;

        public static final int TextAppearance_Compat_Notification_Info = 2131820872;

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820873;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820874;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820875;

        public static final int TextAppearance_Compat_Notification_Media = 2131820876;

        public static final int TextAppearance_Compat_Notification_Time = 2131820877;

        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820878;

        public static final int TextAppearance_Compat_Notification_Title = 2131820879;

        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820880;

        public static final int Widget_Compat_NotificationActionContainer = 2131821000;

        public static final int Widget_Compat_NotificationActionText = 2131821001;

    }

    public static final class attr {
        private attr(){}

        public static final int font = 2130968945;

        public static final int fontProviderAuthority = 2130968947;

        public static final int fontProviderCerts = 2130968948;

        public static final int fontProviderFetchStrategy = 2130968949;

        public static final int fontProviderFetchTimeout = 2130968950;

        public static final int fontProviderPackage = 2130968951;

        public static final int fontProviderQuery = 2130968952;

        public static final int fontStyle = 2130968953;

        public static final int fontWeight = 2130968954;

    }

}
