package com.obrorex.daijiaxs;

/**
 * Holds int constants grouped by nested class. Each field is static final with a literal value, so
 * Java treats it as a compile-time constant. It can be used where a constant expression is
 * required, such as annotation arguments and switch case labels. It is also copied into every
 * class that reads it, so a changed value only takes effect in classes that are recompiled.
 */
public final class R2 {
  /**
   * Names run in code-point order and values rise by exactly one per entry. The run goes from 5588
   * to 5842, which is 5842 - 5588 + 1 = 255 entries. Nothing in this class uses the values, so a
   * new entry only has to be unique. Keeping the sequence avoids a value colliding with one
   * already used here or in style.
   */
  public static final class string {
    /**
     * The first value in this class. It sets the start of the run, so every later entry equals
     * 5588 plus its position, counting from zero.
     */
    public static final int abc_action_bar_home_description = 5588;

    public static final int abc_action_bar_up_description = 5589;

    public static final int abc_action_menu_overflow_description = 5590;

    public static final int abc_action_mode_done = 5591;

    public static final int abc_activity_chooser_view_see_all = 5592;

    public static final int abc_activitychooserview_choose_application = 5593;

    public static final int abc_capital_off = 5594;

    public static final int abc_capital_on = 5595;

    public static final int abc_menu_alt_shortcut_label = 5596;

    public static final int abc_menu_ctrl_shortcut_label = 5597;

    public static final int abc_menu_delete_shortcut_label = 5598;

    public static final int abc_menu_enter_shortcut_label = 5599;

    public static final int abc_menu_function_shortcut_label = 5600;

    public static final int abc_menu_meta_shortcut_label = 5601;

    public static final int abc_menu_shift_shortcut_label = 5602;

    public static final int abc_menu_space_shortcut_label = 5603;

    public static final int abc_menu_sym_shortcut_label = 5604;

    public static final int abc_prepend_shortcut_label = 5605;

    public static final int abc_search_hint = 5606;

    public static final int abc_searchview_description_clear = 5607;

    public static final int abc_searchview_description_query = 5608;

    public static final int abc_searchview_description_search = 5609;

    public static final int abc_searchview_description_submit = 5610;

    public static final int abc_searchview_description_voice = 5611;

    public static final int abc_shareactionprovider_share_with = 5612;

    public static final int abc_shareactionprovider_share_with_application = 5613;

    public static final int abc_toolbar_collapse_description = 5614;

    public static final int album_all_images = 5615;

    public static final int album_all_images_videos = 5616;

    public static final int album_all_videos = 5617;

    public static final int album_camera_image_capture = 5618;

    public static final int album_camera_video_capture = 5619;

    public static final int album_cancel = 5620;

    public static final int album_check = 5621;

    public static final int album_check_album_little = 5622;

    public static final int album_check_image_little = 5623;

    public static final int album_check_video_little = 5624;

    public static final int album_confirm = 5625;

    public static final int album_converting = 5626;

    public static final int album_item_unavailable = 5627;

    public static final int album_loading = 5628;

    public static final int album_menu_finish = 5629;

    public static final int album_name_all = 5630;

    public static final int album_not_found_album = 5631;

    public static final int album_not_found_image = 5632;

    public static final int album_not_found_video = 5633;

    public static final int album_ok = 5634;

    public static final int album_permission_camera_image_failed_hint = 5635;

    public static final int album_permission_camera_video_failed_hint = 5636;

    public static final int album_permission_storage_failed_hint = 5637;

    public static final int album_take_file_unavailable = 5638;

    public static final int album_thumbnail = 5639;

    public static final int album_title = 5640;

    public static final int album_title_permission_failed = 5641;

    public static final int app_name = 5642;

    public static final int appbar_scrolling_view_behavior = 5643;

    public static final int base_dpi = 5644;

    public static final int bottom_sheet_behavior = 5645;

    public static final int brvah_app_name = 5646;

