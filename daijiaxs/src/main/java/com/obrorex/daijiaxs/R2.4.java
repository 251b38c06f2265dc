package com.obrorex.daijiaxs;

/**
 * Every field in this class is a static final int with a literal initializer, so each one is a
 * compile-time constant. That lets these names appear where Java demands constant expressions,
 * such as annotation elements and switch case labels. It also means the value is copied into every
 * class that reads it when that class is compiled. Changing a number here reaches those readers
 * only after they are recompiled.
 */
public final class R2 {

    /**
     * The values in this group run without gaps or repeats from 8941 to 9209. Fields are listed by
     * name, not by value, so the line above a field does not hold the next-lower number. Keep the
     * values distinct: two names with the same number could not both be case labels in one switch,
     * and a lookup by number could not tell them apart.
     */
    public static final class styleable {
        public static final int TextInputLayout_suffixText = 8941;
        public static final int TextInputLayout_suffixTextAppearance = 8942;
        public static final int TextInputLayout_suffixTextColor = 8943;
        public static final int ThemeEnforcement_android_textAppearance = 8944;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8945;
        public static final int ThemeEnforcement_enforceTextAppearance = 8946;
        public static final int TitleBarLayout_backDrawable = 8973;
        public static final int TitleBarLayout_backText = 8974;
        public static final int TitleBarLayout_backTextColor = 8975;
        public static final int TitleBarLayout_backTextSize = 8976;
        public static final int TitleBarLayout_divideLineColor = 8977;
        public static final int TitleBarLayout_divideLineHeight = 8978;
        public static final int TitleBarLayout_elevationVale = 8979;
        public static final int TitleBarLayout_expandViewId = 8980;
        public static final int TitleBarLayout_isNeedBackBtn = 8981;
        public static final int TitleBarLayout_isNeedElevation = 8982;
        public static final int TitleBarLayout_isNeedExpandView = 8983;
        public static final int TitleBarLayout_isShowDivideLine = 8984;
        public static final int TitleBarLayout_titleBarBackground = 8985;
        public static final int TitleBarLayout_titleText = 8986;
        public static final int TitleBarLayout_titleTextColor = 8987;
        public static final int TitleBarLayout_titleTextSize = 8988;
        public static final int TitleBarView_title_actionPadding = 8989;
        public static final int TitleBarView_title_actionTextBackground = 8990;
        public static final int TitleBarView_title_actionTextColor = 8991;
        public static final int TitleBarView_title_actionTextSize = 8992;
        public static final int TitleBarView_title_centerGravityLeft = 8993;
        public static final int TitleBarView_title_centerGravityLeftPadding = 8994;
        public static final int TitleBarView_title_centerLayoutPadding = 8995;
        public static final int TitleBarView_title_dividerBackground = 8996;
        public static final int TitleBarView_title_dividerHeight = 8997;
        public static final int TitleBarView_title_dividerVisible = 8998;
        public static final int TitleBarView_title_immersible = 8999;
        public static final int TitleBarView_title_leftText = 9000;
        public static final int TitleBarView_title_leftTextBackground = 9001;
        public static final int TitleBarView_title_leftTextColor = 9002;
        public static final int TitleBarView_title_leftTextDrawable = 9003;
        public static final int TitleBarView_title_leftTextDrawableHeight = 9004;
        public static final int TitleBarView_title_leftTextDrawablePadding = 9005;
        public static final int TitleBarView_title_leftTextDrawableWidth = 9006;
        public static final int TitleBarView_title_leftTextSize = 9007;
        public static final int TitleBarView_title_outPadding = 9008;
        public static final int TitleBarView_title_rightText = 9009;
        public static final int TitleBarView_title_rightTextBackground = 9010;
        public static final int TitleBarView_title_rightTextColor = 9011;
        public static final int TitleBarView_title_rightTextDrawable = 9012;
        public static final int TitleBarView_title_rightTextDrawableHeight = 9013;
        public static final int TitleBarView_title_rightTextDrawablePadding = 9014;
        public static final int TitleBarView_title_rightTextDrawableWidth = 9015;
        public static final int TitleBarView_title_rightTextSize = 9016;
        public static final int TitleBarView_title_statusBackground = 9017;
        public static final int TitleBarView_title_statusBarLightMode = 9018;
        public static final int TitleBarView_title_titleMainText = 9019;
        public static final int TitleBarView_title_titleMainTextBackground = 9020;
        public static final int TitleBarView_title_titleMainTextColor = 9021;
        public static final int TitleBarView_title_titleMainTextFakeBold = 9022;
        public static final int TitleBarView_title_titleMainTextMarquee = 9023;
        public static final int TitleBarView_title_titleMainTextSize = 9024;
        public static final int TitleBarView_title_titleSubText = 9025;
        public static final int TitleBarView_title_titleSubTextBackground = 9026;
        public static final int TitleBarView_title_titleSubTextColor = 9027;
        public static final int TitleBarView_title_titleSubTextFakeBold = 9028;
        public static final int TitleBarView_title_titleSubTextMarquee = 9029;
        public static final int TitleBarView_title_titleSubTextSize = 9030;
        public static final int TitleBarView_title_viewPressedAlpha = 9031;
        /**
         * This TitleBar block holds 8947 to 8972. By value it sits between the ThemeEnforcement
         * block, which ends at 8946, and the TitleBarLayout block, which starts at 8973. It is
         * listed after TitleBarView only because of how the names sort.
         */
        public static final int TitleBar_android_drawablePadding = 8947;
        public static final int TitleBar_android_paddingHorizontal = 8948;
        public static final int TitleBar_android_paddingVertical = 8949;
        public static final int TitleBar_backButton = 8950;
        public static final int TitleBar_barStyle = 8951;
        public static final int TitleBar_drawableSize = 8952;
        public static final int TitleBar_leftBackground = 8953;
        public static final int TitleBar_leftColor = 8954;
        public static final int TitleBar_leftIcon = 8955;
        public static final int TitleBar_leftSize = 8956;
        public static final int TitleBar_leftTint = 8957;
        public static final int TitleBar_leftTitle = 8958;
        public static final int TitleBar_lineColor = 8959;
        public static final int TitleBar_lineSize = 8960;
        public static final int TitleBar_lineVisible = 8961;
        public static final int TitleBar_rightBackground = 8962;
        public static final int TitleBar_rightColor = 8963;
        public static final int TitleBar_rightIcon = 8964;
        public static final int TitleBar_rightSize = 8965;
        public static final int TitleBar_rightTint = 8966;
        public static final int TitleBar_rightTitle = 8967;
        public static final int TitleBar_title = 8968;
        public static final int TitleBar_titleColor = 8969;
        public static final int TitleBar_titleGravity = 8970;
        public static final int TitleBar_titleSize = 8971;
        public static final int TitleBar_titleStyle = 8972;
        public static final int Toolbar_android_gravity = 9032;
        public static final int Toolbar_android_minHeight = 9033;
        public static final int Toolbar_buttonGravity = 9034;
        public static final int Toolbar_collapseContentDescription = 9035;
        public static final int Toolbar_collapseIcon = 9036;
        public static final int Toolbar_contentInsetEnd = 9037;
        public static final int Toolbar_contentInsetEndWithActions = 9038;
        public static final int Toolbar_contentInsetLeft = 9039;
        public static final int Toolbar_contentInsetRight = 9040;
        public static final int Toolbar_contentInsetStart = 9041;
        public static final int Toolbar_contentInsetStartWithNavigation = 9042;
        public static final int Toolbar_logo = 9043;
        public static final int Toolbar_logoDescription = 9044;
        public static final int Toolbar_maxButtonHeight = 9045;
        public static final int Toolbar_menu = 9046;
        public static final int Toolbar_navigationContentDescription = 9047;
        public static final int Toolbar_navigationIcon = 9048;
        public static final int Toolbar_popupTheme = 9049;
        public static final int Toolbar_subtitle = 9050;
        public static final int Toolbar_subtitleTextAppearance = 9051;
        public static final int Toolbar_subtitleTextColor = 9052;
        public static final int Toolbar_title = 9053;
        public static final int Toolbar_titleMargin = 9054;
        public static final int Toolbar_titleMarginBottom = 9055;
        public static final int Toolbar_titleMarginEnd = 9056;
        public static final int Toolbar_titleMarginStart = 9057;
        public static final int Toolbar_titleMarginTop = 9058;
        public static final int Toolbar_titleMargins = 9059;
        public static final int Toolbar_titleTextAppearance = 9060;
        public static final int Toolbar_titleTextColor = 9061;
        /**
         * Tooltip numbers do not follow listing order. By value the order is textAppearance 9062,
         * padding 9063, layout_margin 9064, minWidth 9065, minHeight 9066, text 9067 and
         * backgroundTint 9068. Taking "the number above plus one" for a new entry here would reuse
         * a value already taken.
         */
        public static final int Tooltip_android_layout_margin = 9064;
        public static final int Tooltip_android_minHeight = 9066;
        public static final int Tooltip_android_minWidth = 9065;
        public static final int Tooltip_android_padding = 9063;
        public static final int Tooltip_android_text = 9067;
        public static final int Tooltip_android_textAppearance = 9062;
        public static final int Tooltip_backgroundTint = 9068;
        /**
         * By value the Transform block runs transformPivotX and transformPivotY (9069, 9070),
         * translationX and translationY (9071, 9072), scaleX and scaleY (9073, 9074), rotation
         * through rotationY (9075 to 9077), translationZ 9078 and elevation 9079. The listing
         * instead follows the names.
         */
        public static final int Transform_android_elevation = 9079;
        public static final int Transform_android_rotation = 9075;
        public static final int Transform_android_rotationX = 9076;
        public static final int Transform_android_rotationY = 9077;
        public static final int Transform_android_scaleX = 9073;
        public static final int Transform_android_scaleY = 9074;
        public static final int Transform_android_transformPivotX = 9069;
        public static final int Transform_android_transformPivotY = 9070;
        public static final int Transform_android_translationX = 9071;
        public static final int Transform_android_translationY = 9072;
        public static final int Transform_android_translationZ = 9078;
        public static final int Transition_android_id = 9080;
        public static final int Transition_autoTransition = 9081;
        public static final int Transition_constraintSetEnd = 9082;
        public static final int Transition_constraintSetStart = 9083;
        public static final int Transition_duration = 9084;
        public static final int Transition_layoutDuringTransition = 9085;
        public static final int Transition_motionInterpolator = 9086;
        public static final int Transition_pathMotionArc = 9087;
        public static final int Transition_staggered = 9088;
        public static final int Transition_transitionDisable = 9089;
        public static final int Transition_transitionFlags = 9090;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9091;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9092;
        public static final int TwoLevelHeader_srlFloorDuration = 9093;
        public static final int TwoLevelHeader_srlFloorRage = 9094;
        public static final int TwoLevelHeader_srlMaxRage = 9095;
        public static final int TwoLevelHeader_srlRefreshRage = 9096;
        public static final int Variant_constraints = 9097;
        public static final int Variant_region_heightLessThan = 9098;
        public static final int Variant_region_heightMoreThan = 9099;
        public static final int Variant_region_widthLessThan = 9100;
        public static final int Variant_region_widthMoreThan = 9101;
        /**
         * View_android_theme (9102) is numbered before View_android_focusable (9103), even though
         * it is listed after it.
         */
        public static final int View_android_focusable = 9103;
        public static final int View_android_theme = 9102;
        public static final int View_paddingEnd = 9104;
        public static final int View_paddingStart = 9105;
        public static final int View_theme = 9106;
        public static final int ViewBackgroundHelper_android_background = 9107;
        public static final int ViewBackgroundHelper_backgroundTint = 9108;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9109;
        public static final int ViewPager2_android_orientation = 9110;
        public static final int ViewStubCompat_android_id = 9111;
        /**
         * In the ViewStubCompat block, android_id is 9111, android_layout is 9112 and
         * android_inflatedId is 9113. The two listed last are in reverse numeric order.
         */
        public static final int ViewStubCompat_android_inflatedId = 9113;
        public static final int ViewStubCompat_android_layout = 9112;
        public static final int WaveSwipeHeader_wshAccentColor = 9114;
        public static final int WaveSwipeHeader_wshPrimaryColor = 9115;
        public static final int WaveSwipeHeader_wshShadowColor = 9116;
        public static final int WaveSwipeHeader_wshShadowRadius = 9117;
        public static final int background_bl_checkable_stroke_color = 9118;
        public static final int background_bl_checked_stroke_color = 9119;
        public static final int background_bl_corners_bottomLeftRadius = 9120;
        public static final int background_bl_corners_bottomRightRadius = 9121;
        public static final int background_bl_corners_radius = 9122;
        public static final int background_bl_corners_topLeftRadius = 9123;
        public static final int background_bl_corners_topRightRadius = 9124;
        public static final int background_bl_enabled_stroke_color = 9125;
        public static final int background_bl_focused_stroke_color = 9126;
        public static final int background_bl_gradient_angle = 9127;
        public static final int background_bl_gradient_centerColor = 9128;
        public static final int background_bl_gradient_centerX = 9129;
        public static final int background_bl_gradient_centerY = 9130;
        public static final int background_bl_gradient_endColor = 9131;
        public static final int background_bl_gradient_gradientRadius = 9132;
        public static final int background_bl_gradient_startColor = 9133;
        public static final int background_bl_gradient_type = 9134;
        public static final int background_bl_gradient_useLevel = 9135;
        public static final int background_bl_padding_bottom = 9136;
        public static final int background_bl_padding_left = 9137;
        public static final int background_bl_padding_right = 9138;
        public static final int background_bl_padding_top = 9139;
        public static final int background_bl_pressed_stroke_color = 9140;
        public static final int background_bl_ripple_color = 9141;
        public static final int background_bl_ripple_enable = 9142;
        public static final int background_bl_selected_stroke_color = 9143;
        public static final int background_bl_shape = 9144;
        public static final int background_bl_size_height = 9145;
        public static final int background_bl_size_width = 9146;
        public static final int background_bl_solid_color = 9147;
        public static final int background_bl_stroke_color = 9148;
        public static final int background_bl_stroke_dashGap = 9149;
        public static final int background_bl_stroke_dashWidth = 9150;
        public static final int background_bl_stroke_width = 9151;
        public static final int background_bl_unCheckable_stroke_color = 9152;
        public static final int background_bl_unChecked_stroke_color = 9153;
        public static final int background_bl_unEnabled_stroke_color = 9154;
        public static final int background_bl_unFocused_stroke_color = 9155;
        public static final int background_bl_unPressed_stroke_color = 9156;
        public static final int background_bl_unSelected_stroke_color = 9157;
        public static final int background_press_bl_pressed_color = 9158;
        public static final int background_press_bl_unpressed_color = 9159;
        public static final int background_selector_bl_checkable_drawable = 9160;
        public static final int background_selector_bl_checked_drawable = 9161;
        public static final int background_selector_bl_enabled_drawable = 9162;
        public static final int background_selector_bl_focused_activated = 9163;
        public static final int background_selector_bl_focused_drawable = 9164;
        public static final int background_selector_bl_focused_hovered = 9165;
        public static final int background_selector_bl_pressed_drawable = 9166;
        public static final int background_selector_bl_selected_drawable = 9167;
        public static final int background_selector_bl_unCheckable_drawable = 9168;
        public static final int background_selector_bl_unChecked_drawable = 9169;
        public static final int background_selector_bl_unEnabled_drawable = 9170;
        public static final int background_selector_bl_unFocused_activated = 9171;
        public static final int background_selector_bl_unFocused_drawable = 9172;
        public static final int background_selector_bl_unFocused_hovered = 9173;
        public static final int background_selector_bl_unPressed_drawable = 9174;
        public static final int background_selector_bl_unSelected_drawable = 9175;
        public static final int pickerview_wheelview_dividerColor = 9176;
        public static final int pickerview_wheelview_gravity = 9177;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 9178;
        public static final int pickerview_wheelview_textColorCenter = 9179;
        public static final int pickerview_wheelview_textColorOut = 9180;
        public static final int pickerview_wheelview_textSize = 9181;
        public static final int text_selector_bl_checkable_textColor = 9182;
        public static final int text_selector_bl_checked_textColor = 9183;
        public static final int text_selector_bl_enabled_textColor = 9184;
        public static final int text_selector_bl_focused_textColor = 9185;
        public static final int text_selector_bl_pressed_textColor = 9186;
        public static final int text_selector_bl_selected_textColor = 9187;
        public static final int text_selector_bl_unCheckable_textColor = 9188;
        public static final int text_selector_bl_unChecked_textColor = 9189;
        public static final int text_selector_bl_unEnabled_textColor = 9190;
        public static final int text_selector_bl_unFocused_textColor = 9191;
        public static final int text_selector_bl_unPressed_textColor = 9192;
        public static final int text_selector_bl_unSelected_textColor = 9193;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9194;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9195;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9196;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 9197;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 9198;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 9199;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 9200;
        public static final int ucrop_UCropView_ucrop_frame_color = 9201;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 9202;
        public static final int ucrop_UCropView_ucrop_grid_color = 9203;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 9204;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 9205;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9206;
        public static final int ucrop_UCropView_ucrop_show_frame = 9207;
        public static final int ucrop_UCropView_ucrop_show_grid = 9208;
        /**
         * 9209 is the highest value in this group. The style group below uses 5843 to 5934, plus
         * 6108 and 6109, so the two groups do not overlap.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9209;
    }

    /**
     * Values in this group run from 5843 to 5934 without gaps, with two exceptions: BaseDialog and
     * BaseDialogStyle use 6108 and 6109. No field here uses 5935 to 6107. As in the styleable
     * group, fields are listed by name, so value order can differ from line order.
     */
    public static final class style {
        public static final int ActionSheetAnimation = 5843;
        public static final int ActionSheetViewDialogStyle = 5844;
        public static final int ActivityTranslucent = 5845;
        public static final int Album = 5846;
        public static final int Album_AppBar = 5847;
        public static final int Album_AppBar_General = 5848;
        public static final int Album_AppBar_General_Transparent = 5849;
        public static final int Album_Button = 5850;
        public static final int Album_Button_WrapContent = 5851;
        public static final int Album_CheckBox = 5852;
        public static final int Album_CheckBox_WrapContent = 5853;
        public static final int Album_Dialog = 5854;
        public static final int Album_Dialog_Folder = 5855;
        public static final int Album_Item = 5856;
        public static final int Album_Item_Card = 5857;
        public static final int Album_Item_Card_MatchParent = 5858;
        public static final int Album_MatchParent = 5859;
        public static final int Album_MatchParent_SheetBottom = 5860;
        public static final int Album_Progress = 5861;
        public static final int Album_Progress_Loading = 5862;
        public static final int Album_TextButton = 5863;
        public static final int Album_TextButton_WrapContent = 5864;
        public static final int Album_TextButton_WrapContent_SheetBottom = 5865;
        public static final int Album_Theme = 5866;
        public static final int Album_Theme_Activity = 5867;
        public static final int Album_Theme_Activity_Transparent = 5868;
        public static final int Album_Theme_Button = 5869;
        public static final int Album_Theme_Toolbar = 5870;
        public static final int Album_Theme_Toolbar_Dark = 5871;
        public static final int Album_Theme_Toolbar_Light = 5872;
        public static final int Album_Theme_Toolbar_Popup = 5873;
        public static final int Album_Toolbar = 5874;
        public static final int Album_Toolbar_Dark = 5875;
        public static final int Album_Toolbar_Light = 5876;
        public static final int Album_WrapContent = 5877;
        public static final int Album_WrapContent_Transfer = 5878;
        public static final int Album_WrapContent_WidthMatchParent = 5879;
        public static final int AlertDialog_AppCompat = 5880;
        public static final int AlertDialog_AppCompat_Light = 5881;
        public static final int AlertViewButtonStyle = 5882;
        public static final int AlertViewDialogStyle = 5883;
        public static final int AndroidThemeColorAccentYellow = 5884;
        public static final int Animation_AppCompat_Dialog = 5885;
        public static final int Animation_AppCompat_DropDownUp = 5886;
        public static final int Animation_AppCompat_Tooltip = 5887;
        public static final int Animation_Design_BottomSheetDialog = 5888;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5889;
        public static final int AppTheme = 5890;
        public static final int AppTheme_Launcher = 5891;
        /**
         * BaseDialog and BaseDialogStyle are listed here only because of how their names sort.
         * Their values, 6108 and 6109, lie outside the 5843 to 5934 run that every other style in
         * this class follows.
         */
        public static final int BaseDialog = 6108;
        public static final int BaseDialogStyle = 6109;
        /**
         * From here on, the Base_ entries continue the main run at 5892. AppTheme_Launcher, listed
         * just above BaseDialog, ends the earlier part of the run at 5891.
         */
        public static final int Base_AlertDialog_AppCompat = 5892;
        public static final int Base_AlertDialog_AppCompat_Light = 5893;
        public static final int Base_Animation_AppCompat_Dialog = 5894;
        public static final int Base_Animation_AppCompat_DropDownUp = 5895;
        public static final int Base_Animation_AppCompat_Tooltip = 5896;
        public static final int Base_CardView = 5897;
        /**
         * Base_DialogWindowTitleBackground_AppCompat is 5899 but is listed before
         * Base_DialogWindowTitle_AppCompat, which is 5898. Underscore sorts after the letters, so
         * the longer name comes first in the listing while its value is higher.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5899;
        public static final int Base_DialogWindowTitle_AppCompat = 5898;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5900;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5901;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5902;
        public static final int Base_TextAppearance_AppCompat = 5903;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5904;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5905;
        public static final int Base_TextAppearance_AppCompat_Button = 5906;
        public static final int Base_TextAppearance_AppCompat_Caption = 5907;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5908;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5909;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5910;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5911;
        public static final int Base_TextAppearance_AppCompat_Headline = 5912;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5913;
        public static final int Base_TextAppearance_AppCompat_Large = 5914;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5915;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5916;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5917;
        public static final int Base_TextAppearance_AppCompat_Medium = 5918;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5919;
        public static final int Base_TextAppearance_AppCompat_Menu = 5920;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5921;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5922;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5923;
        public static final int Base_TextAppearance_AppCompat_Small = 5924;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5925;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5926;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5927;
        public static final int Base_TextAppearance_AppCompat_Title = 5928;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5929;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5930;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5931;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5932;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5933;
        /**
         * 5934 is the highest value in the main style run. Nothing in this class uses the numbers
         * between here and 6108.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5934;
    }
}
