package com.obrorex.daijiaxs;

/**
 * The class is final and holds only nested constants, so it is read through its static fields and
 * never extended.
 */
public final class R2 {

    /**
     * Every field here is a public static final int set from a literal, which makes it a
     * compile-time constant. Java copies the number into each class that reads it, so a changed
     * value reaches only callers that are recompiled. A caller that is not recompiled keeps the
     * old number without any error.
     */
    public static final class styleable {
        /**
         * The values in this block run from 8599 to 8940 with no gaps and no repeats: 342 fields
         * on 342 lines. Keep them distinct, because two equal constants used as case labels in one
         * switch will not compile, and a lookup keyed by value could not tell them apart.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8599;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8600;
        public static final int SearchTitleBarLayout_backDrawable = 8601;
        public static final int SearchTitleBarLayout_backText = 8602;
        public static final int SearchTitleBarLayout_backTextColor = 8603;
        public static final int SearchTitleBarLayout_backTextSize = 8604;
        public static final int SearchTitleBarLayout_cleanDrawable = 8605;
        public static final int SearchTitleBarLayout_divideLineColor = 8606;
        public static final int SearchTitleBarLayout_divideLineHeight = 8607;
        public static final int SearchTitleBarLayout_elevationVale = 8608;
        public static final int SearchTitleBarLayout_inputBackground = 8609;
        public static final int SearchTitleBarLayout_inputHint = 8610;
        public static final int SearchTitleBarLayout_inputHintTextColor = 8611;
        public static final int SearchTitleBarLayout_inputText = 8612;
        public static final int SearchTitleBarLayout_inputTextColor = 8613;
        public static final int SearchTitleBarLayout_inputTextSize = 8614;
        public static final int SearchTitleBarLayout_isNeedBackBtn = 8615;
        public static final int SearchTitleBarLayout_isNeedCleanBtn = 8616;
        public static final int SearchTitleBarLayout_isNeedElevation = 8617;
        public static final int SearchTitleBarLayout_isShowDivideLine = 8618;
        public static final int SearchTitleBarLayout_isShowVerticalLine = 8619;
        public static final int SearchTitleBarLayout_searchDrawable = 8620;
        public static final int SearchTitleBarLayout_titleBarBackground = 8621;
        public static final int SearchTitleBarLayout_verticalLineBackground = 8622;
        /**
         * The four android_ entries of SearchView are not numbered in name order: focusable is
         * 8623, maxWidth 8624, inputType 8625 and imeOptions 8626. Read them by name and never
         * assume that alphabetical position gives the number.
         */
        public static final int SearchView_android_focusable = 8623;
        public static final int SearchView_android_imeOptions = 8626;
        public static final int SearchView_android_inputType = 8625;
        public static final int SearchView_android_maxWidth = 8624;
        public static final int SearchView_closeIcon = 8627;
        public static final int SearchView_commitIcon = 8628;
        public static final int SearchView_defaultQueryHint = 8629;
        public static final int SearchView_goIcon = 8630;
        public static final int SearchView_iconifiedByDefault = 8631;
        public static final int SearchView_layout = 8632;
        public static final int SearchView_queryBackground = 8633;
        public static final int SearchView_queryHint = 8634;
        public static final int SearchView_searchHintIcon = 8635;
        public static final int SearchView_searchIcon = 8636;
        public static final int SearchView_submitBackground = 8637;
        public static final int SearchView_suggestionRowLayout = 8638;
        public static final int SearchView_voiceIcon = 8639;
        public static final int SelectableRoundedImageView_android_scaleType = 8640;
        public static final int SelectableRoundedImageView_sriv_border_color = 8641;
        public static final int SelectableRoundedImageView_sriv_border_width = 8642;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 8643;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 8644;
        public static final int SelectableRoundedImageView_sriv_oval = 8645;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 8646;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 8647;
        public static final int ShapeAppearance_cornerFamily = 8648;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8649;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8650;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8651;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8652;
        public static final int ShapeAppearance_cornerSize = 8653;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8654;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8655;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8656;
        public static final int ShapeAppearance_cornerSizeTopRight = 8657;
        public static final int ShapeableImageView_shapeAppearance = 8658;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8659;
        public static final int ShapeableImageView_strokeColor = 8660;
        public static final int ShapeableImageView_strokeWidth = 8661;
        /**
         * ShimmerFrameLayout and ShimmerTextView list the same twenty suffixes in the same order.
         * Each ShimmerTextView value is therefore its ShimmerFrameLayout twin plus 20; for
         * example, shimmer_tilt is 8680 here and 8700 below. That offset holds only while both
         * groups keep the same members in the same order.
         */
        public static final int ShimmerFrameLayout_shimmer_auto_start = 8662;
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 8663;
        public static final int ShimmerFrameLayout_shimmer_base_color = 8664;
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 8665;
        public static final int ShimmerFrameLayout_shimmer_colored = 8666;
        public static final int ShimmerFrameLayout_shimmer_direction = 8667;
        public static final int ShimmerFrameLayout_shimmer_dropoff = 8668;
        public static final int ShimmerFrameLayout_shimmer_duration = 8669;
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 8670;
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 8671;
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 8672;
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 8673;
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 8674;
        public static final int ShimmerFrameLayout_shimmer_intensity = 8675;
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 8676;
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 8677;
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 8678;
        public static final int ShimmerFrameLayout_shimmer_shape = 8679;
        public static final int ShimmerFrameLayout_shimmer_tilt = 8680;
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 8681;
        /**
         * This group starts at 8682, one past ShimmerFrameLayout_shimmer_width_ratio at 8681.
         */
        public static final int ShimmerTextView_shimmer_auto_start = 8682;
        public static final int ShimmerTextView_shimmer_base_alpha = 8683;
        public static final int ShimmerTextView_shimmer_base_color = 8684;
        public static final int ShimmerTextView_shimmer_clip_to_children = 8685;
        public static final int ShimmerTextView_shimmer_colored = 8686;
        public static final int ShimmerTextView_shimmer_direction = 8687;
        public static final int ShimmerTextView_shimmer_dropoff = 8688;
        public static final int ShimmerTextView_shimmer_duration = 8689;
        public static final int ShimmerTextView_shimmer_fixed_height = 8690;
        public static final int ShimmerTextView_shimmer_fixed_width = 8691;
        public static final int ShimmerTextView_shimmer_height_ratio = 8692;
        public static final int ShimmerTextView_shimmer_highlight_alpha = 8693;
        public static final int ShimmerTextView_shimmer_highlight_color = 8694;
        public static final int ShimmerTextView_shimmer_intensity = 8695;
        public static final int ShimmerTextView_shimmer_repeat_count = 8696;
        public static final int ShimmerTextView_shimmer_repeat_delay = 8697;
        public static final int ShimmerTextView_shimmer_repeat_mode = 8698;
        public static final int ShimmerTextView_shimmer_shape = 8699;
        public static final int ShimmerTextView_shimmer_tilt = 8700;
        public static final int ShimmerTextView_shimmer_width_ratio = 8701;
        public static final int SlideToggleView_stv_blockBottomMargin = 8702;
        public static final int SlideToggleView_stv_blockLeftMargin = 8703;
        public static final int SlideToggleView_stv_blockRightMargin = 8704;
        public static final int SlideToggleView_stv_blockTopMargin = 8705;
        public static final int SlideToggleView_stv_remain = 8706;
        public static final int SlideToggleView_stv_slideBlock = 8707;
        public static final int SlideToggleView_stv_text = 8708;
        public static final int SlideToggleView_stv_textColor = 8709;
        public static final int SlideToggleView_stv_textSize = 8710;
        public static final int SlideToggleView_stv_you = 8711;
        public static final int SlideView_bg_drawable = 8712;
        public static final int SlideView_bg_text = 8713;
        public static final int SlideView_bg_text_color = 8714;
        public static final int SlideView_bg_text_complete = 8715;
        public static final int SlideView_bg_text_size = 8716;
        public static final int SlideView_enable_when_full = 8717;
        public static final int SlideView_gradient_color1 = 8718;
        public static final int SlideView_gradient_color2 = 8719;
        public static final int SlideView_gradient_color3 = 8720;
        public static final int SlideView_icon_drawable = 8721;
        public static final int SlideView_icon_ratio = 8722;
        public static final int SlideView_icon_text = 8723;
        public static final int SlideView_icon_text_color = 8724;
        public static final int SlideView_icon_text_size = 8725;
        public static final int SlideView_min_height = 8726;
        public static final int SlideView_reset_not_full = 8727;
        public static final int SlideView_secondary_color = 8728;
        /**
         * Slider_android_value is 8730 and Slider_android_stepSize is 8731, the reverse of their
         * listed order. The rest of the Slider group follows the listing.
         */
        public static final int Slider_android_enabled = 8729;
        public static final int Slider_android_stepSize = 8731;
        public static final int Slider_android_value = 8730;
        public static final int Slider_android_valueFrom = 8732;
        public static final int Slider_android_valueTo = 8733;
        public static final int Slider_haloColor = 8734;
        public static final int Slider_haloRadius = 8735;
        public static final int Slider_labelBehavior = 8736;
        public static final int Slider_labelStyle = 8737;
        public static final int Slider_thumbColor = 8738;
        public static final int Slider_thumbElevation = 8739;
        public static final int Slider_thumbRadius = 8740;
        public static final int Slider_tickColor = 8741;
        public static final int Slider_tickColorActive = 8742;
        public static final int Slider_tickColorInactive = 8743;
        public static final int Slider_trackColor = 8744;
        public static final int Slider_trackColorActive = 8745;
        public static final int Slider_trackColorInactive = 8746;
        public static final int Slider_trackHeight = 8747;
        /**
         * SmartRefreshLayout's own attributes fill 8748 to 8782. The two SmartRefreshLayout_Layout
         * fields that follow continue at 8783 and 8784 under a separate prefix, so a range check
         * on 8748 to 8782 does not include them.
         */
        public static final int SmartRefreshLayout_srlAccentColor = 8748;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 8749;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 8750;
        public static final int SmartRefreshLayout_srlDragRate = 8751;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 8752;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 8753;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8754;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 8755;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 8756;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 8757;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 8758;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 8759;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 8760;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 8761;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 8762;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 8763;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 8764;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 8765;
        public static final int SmartRefreshLayout_srlEnableRefresh = 8766;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 8767;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 8768;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 8769;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 8770;
        public static final int SmartRefreshLayout_srlFooterHeight = 8771;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 8772;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 8773;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 8774;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 8775;
        public static final int SmartRefreshLayout_srlHeaderHeight = 8776;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 8777;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 8778;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 8779;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8780;
        public static final int SmartRefreshLayout_srlPrimaryColor = 8781;
        public static final int SmartRefreshLayout_srlReboundDuration = 8782;
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8783;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8784;
        public static final int Snackbar_snackbarButtonStyle = 8785;
        public static final int Snackbar_snackbarStyle = 8786;
        public static final int Snackbar_snackbarTextViewStyle = 8787;
        public static final int SnackbarLayout_android_maxWidth = 8788;
        public static final int SnackbarLayout_actionTextColorAlpha = 8789;
        public static final int SnackbarLayout_animationMode = 8790;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8791;
        public static final int SnackbarLayout_backgroundTint = 8792;
        public static final int SnackbarLayout_backgroundTintMode = 8793;
        public static final int SnackbarLayout_elevation = 8794;
        public static final int SnackbarLayout_maxActionInlineWidth = 8795;
        /**
         * Spinner's android_ entries are numbered entries 8796, popupBackground 8797, prompt 8798
         * and dropDownWidth 8799. dropDownWidth is listed first yet carries the highest of the
         * four.
         */
        public static final int Spinner_android_dropDownWidth = 8799;
        public static final int Spinner_android_entries = 8796;
        public static final int Spinner_android_popupBackground = 8797;
        public static final int Spinner_android_prompt = 8798;
        public static final int Spinner_popupTheme = 8800;
        public static final int State_android_id = 8801;
        public static final int State_constraints = 8802;
        /**
         * StateListDrawable's six android_ fields span 8803 to 8808 in an order unlike their
         * listing: dither 8803, visible 8804, variablePadding 8805, constantSize 8806,
         * enterFadeDuration 8807, exitFadeDuration 8808.
         */
        public static final int StateListDrawable_android_constantSize = 8806;
        public static final int StateListDrawable_android_dither = 8803;
        public static final int StateListDrawable_android_enterFadeDuration = 8807;
        public static final int StateListDrawable_android_exitFadeDuration = 8808;
        public static final int StateListDrawable_android_variablePadding = 8805;
        public static final int StateListDrawable_android_visible = 8804;
        public static final int StateListDrawableItem_android_drawable = 8809;
        public static final int StateSet_defaultState = 8810;
        public static final int StoreHouseHeader_shhDropHeight = 8811;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 8812;
        public static final int StoreHouseHeader_shhLineWidth = 8813;
        public static final int StoreHouseHeader_shhText = 8814;
        public static final int SwipeMenuLayout_contentViewId = 8815;
        public static final int SwipeMenuLayout_ios = 8816;
        public static final int SwipeMenuLayout_leftSwipe = 8817;
        public static final int SwipeMenuLayout_leftViewId = 8818;
        public static final int SwipeMenuLayout_rightViewId = 8819;
        public static final int SwipeMenuLayout_swipeEnable = 8820;
        /**
         * textOn is 8821 and textOff is 8822, although textOff is listed first.
         */
        public static final int SwitchCompat_android_textOff = 8822;
        public static final int SwitchCompat_android_textOn = 8821;
        public static final int SwitchCompat_android_thumb = 8823;
        public static final int SwitchCompat_showText = 8824;
        public static final int SwitchCompat_splitTrack = 8825;
        public static final int SwitchCompat_switchMinWidth = 8826;
        public static final int SwitchCompat_switchPadding = 8827;
        public static final int SwitchCompat_switchTextAppearance = 8828;
        public static final int SwitchCompat_thumbTextPadding = 8829;
        public static final int SwitchCompat_thumbTint = 8830;
        public static final int SwitchCompat_thumbTintMode = 8831;
        public static final int SwitchCompat_track = 8832;
        public static final int SwitchCompat_trackTint = 8833;
        public static final int SwitchCompat_trackTintMode = 8834;
        public static final int SwitchMaterial_useMaterialThemeColors = 8835;
        public static final int TabItem_android_icon = 8836;
        public static final int TabItem_android_layout = 8837;
        public static final int TabItem_android_text = 8838;
        public static final int TabLayout_tabBackground = 8839;
        public static final int TabLayout_tabContentStart = 8840;
        public static final int TabLayout_tabGravity = 8841;
        public static final int TabLayout_tabIconTint = 8842;
        public static final int TabLayout_tabIconTintMode = 8843;
        public static final int TabLayout_tabIndicator = 8844;
        public static final int TabLayout_tabIndicatorAnimationDuration = 8845;
        public static final int TabLayout_tabIndicatorColor = 8846;
        public static final int TabLayout_tabIndicatorFullWidth = 8847;
        public static final int TabLayout_tabIndicatorGravity = 8848;
        public static final int TabLayout_tabIndicatorHeight = 8849;
        public static final int TabLayout_tabInlineLabel = 8850;
        public static final int TabLayout_tabMaxWidth = 8851;
        public static final int TabLayout_tabMinWidth = 8852;
        public static final int TabLayout_tabMode = 8853;
        public static final int TabLayout_tabPadding = 8854;
        public static final int TabLayout_tabPaddingBottom = 8855;
        public static final int TabLayout_tabPaddingEnd = 8856;
        public static final int TabLayout_tabPaddingStart = 8857;
        public static final int TabLayout_tabPaddingTop = 8858;
        public static final int TabLayout_tabRippleColor = 8859;
        public static final int TabLayout_tabSelectedTextColor = 8860;
        public static final int TabLayout_tabTextAppearance = 8861;
        public static final int TabLayout_tabTextColor = 8862;
        public static final int TabLayout_tabUnboundedRipple = 8863;
        public static final int TaurusHeader_thPrimaryColor = 8864;
        /**
         * TextAppearance's android_ fields cover 8865 to 8876 out of listed order, with textSize
         * lowest at 8865 and textFontWeight highest at 8876. The fields without the android_
         * prefix then resume at 8877 in listed order, ending with textLocale at 8880.
         */
        public static final int TextAppearance_android_fontFamily = 8875;
        public static final int TextAppearance_android_shadowColor = 8871;
        public static final int TextAppearance_android_shadowDx = 8872;
        public static final int TextAppearance_android_shadowDy = 8873;
        public static final int TextAppearance_android_shadowRadius = 8874;
        public static final int TextAppearance_android_textColor = 8868;
        public static final int TextAppearance_android_textColorHint = 8869;
        public static final int TextAppearance_android_textColorLink = 8870;
        public static final int TextAppearance_android_textFontWeight = 8876;
        public static final int TextAppearance_android_textSize = 8865;
        public static final int TextAppearance_android_textStyle = 8867;
        public static final int TextAppearance_android_typeface = 8866;
        public static final int TextAppearance_fontFamily = 8877;
        public static final int TextAppearance_fontVariationSettings = 8878;
        public static final int TextAppearance_textAllCaps = 8879;
        public static final int TextAppearance_textLocale = 8880;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8881;
        /**
         * In TextInputLayout, android_textColorHint is 8883 and android_hint is 8884, the reverse
         * of the listing. From boxBackgroundColor at 8885 onward, the values follow the listed
         * order up to 8940.
         */
        public static final int TextInputLayout_android_enabled = 8882;
        public static final int TextInputLayout_android_hint = 8884;
        public static final int TextInputLayout_android_textColorHint = 8883;
        public static final int TextInputLayout_boxBackgroundColor = 8885;
        public static final int TextInputLayout_boxBackgroundMode = 8886;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8887;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8888;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8889;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8890;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8891;
        public static final int TextInputLayout_boxStrokeColor = 8892;
        public static final int TextInputLayout_boxStrokeErrorColor = 8893;
        public static final int TextInputLayout_boxStrokeWidth = 8894;
        public static final int TextInputLayout_boxStrokeWidthFocused = 8895;
        public static final int TextInputLayout_counterEnabled = 8896;
        public static final int TextInputLayout_counterMaxLength = 8897;
        public static final int TextInputLayout_counterOverflowTextAppearance = 8898;
        public static final int TextInputLayout_counterOverflowTextColor = 8899;
        public static final int TextInputLayout_counterTextAppearance = 8900;
        public static final int TextInputLayout_counterTextColor = 8901;
        public static final int TextInputLayout_endIconCheckable = 8902;
        public static final int TextInputLayout_endIconContentDescription = 8903;
        public static final int TextInputLayout_endIconDrawable = 8904;
        public static final int TextInputLayout_endIconMode = 8905;
        public static final int TextInputLayout_endIconTint = 8906;
        public static final int TextInputLayout_endIconTintMode = 8907;
        public static final int TextInputLayout_errorContentDescription = 8908;
        public static final int TextInputLayout_errorEnabled = 8909;
        public static final int TextInputLayout_errorIconDrawable = 8910;
        public static final int TextInputLayout_errorIconTint = 8911;
        public static final int TextInputLayout_errorIconTintMode = 8912;
        public static final int TextInputLayout_errorTextAppearance = 8913;
        public static final int TextInputLayout_errorTextColor = 8914;
        public static final int TextInputLayout_helperText = 8915;
        public static final int TextInputLayout_helperTextEnabled = 8916;
        public static final int TextInputLayout_helperTextTextAppearance = 8917;
        public static final int TextInputLayout_helperTextTextColor = 8918;
        public static final int TextInputLayout_hintAnimationEnabled = 8919;
        public static final int TextInputLayout_hintEnabled = 8920;
        public static final int TextInputLayout_hintTextAppearance = 8921;
        public static final int TextInputLayout_hintTextColor = 8922;
        public static final int TextInputLayout_passwordToggleContentDescription = 8923;
        public static final int TextInputLayout_passwordToggleDrawable = 8924;
        public static final int TextInputLayout_passwordToggleEnabled = 8925;
        public static final int TextInputLayout_passwordToggleTint = 8926;
        public static final int TextInputLayout_passwordToggleTintMode = 8927;
        public static final int TextInputLayout_placeholderText = 8928;
        public static final int TextInputLayout_placeholderTextAppearance = 8929;
        public static final int TextInputLayout_placeholderTextColor = 8930;
        public static final int TextInputLayout_prefixText = 8931;
        public static final int TextInputLayout_prefixTextAppearance = 8932;
        public static final int TextInputLayout_prefixTextColor = 8933;
        public static final int TextInputLayout_shapeAppearance = 8934;
        public static final int TextInputLayout_shapeAppearanceOverlay = 8935;
        public static final int TextInputLayout_startIconCheckable = 8936;
        public static final int TextInputLayout_startIconContentDescription = 8937;
        public static final int TextInputLayout_startIconDrawable = 8938;
        public static final int TextInputLayout_startIconTint = 8939;
        public static final int TextInputLayout_startIconTintMode = 8940;
    }
}
