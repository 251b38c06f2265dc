package com.obrorex.daijiaxs;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into every class that reads it. A changed value reaches those
 * classes only when they are recompiled as well.
 */
public final class R2 {
    /**
     * Values here run from 1583 to 1606, one per name, and stay clear of the anim and array ranges
     * below. Two constants with the same value used as case labels in one switch would not
     * compile.
     */
    public static final class attr {
        public static final int wshAccentColor = 1583;
        public static final int wshPrimaryColor = 1584;
        public static final int wshShadowColor = 1585;
        public static final int wshShadowRadius = 1586;
        public static final int yearSelectedStyle = 1587;
        public static final int yearStyle = 1588;
        public static final int yearTodayStyle = 1589;
        public static final int year_view = 1590;
        public static final int year_view_background = 1591;
        public static final int year_view_current_day_text_color = 1592;
        public static final int year_view_day_text_color = 1593;
        public static final int year_view_day_text_size = 1594;
        public static final int year_view_month_height = 1595;
        public static final int year_view_month_margin_bottom = 1596;
        public static final int year_view_month_margin_top = 1597;
        public static final int year_view_month_text_color = 1598;
        public static final int year_view_month_text_size = 1599;
        public static final int year_view_padding = 1600;
        public static final int year_view_scheme_color = 1601;
        public static final int year_view_scrollable = 1602;
        public static final int year_view_select_text_color = 1603;
        public static final int year_view_week_height = 1604;
        public static final int year_view_week_text_color = 1605;
        public static final int year_view_week_text_size = 1606;
    }

    /**
     * Values run from 1 to 73 in alphabetical order of name, with no gaps, and the array class
     * continues at 74.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_bottom_in = 13;
        public static final int anim_bottom_out = 14;
        public static final int anim_center_in = 15;
        public static final int anim_center_out = 16;
        public static final int anim_fade_in = 17;
        public static final int anim_fade_out = 18;
        public static final int anim_left_in = 19;
        public static final int anim_left_out = 20;
        public static final int anim_right_in = 21;
        public static final int anim_right_out = 22;
        public static final int anim_top_in = 23;
        public static final int anim_top_out = 24;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 25;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 26;
        public static final int btn_checkbox_to_checked_icon_null_animation = 27;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 28;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 29;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 30;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 31;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 32;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 33;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 34;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 35;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 36;
        public static final int cycle = 37;
        public static final int design_bottom_sheet_slide_in = 38;
        public static final int design_bottom_sheet_slide_out = 39;
        public static final int design_snackbar_in = 40;
        public static final int design_snackbar_out = 41;
        public static final int dialog_close_anim = 42;
        public static final int dialog_enter = 43;
        public static final int dialog_exit = 44;
        public static final int dialog_in_anim = 45;
        public static final int dialog_open_anim = 46;
        public static final int dialog_out_anim = 47;
        public static final int dialog_scale_enter = 48;
        public static final int dialog_scale_exit = 49;
        public static final int h_fragment_enter = 50;
        public static final int h_fragment_exit = 51;
        public static final int h_fragment_pop_enter = 52;
        public static final int h_fragment_pop_exit = 53;
        public static final int mtrl_bottom_sheet_slide_in = 54;
        public static final int mtrl_bottom_sheet_slide_out = 55;
        public static final int mtrl_card_lowers_interpolator = 56;
        public static final int no_anim = 57;
        public static final int pickerview_dialog_scale_in = 58;
        public static final int pickerview_dialog_scale_out = 59;
        public static final int pickerview_slide_in_bottom = 60;
        public static final int pickerview_slide_out_bottom = 61;
        public static final int pop_exit_no_anim = 62;
        public static final int push_up_in = 63;
        public static final int push_up_out = 64;
        public static final int rotate_animation = 65;
        public static final int ucrop_loader_circle_path = 66;
        public static final int ucrop_loader_circle_scale = 67;
        public static final int v_fragment_enter = 68;
        public static final int v_fragment_exit = 69;
        public static final int v_fragment_pop_enter = 70;
        public static final int v_fragment_pop_exit = 71;
        public static final int zoomin = 72;
        public static final int zoomout = 73;
    }

    /**
     * Starts at 74, where anim stops, and ends at 86. Between them, the two classes use each
     * number from 1 to 86 exactly once.
     */
    public static final class array {
        public static final int branch_integer_array = 74;
        public static final int branch_string_array = 75;
        public static final int lunar_first_of_month = 76;
        public static final int lunar_str = 77;
        public static final int month_string_array = 78;
        public static final int solar_festival = 79;
        public static final int solar_term = 80;
        public static final int special_festivals = 81;
        public static final int tradition_festival = 82;
        public static final int trunk_integer_array = 83;
        public static final int trunk_string_array = 84;
        public static final int week_string_array = 85;
        public static final int year_view_week_string_array = 86;
    }
}
