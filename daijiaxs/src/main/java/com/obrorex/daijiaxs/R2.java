package com.obrorex.daijiaxs;

/**
 * Holds only compile-time int constants. Any class that reads one gets the literal value copied in
 * when it is compiled, so changing a value here has no effect on that class until it is recompiled
 * too.
 */
public final class R2 {
  /**
   * Every field is static final with a literal initializer. That makes each one a constant
   * expression, so it can be used where Java demands one, such as annotation arguments and switch
   * case labels, which plain non-final fields cannot.
   */
  public static final class styleable {
    /**
     * The values rise by one from group to group in prefix order, starting at 7635 here. Listing
     * order is alphabetical by name, and it does not always match numeric order, so never infer a
     * value from a field's position in the list.
     */
    public static final int HorizontalProgressView_progressTextPrefix = 7635;
    public static final int HorizontalProgressView_progressTextSize = 7636;
    public static final int HorizontalProgressView_progressTextSkewX = 7637;
    public static final int HorizontalProgressView_progressTextSuffix = 7638;
    public static final int HorizontalProgressView_progressTextVisible = 7639;
    public static final int ImageFilterView_altSrc = 7640;
    public static final int ImageFilterView_brightness = 7641;
    public static final int ImageFilterView_contrast = 7642;
    public static final int ImageFilterView_crossfade = 7643;
    public static final int ImageFilterView_overlay = 7644;
    public static final int ImageFilterView_round = 7645;
    public static final int ImageFilterView_roundPercent = 7646;
    public static final int ImageFilterView_saturation = 7647;
    public static final int ImageFilterView_warmth = 7648;
    public static final int IndexBar_indexTextColor = 7649;
    public static final int IndexBar_indexTextSize = 7650;
    public static final int IndexBar_isTextBold = 7651;
    public static final int IndexBar_pressBackgroundColor = 7652;
    public static final int Insets_paddingBottomSystemWindowInsets = 7653;
    public static final int Insets_paddingLeftSystemWindowInsets = 7654;
    public static final int Insets_paddingRightSystemWindowInsets = 7655;
    public static final int IrregularButton_buttonTextSize = 7656;
    public static final int IrregularButton_caps = 7657;
    public static final int IrregularButton_isLeftSelect = 7658;
    public static final int IrregularButton_leftText = 7659;
    public static final int IrregularButton_rightText = 7660;
    public static final int IrregularButton_stoke = 7661;
    public static final int IrregularButton_widthCaps = 7662;
    public static final int JCameraView_duration_max = 7663;
    public static final int JCameraView_iconLeft = 7664;
    public static final int JCameraView_iconMargin = 7665;
    public static final int JCameraView_iconRight = 7666;
    public static final int JCameraView_iconSize = 7667;
    public static final int JCameraView_iconSrc = 7668;
    /**
     * Within this group the android_ entries take the lowest values, 7669 to 7680, and they are
     * not in alphabetical order. The remaining entries follow from 7681, in alphabetical order.
     * For example, alpha is 7669 but elevation is 7680.
     */
    public static final int KeyAttribute_android_alpha = 7669;
    public static final int KeyAttribute_android_elevation = 7680;
    public static final int KeyAttribute_android_rotation = 7676;
    public static final int KeyAttribute_android_rotationX = 7677;
    public static final int KeyAttribute_android_rotationY = 7678;
    public static final int KeyAttribute_android_scaleX = 7674;
    public static final int KeyAttribute_android_scaleY = 7675;
    public static final int KeyAttribute_android_transformPivotX = 7670;
    public static final int KeyAttribute_android_transformPivotY = 7671;
    public static final int KeyAttribute_android_translationX = 7672;
    public static final int KeyAttribute_android_translationY = 7673;
    public static final int KeyAttribute_android_translationZ = 7679;
    /**
     * First entry without the android_ prefix. It comes right after the last android_ value, 7680,
     * so the group spans 7669 to 7686 with no gaps.
     */
    public static final int KeyAttribute_curveFit = 7681;
    public static final int KeyAttribute_framePosition = 7682;
    public static final int KeyAttribute_motionProgress = 7683;
    public static final int KeyAttribute_motionTarget = 7684;
    public static final int KeyAttribute_transitionEasing = 7685;
    public static final int KeyAttribute_transitionPathRotate = 7686;
    /**
     * Same layout as the KeyAttribute group, with android_ entries taking 7687 to 7696 and the
     * rest continuing from 7697. KeyCycle has no transformPivot entries, so translationX is 7688
     * here rather than the second pivot slot.
     */
    public static final int KeyCycle_android_alpha = 7687;
    public static final int KeyCycle_android_elevation = 7696;
    public static final int KeyCycle_android_rotation = 7692;
    public static final int KeyCycle_android_rotationX = 7693;
    public static final int KeyCycle_android_rotationY = 7694;
    public static final int KeyCycle_android_scaleX = 7690;
    public static final int KeyCycle_android_scaleY = 7691;
    public static final int KeyCycle_android_translationX = 7688;
    public static final int KeyCycle_android_translationY = 7689;
    public static final int KeyCycle_android_translationZ = 7695;
    public static final int KeyCycle_curveFit = 7697;
    public static final int KeyCycle_framePosition = 7698;
    public static final int KeyCycle_motionProgress = 7699;
    public static final int KeyCycle_motionTarget = 7700;
    public static final int KeyCycle_transitionEasing = 7701;
    public static final int KeyCycle_transitionPathRotate = 7702;
    public static final int KeyCycle_waveOffset = 7703;
    public static final int KeyCycle_wavePeriod = 7704;
    public static final int KeyCycle_waveShape = 7705;
    public static final int KeyCycle_waveVariesBy = 7706;
    public static final int KeyPosition_curveFit = 7707;
    public static final int KeyPosition_drawPath = 7708;
    public static final int KeyPosition_framePosition = 7709;
    public static final int KeyPosition_keyPositionType = 7710;
    public static final int KeyPosition_motionTarget = 7711;
    public static final int KeyPosition_pathMotionArc = 7712;
    public static final int KeyPosition_percentHeight = 7713;
    public static final int KeyPosition_percentWidth = 7714;
    public static final int KeyPosition_percentX = 7715;
    public static final int KeyPosition_percentY = 7716;
    public static final int KeyPosition_sizePercent = 7717;
    public static final int KeyPosition_transitionEasing = 7718;
    /**
     * Android_ entries take 7719 to 7728, in the same relative order as in the KeyCycle group.
     * They are followed by the remaining entries from 7729 to 7738.
     */
    public static final int KeyTimeCycle_android_alpha = 7719;
    public static final int KeyTimeCycle_android_elevation = 7728;
    public static final int KeyTimeCycle_android_rotation = 7724;
    public static final int KeyTimeCycle_android_rotationX = 7725;
    public static final int KeyTimeCycle_android_rotationY = 7726;
    public static final int KeyTimeCycle_android_scaleX = 7722;
    public static final int KeyTimeCycle_android_scaleY = 7723;
    public static final int KeyTimeCycle_android_translationX = 7720;
    public static final int KeyTimeCycle_android_translationY = 7721;
    public static final int KeyTimeCycle_android_translationZ = 7727;
    public static final int KeyTimeCycle_curveFit = 7729;
    public static final int KeyTimeCycle_framePosition = 7730;
    public static final int KeyTimeCycle_motionProgress = 7731;
    public static final int KeyTimeCycle_motionTarget = 7732;
    public static final int KeyTimeCycle_transitionEasing = 7733;
    public static final int KeyTimeCycle_transitionPathRotate = 7734;
    public static final int KeyTimeCycle_waveDecay = 7735;
    public static final int KeyTimeCycle_waveOffset = 7736;
    public static final int KeyTimeCycle_wavePeriod = 7737;
    public static final int KeyTimeCycle_waveShape = 7738;
    public static final int KeyTrigger_framePosition = 7739;
    public static final int KeyTrigger_motionTarget = 7740;
    public static final int KeyTrigger_motion_postLayoutCollision = 7741;
    public static final int KeyTrigger_motion_triggerOnCollision = 7742;
    public static final int KeyTrigger_onCross = 7743;
    public static final int KeyTrigger_onNegativeCross = 7744;
    public static final int KeyTrigger_onPositiveCross = 7745;
    public static final int KeyTrigger_triggerId = 7746;
    public static final int KeyTrigger_triggerReceiver = 7747;
    public static final int KeyTrigger_triggerSlack = 7748;
    /**
     * Android_ entries take 7749 to 7757, starting with orientation at 7749 even though it is
     * listed last among them. Barrier, constraint and size entries then run unbroken up to
     * minWidth at 7815.
     */
    public static final int Layout_android_layout_height = 7751;
    public static final int Layout_android_layout_marginBottom = 7755;
    public static final int Layout_android_layout_marginEnd = 7757;
    public static final int Layout_android_layout_marginLeft = 7752;
    public static final int Layout_android_layout_marginRight = 7754;
    public static final int Layout_android_layout_marginStart = 7756;
    public static final int Layout_android_layout_marginTop = 7753;
    public static final int Layout_android_layout_width = 7750;
    public static final int Layout_android_orientation = 7749;
    public static final int Layout_barrierAllowsGoneWidgets = 7758;
    public static final int Layout_barrierDirection = 7759;
    public static final int Layout_barrierMargin = 7760;
    public static final int Layout_chainUseRtl = 7761;
    public static final int Layout_constraint_referenced_ids = 7762;
    public static final int Layout_layout_constrainedHeight = 7763;
    public static final int Layout_layout_constrainedWidth = 7764;
    public static final int Layout_layout_constraintBaseline_creator = 7765;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7766;
    public static final int Layout_layout_constraintBottom_creator = 7767;
    public static final int Layout_layout_constraintBottom_toBottomOf = 7768;
    public static final int Layout_layout_constraintBottom_toTopOf = 7769;
    public static final int Layout_layout_constraintCircle = 7770;
    public static final int Layout_layout_constraintCircleAngle = 7771;
    public static final int Layout_layout_constraintCircleRadius = 7772;
    public static final int Layout_layout_constraintDimensionRatio = 7773;
    public static final int Layout_layout_constraintEnd_toEndOf = 7774;
    public static final int Layout_layout_constraintEnd_toStartOf = 7775;
    public static final int Layout_layout_constraintGuide_begin = 7776;
    public static final int Layout_layout_constraintGuide_end = 7777;
    public static final int Layout_layout_constraintGuide_percent = 7778;
    public static final int Layout_layout_constraintHeight_default = 7779;
    public static final int Layout_layout_constraintHeight_max = 7780;
    public static final int Layout_layout_constraintHeight_min = 7781;
    public static final int Layout_layout_constraintHeight_percent = 7782;
    public static final int Layout_layout_constraintHorizontal_bias = 7783;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7784;
    public static final int Layout_layout_constraintHorizontal_weight = 7785;
    public static final int Layout_layout_constraintLeft_creator = 7786;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7787;
    public static final int Layout_layout_constraintLeft_toRightOf = 7788;
    public static final int Layout_layout_constraintRight_creator = 7789;
    public static final int Layout_layout_constraintRight_toLeftOf = 7790;
    public static final int Layout_layout_constraintRight_toRightOf = 7791;
    public static final int Layout_layout_constraintStart_toEndOf = 7792;
    public static final int Layout_layout_constraintStart_toStartOf = 7793;
    public static final int Layout_layout_constraintTop_creator = 7794;
    public static final int Layout_layout_constraintTop_toBottomOf = 7795;
    public static final int Layout_layout_constraintTop_toTopOf = 7796;
    public static final int Layout_layout_constraintVertical_bias = 7797;
    public static final int Layout_layout_constraintVertical_chainStyle = 7798;
    public static final int Layout_layout_constraintVertical_weight = 7799;
    public static final int Layout_layout_constraintWidth_default = 7800;
    public static final int Layout_layout_constraintWidth_max = 7801;
    public static final int Layout_layout_constraintWidth_min = 7802;
    public static final int Layout_layout_constraintWidth_percent = 7803;
    public static final int Layout_layout_editor_absoluteX = 7804;
    public static final int Layout_layout_editor_absoluteY = 7805;
    public static final int Layout_layout_goneMarginBottom = 7806;
    public static final int Layout_layout_goneMarginEnd = 7807;
    public static final int Layout_layout_goneMarginLeft = 7808;
    public static final int Layout_layout_goneMarginRight = 7809;
    public static final int Layout_layout_goneMarginStart = 7810;
    public static final int Layout_layout_goneMarginTop = 7811;
    public static final int Layout_maxHeight = 7812;
    public static final int Layout_maxWidth = 7813;
    public static final int Layout_minHeight = 7814;
    public static final int Layout_minWidth = 7815;
    /**
     * Sorted ahead of the plain LinearLayoutCompat_ entries by name, but numbered after them, at
     * 7825 to 7828. The plain group ends at 7824, so this nested group starts one above it.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7825;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7827;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7828;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7826;
    public static final int LinearLayoutCompat_android_baselineAligned = 7818;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7819;
    /**
     * Gravity is the lowest value in this group, 7816, even though it is listed after the two
     * baselineAligned entries. The android_ entries span 7816 to 7820, and divider continues at
     * 7821.
     */
    public static final int LinearLayoutCompat_android_gravity = 7816;
    public static final int LinearLayoutCompat_android_orientation = 7817;
    public static final int LinearLayoutCompat_android_weightSum = 7820;
    public static final int LinearLayoutCompat_divider = 7821;
    public static final int LinearLayoutCompat_dividerPadding = 7822;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7823;
    public static final int LinearLayoutCompat_showDividers = 7824;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7829;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7830;
    public static final int LoadingLayout_contentBackground = 7831;
    public static final int LoadingLayout_contentOrientation = 7832;
    public static final int LoadingLayout_indeterminateDrawable = 7833;
    public static final int LoadingLayout_isIndeterminate = 7834;
    public static final int LoadingLayout_isNeedTips = 7835;
    public static final int LoadingLayout_pbHeight = 7836;
    public static final int LoadingLayout_pbWidth = 7837;
    public static final int LoadingLayout_tips = 7838;
    public static final int LoadingLayout_tipsColor = 7839;
    public static final int LoadingLayout_tipsSize = 7840;
    public static final int MNHudCircularProgressBar_mn_background_progressbar_color = 7841;
    public static final int MNHudCircularProgressBar_mn_background_progressbar_width = 7842;
    public static final int MNHudCircularProgressBar_mn_progress = 7843;
    public static final int MNHudCircularProgressBar_mn_progressbar_color = 7844;
    public static final int MNHudCircularProgressBar_mn_progressbar_width = 7845;
    public static final int MNHudProgressWheel_mn_barColor = 7846;
    public static final int MNHudProgressWheel_mn_barSpinCycleTime = 7847;
    public static final int MNHudProgressWheel_mn_barWidth = 7848;
    public static final int MNHudProgressWheel_mn_circleRadius = 7849;
    public static final int MNHudProgressWheel_mn_fillRadius = 7850;
    public static final int MNHudProgressWheel_mn_linearProgress = 7851;
    public static final int MNHudProgressWheel_mn_progressIndeterminate = 7852;
    public static final int MNHudProgressWheel_mn_rimColor = 7853;
    public static final int MNHudProgressWheel_mn_rimWidth = 7854;
    public static final int MNHudProgressWheel_mn_spinSpeed = 7855;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7856;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7857;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7858;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7859;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7860;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7861;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7862;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7863;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7864;
    public static final int MaterialAutoCompleteTextView_android_inputType = 7865;
    /**
     * Listed before the MaterialButton entries but numbered after them. MaterialButton ends at
     * 7886 and this group takes 7887 to 7889.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 7887;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7888;
    public static final int MaterialButtonToggleGroup_singleSelection = 7889;
    /**
     * Android_ entries span 7866 to 7871, with checkable last at 7871. The remaining entries run
     * from backgroundTint at 7872 to strokeWidth at 7886.
     */
    public static final int MaterialButton_android_background = 7866;
    public static final int MaterialButton_android_checkable = 7871;
    public static final int MaterialButton_android_insetBottom = 7870;
    public static final int MaterialButton_android_insetLeft = 7867;
    public static final int MaterialButton_android_insetRight = 7868;
    public static final int MaterialButton_android_insetTop = 7869;
    public static final int MaterialButton_backgroundTint = 7872;
    public static final int MaterialButton_backgroundTintMode = 7873;
    public static final int MaterialButton_cornerRadius = 7874;
    public static final int MaterialButton_elevation = 7875;
    public static final int MaterialButton_icon = 7876;
    public static final int MaterialButton_iconGravity = 7877;
    public static final int MaterialButton_iconPadding = 7878;
    public static final int MaterialButton_iconSize = 7879;
    public static final int MaterialButton_iconTint = 7880;
    public static final int MaterialButton_iconTintMode = 7881;
    public static final int MaterialButton_rippleColor = 7882;
    public static final int MaterialButton_shapeAppearance = 7883;
    public static final int MaterialButton_shapeAppearanceOverlay = 7884;
    public static final int MaterialButton_strokeColor = 7885;
    public static final int MaterialButton_strokeWidth = 7886;
    public static final int MaterialCalendar_android_windowFullscreen = 7890;
    public static final int MaterialCalendar_dayInvalidStyle = 7891;
    public static final int MaterialCalendar_daySelectedStyle = 7892;
    public static final int MaterialCalendar_dayStyle = 7893;
    public static final int MaterialCalendar_dayTodayStyle = 7894;
    public static final int MaterialCalendar_rangeFillColor = 7895;
    public static final int MaterialCalendar_yearSelectedStyle = 7896;
    public static final int MaterialCalendar_yearStyle = 7897;
    public static final int MaterialCalendar_yearTodayStyle = 7898;
    /**
     * Follows directly after the MaterialCalendar group's last value, 7898. Its android_ inset
     * entries take 7899 to 7902 in the order left, right, top, bottom, and the remaining entries
     * run from 7903 to 7908.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 7902;
    public static final int MaterialCalendarItem_android_insetLeft = 7899;
    public static final int MaterialCalendarItem_android_insetRight = 7900;
    public static final int MaterialCalendarItem_android_insetTop = 7901;
    public static final int MaterialCalendarItem_itemFillColor = 7903;
    public static final int MaterialCalendarItem_itemShapeAppearance = 7904;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7905;
    public static final int MaterialCalendarItem_itemStrokeColor = 7906;
    public static final int MaterialCalendarItem_itemStrokeWidth = 7907;
    public static final int MaterialCalendarItem_itemTextColor = 7908;
    public static final int MaterialCardView_android_checkable = 7909;
    public static final int MaterialCardView_cardForegroundColor = 7910;
    public static final int MaterialCardView_checkedIcon = 7911;
    public static final int MaterialCardView_checkedIconTint = 7912;
    public static final int MaterialCardView_rippleColor = 7913;
    public static final int MaterialCardView_shapeAppearance = 7914;
    public static final int MaterialCardView_shapeAppearanceOverlay = 7915;
    public static final int MaterialCardView_state_dragged = 7916;
    public static final int MaterialCardView_strokeColor = 7917;
    public static final int MaterialCardView_strokeWidth = 7918;
    public static final int MaterialCheckBox_buttonTint = 7919;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7920;
    public static final int MaterialHeader_mhPrimaryColor = 7921;
    public static final int MaterialHeader_mhShadowColor = 7922;
    public static final int MaterialHeader_mhShadowRadius = 7923;
    public static final int MaterialHeader_mhShowBezierWave = 7924;
    public static final int MaterialProgressBar_progress_arcColor = 7925;
    public static final int MaterialProgressBar_progress_borderWidth = 7926;
    public static final int MaterialProgressBar_progress_duration = 7927;
    public static final int MaterialProgressBar_progress_roundEnable = 7928;
    public static final int MaterialRadioButton_buttonTint = 7929;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7930;
    public static final int MaterialShape_shapeAppearance = 7931;
    public static final int MaterialShape_shapeAppearanceOverlay = 7932;
    public static final int MaterialTextAppearance_android_lineHeight = 7933;
    public static final int MaterialTextAppearance_lineHeight = 7934;
    /**
     * TextAppearance is 7935 and lineHeight is 7936, the reverse of their listing order. The
     * non-prefixed lineHeight follows at 7937.
     */
    public static final int MaterialTextView_android_lineHeight = 7936;
    public static final int MaterialTextView_android_textAppearance = 7935;
    public static final int MaterialTextView_lineHeight = 7937;
    /**
     * Android_ entries here are numbered enabled, id, visible, menuCategory, orderInCategory,
     * checkableBehavior, from 7938 to 7943. This order differs from the alphabetical listing.
     */
    public static final int MenuGroup_android_checkableBehavior = 7943;
    public static final int MenuGroup_android_enabled = 7938;
    public static final int MenuGroup_android_id = 7939;
    public static final int MenuGroup_android_menuCategory = 7941;
    public static final int MenuGroup_android_orderInCategory = 7942;
    public static final int MenuGroup_android_visible = 7940;
    /**
     * The non-prefixed MenuItem entries start at 7957 because the android_ entries below take 7944
     * to 7956. Icon is the lowest at 7944, and onClick is the highest at 7956.
     */
    public static final int MenuItem_actionLayout = 7957;
    public static final int MenuItem_actionProviderClass = 7958;
    public static final int MenuItem_actionViewClass = 7959;
    public static final int MenuItem_alphabeticModifiers = 7960;
    public static final int MenuItem_android_alphabeticShortcut = 7953;
    public static final int MenuItem_android_checkable = 7955;
    public static final int MenuItem_android_checked = 7947;
    public static final int MenuItem_android_enabled = 7945;
    public static final int MenuItem_android_icon = 7944;
    public static final int MenuItem_android_id = 7946;
    public static final int MenuItem_android_menuCategory = 7949;
    public static final int MenuItem_android_numericShortcut = 7954;
    public static final int MenuItem_android_onClick = 7956;
    public static final int MenuItem_android_orderInCategory = 7950;
    public static final int MenuItem_android_title = 7951;
    public static final int MenuItem_android_titleCondensed = 7952;
    public static final int MenuItem_android_visible = 7948;
    public static final int MenuItem_contentDescription = 7961;
    public static final int MenuItem_iconTint = 7962;
    public static final int MenuItem_iconTintMode = 7963;
    public static final int MenuItem_numericModifiers = 7964;
    public static final int MenuItem_showAsAction = 7965;
    public static final int MenuItem_tooltipText = 7966;
    /**
     * Android_ entries run from windowAnimationStyle at 7967 to itemIconDisabledAlpha at 7973. The
     * two non-prefixed entries follow at 7974 and 7975.
     */
    public static final int MenuView_android_headerBackground = 7971;
    public static final int MenuView_android_horizontalDivider = 7969;
    public static final int MenuView_android_itemBackground = 7972;
    public static final int MenuView_android_itemIconDisabledAlpha = 7973;
    public static final int MenuView_android_itemTextAppearance = 7968;
    public static final int MenuView_android_verticalDivider = 7970;
    public static final int MenuView_android_windowAnimationStyle = 7967;
    public static final int MenuView_preserveIconSpacing = 7974;
    public static final int MenuView_subMenuArrow = 7975;
    public static final int MmsTabLayout_tabMargin = 7976;
    public static final int MockView_mock_diagonalsColor = 7977;
    public static final int MockView_mock_label = 7978;
    public static final int MockView_mock_labelBackgroundColor = 7979;
    public static final int MockView_mock_labelColor = 7980;
    public static final int MockView_mock_showDiagonals = 7981;
    public static final int MockView_mock_showLabel = 7982;
    /**
     * Starts at 7989, not at 7983 right after the MockView group's last value. This is the only
     * break in the otherwise unbroken run of values in this class.
     */
    public static final int MotionHelper_onHide = 7989;
    public static final int MotionHelper_onShow = 7990;
    public static final int MotionLayout_applyMotionScene = 7991;
    public static final int MotionLayout_currentState = 7992;
    public static final int MotionLayout_layoutDescription = 7993;
    public static final int MotionLayout_motionDebug = 7994;
    public static final int MotionLayout_motionProgress = 7995;
    public static final int MotionLayout_showPaths = 7996;
    public static final int MotionScene_defaultDuration = 7997;
    public static final int MotionScene_layoutDuringTransition = 7998;
    public static final int MotionTelltales_telltales_tailColor = 7999;
    public static final int MotionTelltales_telltales_tailScale = 8000;
    /**
     * Highest value in the class, 8001. A new group placed after this prefix would continue from
     * 8002 if it keeps the one-by-one pattern.
     */
    public static final int MotionTelltales_telltales_velocityMode = 8001;
  }
}