    public static final int brvah_load_end = 5647;

    public static final int brvah_load_failed = 5648;

    public static final int brvah_loading = 5649;

    public static final int button_apply = 5650;

    public static final int button_apply_default = 5651;

    public static final int button_back = 5652;

    public static final int button_ok = 5653;

    public static final int button_original = 5654;

    public static final int button_preview = 5655;

    public static final int button_sure = 5656;

    public static final int button_sure_default = 5657;

    /**
     * A single bare word, placed by plain code-point order among the prefixed names. A prefix
     * lookup such as abc_ or album_ will not find it.
     */
    public static final int cancel = 5658;

    public static final int character_counter_content_description = 5659;

    public static final int character_counter_overflowed_content_description = 5660;

    public static final int character_counter_pattern = 5661;

    public static final int chip_text = 5662;

    public static final int clear_text_end_icon_content_description = 5663;

    public static final int component_load_fail = 5664;

    public static final int component_load_fail_tips = 5665;

    public static final int component_load_finish_tips = 5666;

    public static final int component_loading = 5667;

    public static final int component_loading_more_tips = 5668;

    public static final int component_no_camera = 5669;

    public static final int component_no_data = 5670;

    public static final int component_photo_authority_empty = 5671;

    public static final int component_photo_folder_fail = 5672;

    public static final int component_photo_loader_unset = 5673;

    public static final int component_photo_selected_listener_unset = 5674;

    public static final int component_photo_source_list_empty = 5675;

    public static final int component_photo_temp_file_fail = 5676;

    public static final int component_picker_all_photo = 5677;

    public static final int component_picker_confirm = 5678;

    public static final int component_picker_confirm_num = 5679;

    public static final int component_picker_custom_photo = 5680;

    public static final int component_picker_folder_num = 5681;

    public static final int component_picker_photo_count_tips = 5682;

    public static final int component_picker_preview = 5683;

    public static final int component_picker_preview_num = 5684;

    public static final int component_picker_title = 5685;

    public static final int component_preview_loader_unset = 5686;

    public static final int component_preview_source_list_empty = 5687;

    public static final int component_search_title_hint = 5688;

    public static final int cv_app_name = 5689;

    public static final int description = 5690;

    public static final int empty_text = 5691;

    public static final int ensure = 5692;

    public static final int error_file_type = 5693;

    public static final int error_gif = 5694;

    public static final int error_icon_content_description = 5695;

    public static final int error_no_video_activity = 5696;

    public static final int error_over_count = 5697;

    public static final int error_over_count_default = 5698;

    public static final int error_over_original_count = 5699;

    public static final int error_over_original_size = 5700;

    public static final int error_over_quality = 5701;

    public static final int error_type_conflict = 5702;

    public static final int error_under_quality = 5703;

    public static final int error_vid = 5704;

    public static final int exposed_dropdown_menu_content_description = 5705;

    public static final int fab_transformation_scrim_behavior = 5706;

    public static final int fab_transformation_sheet_behavior = 5707;

    public static final int fgh_mask_bottom = 5708;

    public static final int fgh_mask_top_pull = 5709;

    public static final int fgh_mask_top_release = 5710;

    public static final int fgh_text_game_over = 5711;

    public static final int fgh_text_loading = 5712;

    public static final int fgh_text_loading_failed = 5713;

    public static final int fgh_text_loading_finish = 5714;

    public static final int fragmentation_stack_help = 5715;

    public static final int fragmentation_stack_view = 5716;

    /**
     * The three-letter names here and below (fri, mon, sat, sun, thu, tue, wed) are not grouped
     * together. Code-point sorting spreads them through the list.
     */
    public static final int fri = 5717;

    public static final int hide_bottom_view_on_scroll_behavior = 5718;

    public static final int http_data_explain_error = 5719;

    public static final int http_loading = 5720;

    public static final int http_network_error = 5721;

    public static final int http_request_cancel = 5722;

