package com.hjq.logcat;

public final class R {

    private R() { }

    public static final class color {

        private color() { }

        public static final int logcat_item_background_color = 2131099852;

        public static final int logcat_level_debug_color = 2131099853;

        public static final int logcat_level_error_color = 2131099854;

        public static final int logcat_level_info_color = 2131099855;

        public static final int logcat_level_other_color = 2131099856;

        public static final int logcat_level_verbose_color = 2131099857;

        public static final int logcat_level_warn_color = 2131099858;

        public static final int logcat_scrollbar_thumb_color = 2131099859;

        public static final int logcat_window_background_color = 2131099860;
    }

    public static final class drawable {

        private drawable() { }

        public static final int haohao = 2131230954;

        public static final int logcat_bg_log_check = 2131231015;

        public static final int logcat_bg_log_frame = 2131231016;

        public static final int logcat_bg_log_roll = 2131231017;

        public static final int logcat_bg_window_toast = 2131231018;

        public static final int logcat_floating_normal = 2131231019;

        public static final int logcat_floating_pressed = 2131231020;

        public static final int logcat_ic_arrows_down = 2131231021;

        public static final int logcat_ic_arrows_up = 2131231022;

        public static final int logcat_ic_clear = 2131231023;

        public static final int logcat_ic_close = 2131231024;

        public static final int logcat_ic_delete = 2131231025;

        public static final int logcat_ic_down = 2131231026;

        public static final int logcat_ic_empty = 2131231027;

        public static final int logcat_ic_filter = 2131231028;

        public static final int logcat_ic_play = 2131231029;

        public static final int logcat_ic_save = 2131231030;

        public static final int logcat_ic_search = 2131231031;

        public static final int logcat_ic_stop = 2131231032;

        public static final int logcat_ic_warning = 2131231033;

        public static final int logcat_selector_floating = 2131231034;
    }

    public static final class id {

        private id() { }

        public static final int et_log_search = 2131362129;

        public static final int fl_choose_root = 2131362153;

        public static final int ib_log_down = 2131362209;

        public static final int iv_log_clean = 2131362261;

        public static final int iv_log_close = 2131362262;

        public static final int iv_log_empty = 2131362263;

        public static final int iv_log_expand = 2131362264;

        public static final int iv_log_save = 2131362265;

        public static final int iv_log_switch = 2131362266;

        public static final int lv_choose_list = 2131362339;

        public static final int lv_log_list = 2131362341;

        public static final int tv_choose_content = 2131363048;

        public static final int tv_log_content = 2131363064;

        public static final int tv_log_index = 2131363065;

        public static final int tv_log_level = 2131363066;

        public static final int v_choose_line = 2131363109;

        public static final int v_log_line = 2131363111;

        public static final int ll_log_root = 2131362323;
    }

    public static final class layout {

        private layout() { }

        public static final int logcat_item_choose = 2131558676;

        public static final int logcat_item_logcat = 2131558677;

        public static final int logcat_window_choose = 2131558678;

        public static final int logcat_window_logcat = 2131558679;

        public static final int logcat_window_toast = 2131558680;
    }

    public static final class string {

        private string() { }

        public static final int logcat_capture = 2131886223;

        public static final int logcat_capture_pause = 2131886224;

        public static final int logcat_close = 2131886225;

        public static final int logcat_copy_fail = 2131886226;

        public static final int logcat_copy_succeed = 2131886227;

        public static final int logcat_empty = 2131886228;

        public static final int logcat_launch_error = 2131886229;

        public static final int logcat_level = 2131886230;

        public static final int logcat_options_copy = 2131886231;

        public static final int logcat_options_delete = 2131886232;

        public static final int logcat_options_share = 2131886233;

        public static final int logcat_options_shield = 2131886234;

        public static final int logcat_read_config_fail = 2131886235;

        public static final int logcat_save = 2131886236;

        public static final int logcat_save_fail = 2131886237;

        public static final int logcat_save_succeed = 2131886238;

        public static final int logcat_search_hint = 2131886239;

        public static final int logcat_shield_fail = 2131886240;

        public static final int logcat_shield_succeed = 2131886241;
    }
}
