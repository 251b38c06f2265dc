package com.obrorex.daijiaxs;

/**
 * Every field here is a static final int with a constant initializer, so the Java compiler copies
 * the number into each class that reads it instead of looking it up at run time. A class compiled
 * against an old value keeps that old value until it is itself recompiled. Changing any number
 * here therefore means rebuilding every class that uses it.
 */
public final class R2 {

    /**
     * This group holds ten entries, numbered 2001 through 2010 in steps of one.
     */
    public static final class dimen {
        /**
         * This is the lowest value in the file. The next entry,
         * abc_action_bar_content_inset_material, is one higher at 2002.
         */
        public static final int ToolbarHeight = 2001;
        public static final int abc_action_bar_content_inset_material = 2002;
        public static final int abc_action_bar_content_inset_with_nav = 2003;
        public static final int abc_action_bar_default_height_material = 2004;
        public static final int abc_action_bar_default_padding_end_material = 2005;
        public static final int abc_action_bar_default_padding_start_material = 2006;
        public static final int abc_action_bar_elevation_material = 2007;
        public static final int abc_action_bar_icon_vertical_padding_material = 2008;
        public static final int abc_action_bar_overflow_padding_end_material = 2009;
        /**
         * This is the highest dimen value. The drawable block starts at 3375, so 2011 through 3374
         * belong to neither group here. Any number in 2001 to 2010 can only be a dimen.
         */
        public static final int abc_action_bar_overflow_padding_start_material = 2010;
    }