    public static final int http_request_null = 5723;

    public static final int http_response_error = 5724;

    public static final int http_server_error = 5725;

    public static final int http_server_out_time = 5726;

    public static final int http_token_error = 5727;

    public static final int http_unknown_error = 5728;

    public static final int icon_content_description = 5729;

    public static final int item_view_role_description = 5730;

    public static final int logcat_capture = 5731;

    public static final int logcat_capture_pause = 5732;

    public static final int logcat_close = 5733;

    public static final int logcat_copy_fail = 5734;

    public static final int logcat_copy_succeed = 5735;

    public static final int logcat_empty = 5736;

    public static final int logcat_launch_error = 5737;

    public static final int logcat_level = 5738;

    public static final int logcat_options_copy = 5739;

    public static final int logcat_options_delete = 5740;

    public static final int logcat_options_share = 5741;

    public static final int logcat_options_shield = 5742;

    public static final int logcat_read_config_fail = 5743;

    public static final int logcat_save = 5744;

    public static final int logcat_save_fail = 5745;

    public static final int logcat_save_succeed = 5746;

    public static final int logcat_search_hint = 5747;

    public static final int logcat_shield_fail = 5748;

    public static final int logcat_shield_succeed = 5749;

    public static final int login_name = 5750;

    public static final int material_slider_range_end = 5751;

    public static final int material_slider_range_start = 5752;

    public static final int mon = 5753;

    public static final int mtrl_badge_numberless_content_description = 5754;

    public static final int mtrl_chip_close_icon_content_description = 5755;

    public static final int mtrl_exceed_max_badge_number_content_description = 5756;

    public static final int mtrl_exceed_max_badge_number_suffix = 5757;

    public static final int mtrl_picker_a11y_next_month = 5758;

    public static final int mtrl_picker_a11y_prev_month = 5759;

    public static final int mtrl_picker_announce_current_selection = 5760;

    public static final int mtrl_picker_cancel = 5761;

    public static final int mtrl_picker_confirm = 5762;

    public static final int mtrl_picker_date_header_selected = 5763;

    public static final int mtrl_picker_date_header_title = 5764;

    public static final int mtrl_picker_date_header_unselected = 5765;

    public static final int mtrl_picker_day_of_week_column_header = 5766;

    public static final int mtrl_picker_invalid_format = 5767;

    public static final int mtrl_picker_invalid_format_example = 5768;

    public static final int mtrl_picker_invalid_format_use = 5769;

    public static final int mtrl_picker_invalid_range = 5770;

    public static final int mtrl_picker_navigate_to_year_description = 5771;

    public static final int mtrl_picker_out_of_range = 5772;

    public static final int mtrl_picker_range_header_only_end_selected = 5773;

    public static final int mtrl_picker_range_header_only_start_selected = 5774;

    public static final int mtrl_picker_range_header_selected = 5775;

    public static final int mtrl_picker_range_header_title = 5776;

    public static final int mtrl_picker_range_header_unselected = 5777;

    public static final int mtrl_picker_save = 5778;

    public static final int mtrl_picker_text_input_date_hint = 5779;

    public static final int mtrl_picker_text_input_date_range_end_hint = 5780;

    public static final int mtrl_picker_text_input_date_range_start_hint = 5781;

    public static final int mtrl_picker_text_input_day_abbr = 5782;

    public static final int mtrl_picker_text_input_month_abbr = 5783;

    public static final int mtrl_picker_text_input_year_abbr = 5784;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 5785;

    public static final int mtrl_picker_toggle_to_day_selection = 5786;

    public static final int mtrl_picker_toggle_to_text_input_mode = 5787;

    public static final int mtrl_picker_toggle_to_year_selection = 5788;

    public static final int password_toggle_content_description = 5789;

    public static final int path_password_eye = 5790;

    public static final int path_password_eye_mask_strike_through = 5791;

    public static final int path_password_eye_mask_visible = 5792;

