package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130903077;
        public static final int adSizes = 2130903078;
        public static final int adUnitId = 2130903079;
        public static final int buttonSize = 2130903122;
        public static final int circleCrop = 2130903137;
        public static final int colorScheme = 2130903154;
        public static final int imageAspectRatio = 2130903262;
        public static final int imageAspectRatioAdjust = 2130903263;
        public static final int layoutManager = 2130903277;
        public static final int reverseLayout = 2130903392;
        public static final int scopeUris = 2130903394;
        public static final int spanCount = 2130903408;
        public static final int stackFromEnd = 2130903414;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034187;
        public static final int common_google_signin_btn_text_dark_default = 2131034188;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034189;
        public static final int common_google_signin_btn_text_dark_focused = 2131034190;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034191;
        public static final int common_google_signin_btn_text_light = 2131034192;
        public static final int common_google_signin_btn_text_light_default = 2131034193;
        public static final int common_google_signin_btn_text_light_disabled = 2131034194;
        public static final int common_google_signin_btn_text_light_focused = 2131034195;
        public static final int common_google_signin_btn_text_light_pressed = 2131034196;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100451;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131100452;
        public static final int item_touch_helper_swipe_escape_velocity = 2131100453;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165286;
        public static final int common_google_signin_btn_icon_dark = 2131165287;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165288;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165289;
        public static final int common_google_signin_btn_icon_light = 2131165292;
        public static final int common_google_signin_btn_icon_light_focused = 2131165293;
        public static final int common_google_signin_btn_icon_light_normal = 2131165294;
        public static final int common_google_signin_btn_text_dark = 2131165296;
        public static final int common_google_signin_btn_text_dark_focused = 2131165297;
        public static final int common_google_signin_btn_text_dark_normal = 2131165298;
        public static final int common_google_signin_btn_text_light = 2131165301;
        public static final int common_google_signin_btn_text_light_focused = 2131165302;
        public static final int common_google_signin_btn_text_light_normal = 2131165303;
    }

    public static final class id {
        public static final int adjust_height = 2131230770;
        public static final int adjust_width = 2131230771;
        public static final int auto = 2131230777;
        public static final int center = 2131230784;
        public static final int dark = 2131230799;
        public static final int icon_only = 2131230840;
        public static final int item_touch_helper_previous_elevation = 2131230878;
        public static final int light = 2131230881;
        public static final int none = 2131230903;
        public static final int normal = 2131230904;
        public static final int radio = 2131230917;
        public static final int standard = 2131230963;
        public static final int text = 2131230970;
        public static final int text2 = 2131230971;
        public static final int wide = 2131231001;
        public static final int wrap_content = 2131231004;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296263;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131492898;
        public static final int common_google_play_services_enable_text = 2131492899;
        public static final int common_google_play_services_enable_title = 2131492900;
        public static final int common_google_play_services_install_button = 2131492901;
        public static final int common_google_play_services_install_text = 2131492902;
        public static final int common_google_play_services_install_title = 2131492903;
        public static final int common_google_play_services_notification_ticker = 2131492905;
        public static final int common_google_play_services_unknown_issue = 2131492906;
        public static final int common_google_play_services_unsupported_text = 2131492907;
        public static final int common_google_play_services_update_button = 2131492908;
        public static final int common_google_play_services_update_text = 2131492909;
        public static final int common_google_play_services_update_title = 2131492910;
        public static final int common_google_play_services_updating_text = 2131492911;
        public static final int common_google_play_services_wear_update_text = 2131492912;
        public static final int common_open_on_phone = 2131492913;
        public static final int common_signin_button_text = 2131492914;
        public static final int common_signin_button_text_long = 2131492915;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131558737;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