    /**
     * This group holds 428 entries, 3375 through 3802 inclusive (3802 - 3375 + 1 = 428). They
     * appear one per line with no gaps, in ascending character order of name.
     */
    public static final class drawable {
        /**
         * The underscore (code 95) sorts before lowercase letters (a is 97). That is why the
         * _xpopup_ names come first and take the lowest drawable values, ahead of every abc_ name.
         */
        public static final int _xpopup_loading_bg = 3375;
        public static final int _xpopup_round3_bg = 3376;
        public static final int _xpopup_round3_dark_bg = 3377;
        public static final int _xpopup_round3_top_bg = 3378;
        public static final int _xpopup_round3_top_dark_bg = 3379;
        public static final int _xpopup_shadow = 3380;
        public static final int abc_ab_share_pack_mtrl_alpha = 3381;
        public static final int abc_action_bar_item_background_material = 3382;
        public static final int abc_btn_borderless_material = 3383;
        public static final int abc_btn_check_material = 3384;
        public static final int abc_btn_check_material_anim = 3385;
        public static final int abc_btn_check_to_on_mtrl_000 = 3386;
        public static final int abc_btn_check_to_on_mtrl_015 = 3387;
        public static final int abc_btn_colored_material = 3388;
        public static final int abc_btn_default_mtrl_shape = 3389;
        public static final int abc_btn_radio_material = 3390;
        public static final int abc_btn_radio_material_anim = 3391;
        public static final int abc_btn_radio_to_on_mtrl_000 = 3392;
        public static final int abc_btn_radio_to_on_mtrl_015 = 3393;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 3394;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 3395;
        public static final int abc_cab_background_internal_bg = 3396;
        public static final int abc_cab_background_top_material = 3397;
        public static final int abc_cab_background_top_mtrl_alpha = 3398;
        public static final int abc_control_background_material = 3399;
        public static final int abc_dialog_material_background = 3400;
        public static final int abc_edit_text_material = 3401;
        public static final int abc_ic_ab_back_material = 3402;
        public static final int abc_ic_arrow_drop_right_black_24dp = 3403;
        public static final int abc_ic_clear_material = 3404;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 3405;
        public static final int abc_ic_go_search_api_material = 3406;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3407;
        public static final int abc_ic_menu_cut_mtrl_alpha = 3408;
        public static final int abc_ic_menu_overflow_material = 3409;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3410;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 3411;
        public static final int abc_ic_menu_share_mtrl_alpha = 3412;
        public static final int abc_ic_search_api_material = 3413;
        public static final int abc_ic_star_black_16dp = 3414;
        public static final int abc_ic_star_black_36dp = 3415;
        public static final int abc_ic_star_black_48dp = 3416;
        public static final int abc_ic_star_half_black_16dp = 3417;
        public static final int abc_ic_star_half_black_36dp = 3418;
        public static final int abc_ic_star_half_black_48dp = 3419;
        public static final int abc_ic_voice_search_api_material = 3420;
        public static final int abc_item_background_holo_dark = 3421;
        public static final int abc_item_background_holo_light = 3422;
        public static final int abc_list_divider_material = 3423;
        public static final int abc_list_divider_mtrl_alpha = 3424;
        public static final int abc_list_focused_holo = 3425;
        public static final int abc_list_longpressed_holo = 3426;
        public static final int abc_list_pressed_holo_dark = 3427;
        public static final int abc_list_pressed_holo_light = 3428;
        public static final int abc_list_selector_background_transition_holo_dark = 3429;
        public static final int abc_list_selector_background_transition_holo_light = 3430;
        public static final int abc_list_selector_disabled_holo_dark = 3431;
        public static final int abc_list_selector_disabled_holo_light = 3432;
        public static final int abc_list_selector_holo_dark = 3433;
        public static final int abc_list_selector_holo_light = 3434;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 3435;
        public static final int abc_popup_background_mtrl_mult = 3436;
        public static final int abc_ratingbar_indicator_material = 3437;
        public static final int abc_ratingbar_material = 3438;
        public static final int abc_ratingbar_small_material = 3439;
        public static final int abc_scrubber_control_off_mtrl_alpha = 3440;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3441;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3442;
        public static final int abc_scrubber_primary_mtrl_alpha = 3443;
        public static final int abc_scrubber_track_mtrl_alpha = 3444;
        public static final int abc_seekbar_thumb_material = 3445;
        public static final int abc_seekbar_tick_mark_material = 3446;
        public static final int abc_seekbar_track_material = 3447;
        public static final int abc_spinner_mtrl_am_alpha = 3448;
        public static final int abc_spinner_textfield_background_material = 3449;
        public static final int abc_switch_thumb_material = 3450;
        public static final int abc_switch_track_mtrl_alpha = 3451;
        public static final int abc_tab_indicator_material = 3452;
        public static final int abc_tab_indicator_mtrl_alpha = 3453;
        public static final int abc_text_cursor_material = 3454;
        public static final int abc_text_select_handle_left_mtrl_dark = 3455;
        public static final int abc_text_select_handle_left_mtrl_light = 3456;
        public static final int abc_text_select_handle_middle_mtrl_dark = 3457;
        public static final int abc_text_select_handle_middle_mtrl_light = 3458;
        public static final int abc_text_select_handle_right_mtrl_dark = 3459;
        public static final int abc_text_select_handle_right_mtrl_light = 3460;
        public static final int abc_textfield_activated_mtrl_alpha = 3461;
        public static final int abc_textfield_default_mtrl_alpha = 3462;
        public static final int abc_textfield_search_activated_mtrl_alpha = 3463;
        public static final int abc_textfield_search_default_mtrl_alpha = 3464;
        public static final int abc_textfield_search_material = 3465;
        public static final int abc_vector_test = 3466;
        public static final int action_sheet_bottom = 3467;
        public static final int action_sheet_bottom_normal = 3468;
        public static final int action_sheet_bottom_pressed = 3469;
        public static final int action_sheet_edge = 3470;
        public static final int action_sheet_middle = 3471;
        public static final int action_sheet_middle_normal = 3472;
        public static final int action_sheet_middle_pressed = 3473;
        public static final int action_sheet_single = 3474;
        public static final int action_sheet_single_normal = 3475;
        public static final int action_sheet_single_pressed = 3476;
        public static final int action_sheet_top = 3477;
        public static final int action_sheet_top_normal = 3478;
        public static final int action_sheet_top_pressed = 3479;
        public static final int album_abc_spinner_white = 3480;
        public static final int album_ic_add_photo_white = 3481;
        public static final int album_ic_back_white = 3482;
        public static final int album_ic_done_white = 3483;
        public static final int album_ic_eye_white = 3484;
        public static final int album_ic_image_camera_white = 3485;
        public static final int album_ic_video_camera_white = 3486;
        public static final int album_tag_video_white = 3487;
        public static final int amap_bus = 3488;
        public static final int amap_car = 3489;
        public static final int amap_end = 3490;
        public static final int amap_man = 3491;
        public static final int amap_ride = 3492;
        public static final int amap_start = 3493;
        public static final int amap_through = 3494;
        public static final int avd_hide_password = 3495;
        public static final int avd_show_password = 3496;
        public static final int banjiao_baibot = 3497;
        public static final int banjiao_dangqian = 3498;
        public static final int banjiao_detail_12 = 3499;
        public static final int banjiao_hg = 3500;
        public static final int banjiao_hxm = 3501;
        public static final int banjiao_jfdh = 3502;
        public static final int banjiao_lantop = 3503;
        public static final int banjiao_shoukuan_12 = 3504;
        public static final int banjiao_tc = 3505;
        public static final int banjiao_tg = 3506;
        public static final int banjiao_tixian = 3507;
        public static final int banjiao_white_12 = 3508;
        public static final int baoxiao = 3509;
        public static final int baoxiaobohui = 3510;
        public static final int bar_arrows_left_black = 3511;
        public static final int bar_arrows_left_white = 3512;
        public static final int bg_circle_white = 3513;
        public static final int bg_flag_radius_white = 3514;
        public static final int biankuang = 3515;
        public static final int bk1 = 3516;
        public static final int bk2 = 3517;
        public static final int bk_logincity = 3518;
        public static final int bk_ts3 = 3519;
        public static final int bkck = 3520;
        public static final int bkdi = 3521;
        public static final int bknei = 3522;
        public static final int bktos = 3523;
        public static final int bktrans = 3524;
        public static final int bkwai = 3525;
        public static final int bkwpdwc = 3526;
        public static final int brvah_sample_footer_loading = 3527;
        public static final int brvah_sample_footer_loading_progress = 3528;
        public static final int btn_checkbox_checked_mtrl = 3529;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3530;
        public static final int btn_checkbox_unchecked_mtrl = 3531;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3532;
        public static final int btn_radio_off_mtrl = 3533;
        public static final int btn_radio_off_to_on_mtrl_animation = 3534;
        public static final int btn_radio_on_mtrl = 3535;
        public static final int btn_radio_on_to_off_mtrl_animation = 3536;
        public static final int check = 3537;
        public static final int cheng2 = 3538;
        public static final int chengsehuakuai = 3539;
        public static final int component_anims_progress = 3540;
        public static final int component_bg_a0191919_corners_8 = 3541;
        public static final int component_ic_back = 3542;
        public static final int component_ic_back_sel = 3543;
        public static final int component_ic_camera = 3544;
        public static final int component_ic_clean = 3545;
        public static final int component_ic_data_fail = 3546;
        public static final int component_ic_launcher = 3547;
        public static final int component_ic_load_more_fail = 3548;
        public static final int component_ic_menu = 3549;
        public static final int component_ic_menu_sel = 3550;
        public static final int component_ic_nine_grid_add = 3551;
        public static final int component_ic_nine_grid_delete = 3552;
        public static final int component_ic_no_data = 3553;
        /**
         * The eight component_ic_progress_loading_64_ entries happen to be consecutive, 3554 to
         * 3561. This holds because their single-digit suffixes sort the same as text and as
         * numbers. The dirN entries further down show that this adjacency stops holding once a
         * suffix reaches two digits.
         */
        public static final int component_ic_progress_loading_64_1 = 3554;
        public static final int component_ic_progress_loading_64_2 = 3555;
        public static final int component_ic_progress_loading_64_3 = 3556;
        public static final int component_ic_progress_loading_64_4 = 3557;
        public static final int component_ic_progress_loading_64_5 = 3558;
        public static final int component_ic_progress_loading_64_6 = 3559;
        public static final int component_ic_progress_loading_64_7 = 3560;
        public static final int component_ic_progress_loading_64_8 = 3561;
        public static final int component_ic_search = 3562;
        public static final int component_ic_take_photo_cancel = 3563;
        public static final int component_ic_take_photo_confirm = 3564;
        public static final int component_selector_btn_back = 3565;
        public static final int component_selector_btn_menu = 3566;
        public static final int cv_bg_material = 3567;
        public static final int design_bottom_navigation_item_background = 3568;
        public static final int design_fab_background = 3569;
        public static final int design_ic_visibility = 3570;
        public static final int design_ic_visibility_off = 3571;
        public static final int design_password_eye = 3572;
        public static final int design_snackbar_background = 3573;
        public static final int di = 3574;
        public static final int di1 = 3575;
        public static final int dialog_loading_wei_bo = 3576;
        public static final int dialog_loading_wei_xin = 3577;
        public static final int dinull = 3578;
        /**
         * Ordering compares names character by character, not by numeric value. As a result dir10
         * through dir16 (3580 to 3586) sit between dir1 (3579) and dir2 (3587). Code that steps
         * from one dirN to the next by adding one gets the wrong constant: dir1 + 1 is 3580, which
         * is dir10, not dir2.
         */
        public static final int dir1 = 3579;
        public static final int dir10 = 3580;
        public static final int dir11 = 3581;
        public static final int dir12 = 3582;
        public static final int dir13 = 3583;
        public static final int dir14 = 3584;
        public static final int dir15 = 3585;
        public static final int dir16 = 3586;
        public static final int dir2 = 3587;
        public static final int dir3 = 3588;
        public static final int dir4 = 3589;
        public static final int dir5 = 3590;
        public static final int dir6 = 3591;
        public static final int dir7 = 3592;
        public static final int dir8 = 3593;
        public static final int dir9 = 3594;
        /**
         * dir_end follows dir9 because the underscore (95) sorts after the digit 9 (57). dir_end,
         * dir_start and dir_station therefore take 3595 to 3597, after all sixteen numbered
         * entries.
         */
        public static final int dir_end = 3595;
        public static final int dir_start = 3596;
        public static final int dir_station = 3597;
        public static final int fragmentation_help = 3598;
        public static final int fragmentation_ic_expandable = 3599;
        public static final int fragmentation_ic_right = 3600;
        public static final int fragmentation_ic_stack = 3601;
        public static final int gray_round_bg = 3602;
        public static final int haohao = 3603;
        public static final int huakuai = 3604;
        public static final int huang1 = 3605;
        public static final int huang2 = 3606;
        public static final int hui = 3607;
        public static final int hui1 = 3608;
        public static final int ic_arrow_drop_down_white_24dp = 3609;
        public static final int ic_camera = 3610;
        public static final int ic_check_white_18dp = 3611;
        public static final int ic_cross = 3612;
        public static final int ic_empty_dracula = 3613;
        public static final int ic_empty_zhihu = 3614;
        public static final int ic_flash_auto = 3615;
        public static final int ic_flash_off = 3616;
        public static final int ic_flash_on = 3617;
        public static final int ic_gif = 3618;
        public static final int ic_launcher = 3619;
        public static final int ic_launcher_background = 3620;
        public static final int ic_launcher_round = 3621;
        public static final int ic_logo = 3622;
        public static final int ic_mtrl_checked_circle = 3623;
        public static final int ic_mtrl_chip_checked_black = 3624;
        public static final int ic_mtrl_chip_checked_circle = 3625;
        public static final int ic_mtrl_chip_close_circle = 3626;
        public static final int ic_photo = 3627;
        public static final int ic_photo_camera_white_24dp = 3628;
        public static final int ic_play_circle_outline_white_48dp = 3629;
        public static final int ic_preview_radio_off = 3630;
        public static final int ic_preview_radio_on = 3631;
        public static final int icon_pause = 3632;
        public static final int icon_start_record = 3633;
        public static final int icon_stop_record = 3634;
        public static final int img_loading_we_chat = 3635;
        public static final int img_loading_wei_bo = 3636;
        public static final int jianbian = 3637;
        public static final int jianbian110 = 3638;
        public static final int jianbian122 = 3639;
        public static final int jianbian866 = 3640;
        public static final int jianbian900 = 3641;
        public static final int jianbianbai = 3642;
        public static final int jianbianbaihui = 3643;
        public static final int jianbiancheng = 3644;
        public static final int jianbianchenghuakuai = 3645;
        public static final int jianbiandaoda = 3646;
        public static final int jianbianend = 3647;
        public static final int jianbianlan2 = 3648;
        public static final int jianbianlogin = 3649;
        public static final int jianbiansave = 3650;
        public static final int jianbianshangban = 3651;
        public static final int jianbianstart = 3652;
        public static final int jianbianxiaban = 3653;
        public static final int jianbianxiaodui = 3654;
        public static final int jusehuakuai = 3655;
        public static final int lan = 3656;
        public static final int lan1 = 3657;
        public static final int lan2 = 3658;
        public static final int lansehuakuai = 3659;
        public static final int laokehu = 3660;
        public static final int load = 3661;
        public static final int load1 = 3662;
        public static final int loading_bg = 3663;
        public static final int logcat_bg_log_check = 3664;
        public static final int logcat_bg_log_frame = 3665;
        public static final int logcat_bg_log_roll = 3666;
        public static final int logcat_bg_window_toast = 3667;
        public static final int logcat_floating_normal = 3668;
        public static final int logcat_floating_pressed = 3669;
        public static final int logcat_ic_arrows_down = 3670;
        public static final int logcat_ic_arrows_up = 3671;
        public static final int logcat_ic_clear = 3672;
        public static final int logcat_ic_close = 3673;
        public static final int logcat_ic_delete = 3674;
        public static final int logcat_ic_down = 3675;
        public static final int logcat_ic_empty = 3676;
        public static final int logcat_ic_filter = 3677;
        public static final int logcat_ic_play = 3678;
        public static final int logcat_ic_save = 3679;
        public static final int logcat_ic_search = 3680;
        public static final int logcat_ic_stop = 3681;
        public static final int logcat_ic_warning = 3682;
        public static final int logcat_selector_floating = 3683;
        public static final int loginphone = 3684;
        public static final int loginwxz = 3685;
        public static final int loginxz = 3686;
        public static final int loginyzm = 3687;
        public static final int material_ic_calendar_black_24dp = 3688;
        public static final int material_ic_clear_black_24dp = 3689;
        public static final int material_ic_edit_black_24dp = 3690;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 3691;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 3692;
        public static final int material_ic_menu_arrow_down_black_24dp = 3693;
        public static final int material_ic_menu_arrow_up_black_24dp = 3694;
        public static final int mn_dialog_view_bg = 3695;
        public static final int mtrl_dialog_background = 3696;
        public static final int mtrl_dropdown_arrow = 3697;
        public static final int mtrl_ic_arrow_drop_down = 3698;
        public static final int mtrl_ic_arrow_drop_up = 3699;
        public static final int mtrl_ic_cancel = 3700;
        public static final int mtrl_ic_error = 3701;
        public static final int mtrl_popupmenu_background = 3702;
        public static final int mtrl_popupmenu_background_dark = 3703;
        public static final int mtrl_tabs_default_indicator = 3704;
        public static final int navigation_empty_icon = 3705;
        public static final int notification_action_background = 3706;
        public static final int notification_bg = 3707;
        public static final int notification_bg_low = 3708;
        public static final int notification_bg_low_normal = 3709;
        public static final int notification_bg_low_pressed = 3710;
        public static final int notification_bg_normal = 3711;
        public static final int notification_bg_normal_pressed = 3712;
        public static final int notification_icon_background = 3713;
        public static final int notification_template_icon_bg = 3714;
        public static final int notification_template_icon_low_bg = 3715;
        public static final int notification_tile_bg = 3716;
        public static final int notify_panel_notification_icon_bg = 3717;
        public static final int qianbao = 3718;
        public static final int qq_back = 3719;
        public static final int quanjiao_detail_12 = 3720;
        public static final int selector_pickerview_btn = 3721;
        public static final int shape_flag_notification_btn = 3722;
        public static final int shape_white_5 = 3723;
        public static final int share_img_bg = 3724;
        public static final int switch_custom_thumb_off = 3725;
        public static final int switch_custom_thumb_on = 3726;
        public static final int switch_custom_thumb_selector = 3727;
        public static final int switch_custom_track_off = 3728;
        public static final int switch_custom_track_on = 3729;
        public static final int switch_custom_track_selector = 3730;
        public static final int switch_text_selector = 3731;
        public static final int test_custom_background = 3732;
        public static final int tooltip_frame_dark = 3733;
        public static final int tooltip_frame_light = 3734;
        public static final int touminghuakuai = 3735;
        public static final int ucrop_ic_angle = 3736;
        public static final int ucrop_ic_crop = 3737;
        public static final int ucrop_ic_cross = 3738;
        public static final int ucrop_ic_done = 3739;
        public static final int ucrop_ic_next = 3740;
        public static final int ucrop_ic_reset = 3741;
        public static final int ucrop_ic_rotate = 3742;
        public static final int ucrop_ic_scale = 3743;
        public static final int ucrop_shadow_upside = 3744;
        public static final int ucrop_vector_ic_crop = 3745;
        public static final int ucrop_vector_loader = 3746;
        public static final int ucrop_vector_loader_animated = 3747;
        public static final int vip_bg = 3748;
        public static final int weixin = 3749;
        public static final int xinkehu = 3750;
        public static final int youbian = 3751;
        public static final int youjiantou = 3752;
        public static final int yuan = 3753;
        public static final int yuanguize = 3754;
        public static final int yuanhuan = 3755;
        public static final int yuanjiao = 3756;
        public static final int yuanjiao_5 = 3757;
        public static final int yuanjiao_blue_15 = 3758;
        public static final int yuanjiao_chuxing_5 = 3759;
        public static final int yuanjiao_dangqian_5 = 3760;
        public static final int yuanjiao_dating_5 = 3761;
        public static final int yuanjiao_ddls_5 = 3762;
        public static final int yuanjiao_guize_15 = 3763;
        public static final int yuanjiao_hei_5 = 3764;
        public static final int yuanjiao_hongren_5 = 3765;
        public static final int yuanjiao_huangren_5 = 3766;
        public static final int yuanjiao_hui_5 = 3767;
        public static final int yuanjiao_hui_f25 = 3768;
        public static final int yuanjiao_huiren_5 = 3769;
        public static final int yuanjiao_l_5 = 3770;
        /**
         * The same text ordering places yuanjiao_lan_10 (3771) before yuanjiao_lan_5 (3772). The
         * suffix size and the value order do not agree here.
         */
        public static final int yuanjiao_lan_10 = 3771;
        public static final int yuanjiao_lan_5 = 3772;
        public static final int yuanjiao_lanren_5 = 3773;
        public static final int yuanjiao_lanti_5 = 3774;
        public static final int yuanjiao_lvren_5 = 3775;
        public static final int yuanjiao_qianhui_7 = 3776;
        public static final int yuanjiao_qianlan_5 = 3777;
        public static final int yuanjiao_qianlan_7 = 3778;
        public static final int yuanjiao_shouye = 3779;
        public static final int yuanjiao_sk_3 = 3780;
        public static final int yuanjiao_srls_5 = 3781;
        /**
         * The four yuanjiao_white_ entries run 10, 15, 3, 5 in value order, 3782 to 3785. Sorting
         * them by their suffix number would not match their constants.
         */
        public static final int yuanjiao_white_10 = 3782;
        public static final int yuanjiao_white_15 = 3783;
        public static final int yuanjiao_white_3 = 3784;
        public static final int yuanjiao_white_5 = 3785;
        public static final int yuanjiao_whitexiaoren_3 = 3786;
        public static final int yuanjiao_wode = 3787;
        public static final int yuanjiao_wodexia = 3788;
        public static final int yuanjiao_xj = 3789;
        public static final int yuanjiao_zhuan = 3790;
        public static final int yuanjiao_zhuti = 3791;
        public static final int yuanjiao_ziren_5 = 3792;
        public static final int yy = 3793;
        public static final int zhifubao = 3794;
        public static final int zi1 = 3795;
        public static final int zi2 = 3796;
        public static final int zisehuakuai = 3797;
        public static final int zuo = 3798;
        public static final int zuo1 = 3799;
        public static final int zuodd = 3800;
        public static final int zuodian = 3801;
        /**
         * This is the highest value in the file, 3802. It is the last of the 428 drawable entries.
         */
        public static final int zuodiantrans = 3802;
    }
}