    public static final int path_password_strike_through = 5793;

    public static final int permission_cancel = 5794;

    public static final int permission_message_permission_failed = 5795;

    public static final int permission_message_permission_rationale = 5796;

    public static final int permission_resume = 5797;

    public static final int permission_setting = 5798;

    public static final int permission_title_permission_failed = 5799;

    public static final int permission_title_permission_rationale = 5800;

    public static final int photo_grid_capture = 5801;

    public static final int pickerview_cancel = 5802;

    public static final int pickerview_day = 5803;

    public static final int pickerview_hours = 5804;

    public static final int pickerview_minutes = 5805;

    public static final int pickerview_month = 5806;

    public static final int pickerview_seconds = 5807;

    public static final int pickerview_submit = 5808;

    public static final int pickerview_year = 5809;

    public static final int sat = 5810;

    public static final int search_menu_title = 5811;

    public static final int srl_component_falsify = 5812;

    public static final int srl_content_empty = 5813;

    public static final int srl_footer_failed = 5814;

    public static final int srl_footer_finish = 5815;

    public static final int srl_footer_loading = 5816;

    public static final int srl_footer_nothing = 5817;

    public static final int srl_footer_pulling = 5818;

    public static final int srl_footer_refreshing = 5819;

    public static final int srl_footer_release = 5820;

    public static final int srl_header_failed = 5821;

    public static final int srl_header_finish = 5822;

    public static final int srl_header_loading = 5823;

    public static final int srl_header_pulling = 5824;

    public static final int srl_header_refreshing = 5825;

    public static final int srl_header_release = 5826;

    public static final int srl_header_secondary = 5827;

    public static final int srl_header_update = 5828;

    public static final int status_bar_notification_info_overflow = 5829;

    public static final int sun = 5830;

    public static final int test = 5831;

    public static final int thu = 5832;

    public static final int tue = 5833;

    public static final int ucrop_error_input_data_is_absent = 5834;

    public static final int ucrop_label_edit_photo = 5835;

    public static final int ucrop_label_original = 5836;

    public static final int ucrop_menu_crop = 5837;

    public static final int ucrop_mutate_exception_hint = 5838;

    public static final int wed = 5839;

    public static final int xpopup_cancel = 5840;

    public static final int xpopup_ok = 5841;

    /**
     * The last string value. The style run starts later at 6516, so the ints from 5843 through
     * 6515 are not taken by either class here.
     */
    public static final int xpopup_save = 5842;
  }

  /**
   * Follows the same rule as string: sorted names and consecutive values. It runs from 6516 to
   * 6643, which is 6643 - 6516 + 1 = 128 entries. A name added in the middle of the order shifts
   * the value of every entry after it.
   */
  public static final class style {
    public static final int Widget_Design_BottomNavigationView = 6516;

    public static final int Widget_Design_BottomSheet_Modal = 6517;

    public static final int Widget_Design_CollapsingToolbar = 6518;

    public static final int Widget_Design_FloatingActionButton = 6519;

    public static final int Widget_Design_NavigationView = 6520;

    public static final int Widget_Design_ScrimInsetsFrameLayout = 6521;

    public static final int Widget_Design_Snackbar = 6522;

    public static final int Widget_Design_TabLayout = 6523;

    public static final int Widget_Design_TextInputEditText = 6524;

    public static final int Widget_Design_TextInputLayout = 6525;

    public static final int Widget_MaterialComponents_ActionBar_Primary = 6526;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 6527;

    public static final int Widget_MaterialComponents_ActionBar_Solid = 6528;

    public static final int Widget_MaterialComponents_ActionBar_Surface = 6529;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 6530;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 6531;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 6532;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 6533;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6534;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6535;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6536;

    public static final int Widget_MaterialComponents_Badge = 6537;

    public static final int Widget_MaterialComponents_BottomAppBar = 6538;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6539;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 6540;

    public static final int Widget_MaterialComponents_BottomNavigationView = 6541;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6542;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 6543;

    public static final int Widget_MaterialComponents_BottomSheet = 6544;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 6545;

    public static final int Widget_MaterialComponents_Button = 6546;

    public static final int Widget_MaterialComponents_Button_Icon = 6547;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 6548;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6549;

    public static final int Widget_MaterialComponents_Button_TextButton = 6550;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6551;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 6552;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6553;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6554;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 6555;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6556;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6557;

    public static final int Widget_MaterialComponents_CardView = 6558;

    public static final int Widget_MaterialComponents_CheckedTextView = 6559;

    public static final int Widget_MaterialComponents_Chip_Action = 6560;

    public static final int Widget_MaterialComponents_Chip_Choice = 6561;

    public static final int Widget_MaterialComponents_Chip_Entry = 6562;

    public static final int Widget_MaterialComponents_Chip_Filter = 6563;

    public static final int Widget_MaterialComponents_ChipGroup = 6564;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 6565;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 6566;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 6567;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 6568;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 6569;

    public static final int Widget_MaterialComponents_FloatingActionButton = 6570;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 6571;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 6572;

    public static final int Widget_MaterialComponents_MaterialCalendar = 6573;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 6574;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 6575;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6576;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 6577;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 6578;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 6579;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 6580;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 6581;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 6582;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 6583;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 6584;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 6585;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6586;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6587;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6588;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6589;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6590;

    public static final int Widget_MaterialComponents_NavigationView = 6591;

    public static final int Widget_MaterialComponents_PopupMenu = 6592;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6593;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6594;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6595;

    public static final int Widget_MaterialComponents_ShapeableImageView = 6596;

    public static final int Widget_MaterialComponents_Slider = 6597;

    public static final int Widget_MaterialComponents_Snackbar = 6598;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6599;

    public static final int Widget_MaterialComponents_Snackbar_TextView = 6600;

    public static final int Widget_MaterialComponents_TabLayout = 6601;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 6602;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6603;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6604;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6605;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6606;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6607;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6608;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6609;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6610;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6611;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6612;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6613;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6614;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6615;

    public static final int Widget_MaterialComponents_TextView = 6616;

    public static final int Widget_MaterialComponents_Toolbar = 6617;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 6618;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6619;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 6620;

    public static final int Widget_MaterialComponents_Tooltip = 6621;

    public static final int Widget_Support_CoordinatorLayout = 6622;

    /**
     * Sorts after the Widget_ entries and before the lowercase names because the order is by code
     * point, where 'W' (87) < '_' (95) < 'a' (97). An entry whose name starts with an underscore
     * must go here to keep the sequence sorted.
     */
    public static final int _XPopup_TransparentDialog = 6623;

    public static final int animate_dialog = 6624;

    public static final int animate_dialog_custom = 6625;

    public static final int animate_dialog_custom2 = 6626;

    public static final int animation_bottom_in_bottom_out = 6627;

    public static final int animation_center_in_center_out = 6628;

    public static final int animation_left_in_left_out = 6629;

    public static final int animation_right_in_right_out = 6630;

    public static final int animation_top_in_top_out = 6631;

    public static final int base_dialog = 6632;

    public static final int custom_dialog2 = 6633;

    public static final int dialog_anim_style = 6634;

    public static final int main_menu_animStyle = 6635;

    public static final int permission_PermissionActivity = 6636;

    public static final int picker_view_scale_anim = 6637;

    public static final int picker_view_slide_anim = 6638;

    public static final int ucrop_ImageViewWidgetIcon = 6639;

    public static final int ucrop_TextViewCropAspectRatio = 6640;

    public static final int ucrop_TextViewWidgetText = 6641;

    public static final int ucrop_WrapperIconState = 6642;

    /**
     * The last style value. Any entry added after it should take 6644 to keep the run unbroken.
     */
    public static final int ucrop_WrapperRotateButton = 6643;
  }
}
