/*
 * Maps resource names to int constants, grouped by resource kind into the nested classes
 * styleable, style, string, dimen, drawable, attr, bool, color, anim and array. The file holds no
 * methods, no mutable state and no call order; callers only read fields such as R2.drawable.check.
 * Every field is public static final int with a constant initializer, so Java treats it as a
 * compile-time constant: it can serve as an annotation value or a switch case label, and javac
 * copies the literal into each class that reads it. In this file each nested class keeps its own
 * disjoint number range, from anim at 1 to 73 up to styleable at 7635 to 9209.
 */
package com.obrorex.daijiaxs;

/**
 * Final top-level holder with no declared constructor, so Java supplies a public no-argument one,
 * but no field needs an instance because all of them are static. Because the values are
 * compile-time constants inlined at each use, changing a number here has no effect on an already
 * compiled class that reads it until that class is compiled again; renaming or removing a field
 * breaks every reference to it at compile time instead.
 */
public final class R2 {
  /**
   * Holds the styleable constants, named GroupName_attribute, with values spread over 7635 to 9209
   * in this file. Listing order and numeric order differ in several places: for example, the
   * Motion_ group is listed after MotionTelltales yet takes 7983 to 7988, and TitleBarLayout is
   * listed before TitleBar_ yet takes the higher 8973 to 8988. Code that walks these numbers in
   * listing order, or assumes one group ends where the next listed group begins, gets the wrong
   * answer.
   */
  public static final class styleable {
    /**
     * HorizontalProgressView takes the five consecutive values 7635 to 7639 in name order, from
     * progressTextPrefix to progressTextVisible; 7635 is the lowest styleable value in the file.
     */
    public static final int HorizontalProgressView_progressTextPrefix = 7635;
    public static final int HorizontalProgressView_progressTextSize = 7636;
    public static final int HorizontalProgressView_progressTextSkewX = 7637;
    public static final int HorizontalProgressView_progressTextSuffix = 7638;
    public static final int HorizontalProgressView_progressTextVisible = 7639;
    /**
     * ImageFilterView continues straight on from 7639 with nine consecutive values, altSrc 7640
     * through warmth 7648, rising in name order. The saturation entry here, 7647, differs from
     * attr.saturation (0x48b, which is 1163), so the two are separate constants.
     */
    public static final int ImageFilterView_altSrc = 7640;
    public static final int ImageFilterView_brightness = 7641;
    public static final int ImageFilterView_contrast = 7642;
    public static final int ImageFilterView_crossfade = 7643;
    public static final int ImageFilterView_overlay = 7644;
    public static final int ImageFilterView_round = 7645;
    public static final int ImageFilterView_roundPercent = 7646;
    public static final int ImageFilterView_saturation = 7647;
    public static final int ImageFilterView_warmth = 7648;
    /**
     * IndexBar takes 7649 to 7652 in name order: indexTextColor 7649, indexTextSize 7650,
     * isTextBold 7651, pressBackgroundColor 7652.
     */
    public static final int IndexBar_indexTextColor = 7649;
    public static final int IndexBar_indexTextSize = 7650;
    public static final int IndexBar_isTextBold = 7651;
    public static final int IndexBar_pressBackgroundColor = 7652;
    /**
     * Insets takes 7653 to 7655 in name order, Bottom, Left and Right; no Top entry is declared in
     * this group.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 7653;
    public static final int Insets_paddingLeftSystemWindowInsets = 7654;
    public static final int Insets_paddingRightSystemWindowInsets = 7655;
    /**
     * IrregularButton takes 7656 to 7662. The order is by character: buttonTextSize 7656, caps
     * 7657, isLeftSelect 7658, then leftText, rightText, stoke and widthCaps up to 7662.
     */
    public static final int IrregularButton_buttonTextSize = 7656;
    public static final int IrregularButton_caps = 7657;
    public static final int IrregularButton_isLeftSelect = 7658;
    public static final int IrregularButton_leftText = 7659;
    public static final int IrregularButton_rightText = 7660;
    public static final int IrregularButton_stoke = 7661;
    public static final int IrregularButton_widthCaps = 7662;
    /**
     * JCameraView takes 7663 to 7668. duration_max (7663) comes before the icon entries because
     * 'd' sorts before 'i'; the iconLeft through iconSrc entries then follow in name order to
     * 7668.
     */
    public static final int JCameraView_duration_max = 7663;
    public static final int JCameraView_iconLeft = 7664;
    public static final int JCameraView_iconMargin = 7665;
    public static final int JCameraView_iconRight = 7666;
    public static final int JCameraView_iconSize = 7667;
    public static final int JCameraView_iconSrc = 7668;
    /**
     * KeyAttribute splits into two runs. The android_ entries fill 7669 to 7680, but not in name
     * order: alpha 7669, transformPivotX 7670, transformPivotY 7671, translationX 7672,
     * translationY 7673, scaleX 7674, scaleY 7675, rotation 7676 to rotationY 7678, translationZ
     * 7679 and elevation 7680. The other entries take 7681 onward in name order.
     */
    public static final int KeyAttribute_android_alpha = 7669;
    /**
     * elevation sits second in the listing but holds 7680, the highest android_ value in this
     * group, so reading the list top to bottom does not give rising numbers.
     */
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
     * The KeyAttribute entries without the android_ prefix run in name order from curveFit 7681 to
     * transitionPathRotate 7686, directly after the last android_ value, 7680.
     */
    public static final int KeyAttribute_curveFit = 7681;
    public static final int KeyAttribute_framePosition = 7682;
    public static final int KeyAttribute_motionProgress = 7683;
    public static final int KeyAttribute_motionTarget = 7684;
    public static final int KeyAttribute_transitionEasing = 7685;
    public static final int KeyAttribute_transitionPathRotate = 7686;
    /**
     * KeyCycle repeats the KeyAttribute layout one group later. Its android_ entries take 7687 to
     * 7696 (alpha 7687, translationX 7688, translationY 7689, scaleX 7690, scaleY 7691, rotation
     * to rotationY 7692 to 7694, translationZ 7695, elevation 7696), and curveFit through
     * waveVariesBy follow at 7697 to 7706.
     */
    public static final int KeyCycle_android_alpha = 7687;
    /**
     * The same name pattern gives a different number in each group: android_elevation is 7680 in
     * KeyAttribute, 7696 here, 7728 in KeyTimeCycle and 9079 in Transform, so a constant from one
     * group cannot stand in for its namesake in another.
     */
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
    /**
     * KeyPosition has no android_ entries, so its twelve values 7707 to 7718 rise strictly in name
     * order, from curveFit to transitionEasing.
     */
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
     * KeyTimeCycle takes 7719 to 7738. Its ten android_ entries occupy 7719 to 7728 in the same
     * non-alphabetical order as KeyCycle (alpha first, elevation last at 7728), then curveFit 7729
     * through waveShape 7738.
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
    /**
     * waveDecay (7735) exists here but not in KeyCycle, while KeyCycle's waveVariesBy has no
     * KeyTimeCycle counterpart, so the two groups do not line up entry for entry past their shared
     * names.
     */
    public static final int KeyTimeCycle_waveDecay = 7735;
    public static final int KeyTimeCycle_waveOffset = 7736;
    public static final int KeyTimeCycle_wavePeriod = 7737;
    public static final int KeyTimeCycle_waveShape = 7738;
    /**
     * KeyTrigger takes 7739 to 7748. motion_postLayoutCollision (7741) and
     * motion_triggerOnCollision (7742) come after motionTarget (7740) because in character order
     * 'T' precedes '_'. The on*Cross and trigger* entries follow up to 7748.
     */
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
     * Layout starts its android_ entries at 7749, yet the listing puts android_layout_height
     * first. Traced by value: orientation 7749, layout_width 7750, layout_height 7751, marginLeft
     * 7752, marginTop 7753, marginRight 7754, marginBottom 7755, marginStart 7756, marginEnd 7757.
     */
    public static final int Layout_android_layout_height = 7751;
    public static final int Layout_android_layout_marginBottom = 7755;
    public static final int Layout_android_layout_marginEnd = 7757;
    public static final int Layout_android_layout_marginLeft = 7752;
    public static final int Layout_android_layout_marginRight = 7754;
    public static final int Layout_android_layout_marginStart = 7756;
    public static final int Layout_android_layout_marginTop = 7753;
    public static final int Layout_android_layout_width = 7750;
    /**
     * android_orientation is listed last among the android_ entries but holds 7749, the lowest
     * value in the Layout group.
     */
    public static final int Layout_android_orientation = 7749;
    /**
     * From barrierAllowsGoneWidgets (7758) on, the Layout entries rise by one per line in name
     * order through minWidth at 7815, which includes the whole layout_constraint* block from 7765
     * to 7803.
     */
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
    /**
     * The goneMargin entries take 7806 to 7811 in the order Bottom, End, Left, Right, Start, Top,
     * which is name order rather than the layout order of the margins they are named after.
     */
    public static final int Layout_layout_goneMarginBottom = 7806;
    public static final int Layout_layout_goneMarginEnd = 7807;
    public static final int Layout_layout_goneMarginLeft = 7808;
    public static final int Layout_layout_goneMarginRight = 7809;
    public static final int Layout_layout_goneMarginStart = 7810;
    public static final int Layout_layout_goneMarginTop = 7811;
    /**
     * maxHeight 7812, maxWidth 7813, minHeight 7814 and minWidth 7815 close the Layout group;
     * LinearLayoutCompat starts at 7816.
     */
    public static final int Layout_maxHeight = 7812;
    public static final int Layout_maxWidth = 7813;
    public static final int Layout_minHeight = 7814;
    public static final int Layout_minWidth = 7815;
    /**
     * LinearLayoutCompat_Layout_ entries are listed first but hold the top of the group's range:
     * layout_gravity 7825, layout_width 7826, layout_height 7827, layout_weight 7828. The plain
     * LinearLayoutCompat entries below take 7816 to 7824.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7825;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7827;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7828;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7826;
    public static final int LinearLayoutCompat_android_baselineAligned = 7818;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7819;
    /**
     * android_gravity is the lowest value in LinearLayoutCompat at 7816, followed by orientation
     * 7817, baselineAligned 7818, baselineAlignedChildIndex 7819 and weightSum 7820, an order that
     * is not alphabetical.
     */
    public static final int LinearLayoutCompat_android_gravity = 7816;
    public static final int LinearLayoutCompat_android_orientation = 7817;
    public static final int LinearLayoutCompat_android_weightSum = 7820;
    /**
     * divider, dividerPadding, measureWithLargestChild and showDividers take 7821 to 7824 in name
     * order, between the android_ entries and the Layout_ entries.
     */
    public static final int LinearLayoutCompat_divider = 7821;
    public static final int LinearLayoutCompat_dividerPadding = 7822;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7823;
    public static final int LinearLayoutCompat_showDividers = 7824;
    /**
     * ListPopupWindow has two entries, dropDownHorizontalOffset 7829 and dropDownVerticalOffset
     * 7830.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7829;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7830;
    /**
     * LoadingLayout takes ten values, 7831 to 7840, in name order. Its attribute names
     * contentBackground, contentOrientation, isNeedTips, tips, tipsColor and tipsSize also appear
     * under NoDataLayout with different numbers, for example contentBackground is 7831 here and
     * 8034 there.
     */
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
    /**
     * MNHudCircularProgressBar takes 7841 to 7845, in name order starting with
     * mn_background_progressbar_color.
     */
    public static final int MNHudCircularProgressBar_mn_background_progressbar_color = 7841;
    public static final int MNHudCircularProgressBar_mn_background_progressbar_width = 7842;
    public static final int MNHudCircularProgressBar_mn_progress = 7843;
    public static final int MNHudCircularProgressBar_mn_progressbar_color = 7844;
    public static final int MNHudCircularProgressBar_mn_progressbar_width = 7845;
    /**
     * MNHudProgressWheel takes ten values, 7846 to 7855, from mn_barColor to mn_spinSpeed, in name
     * order.
     */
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
    /**
     * MaterialAlertDialog takes 7856 to 7859 for the four backgroundInset entries.
     * MaterialAlertDialogTheme follows at 7860 to 7864, because MaterialAlertDialog_ sorts before
     * MaterialAlertDialogTheme_ here.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7856;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7857;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7858;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7859;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7860;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7861;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7862;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7863;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7864;
    /**
     * MaterialAutoCompleteTextView has a single entry, android_inputType, at 7865.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 7865;
    /**
     * MaterialButtonToggleGroup is listed before MaterialButton but holds the higher values 7887
     * to 7889, after MaterialButton's last value, strokeWidth at 7886. In this numbering the '_'
     * after MaterialButton sorts ahead of the 'T' of ToggleGroup.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 7887;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7888;
    public static final int MaterialButtonToggleGroup_singleSelection = 7889;
    /**
     * MaterialButton starts at 7866 with android_background, then android_insetLeft 7867,
     * insetRight 7868, insetTop 7869, insetBottom 7870 and checkable 7871. The listing order
     * (background, checkable, insetBottom, ...) does not match these numbers.
     */
    public static final int MaterialButton_android_background = 7866;
    public static final int MaterialButton_android_checkable = 7871;
    public static final int MaterialButton_android_insetBottom = 7870;
    public static final int MaterialButton_android_insetLeft = 7867;
    public static final int MaterialButton_android_insetRight = 7868;
    public static final int MaterialButton_android_insetTop = 7869;
    /**
     * The non-android MaterialButton entries run in name order from backgroundTint 7872 to
     * strokeWidth 7886.
     */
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
    /**
     * MaterialCalendar takes 7890 to 7898, with android_windowFullscreen first at 7890, then
     * dayInvalidStyle through yearTodayStyle.
     */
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
     * MaterialCalendarItem takes 7899 to 7908. Its insets are numbered Left 7899, Right 7900, Top
     * 7901, Bottom 7902, although android_insetBottom is listed first; itemFillColor through
     * itemTextColor then follow at 7903 to 7908.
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
    /**
     * MaterialCardView takes 7909 to 7918, with android_checkable first and strokeWidth last.
     */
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
    /**
     * MaterialCheckBox (7919, 7920) and MaterialRadioButton (7929, 7930) share the same two
     * attribute names but have separate numbers.
     */
    public static final int MaterialCheckBox_buttonTint = 7919;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7920;
    /**
     * MaterialHeader takes 7921 to 7924, in name order from mhPrimaryColor to mhShowBezierWave.
     */
    public static final int MaterialHeader_mhPrimaryColor = 7921;
    public static final int MaterialHeader_mhShadowColor = 7922;
    public static final int MaterialHeader_mhShadowRadius = 7923;
    public static final int MaterialHeader_mhShowBezierWave = 7924;
    /**
     * MaterialProgressBar takes 7925 to 7928 for its progress_ entries.
     */
    public static final int MaterialProgressBar_progress_arcColor = 7925;
    public static final int MaterialProgressBar_progress_borderWidth = 7926;
    public static final int MaterialProgressBar_progress_duration = 7927;
    public static final int MaterialProgressBar_progress_roundEnable = 7928;
    public static final int MaterialRadioButton_buttonTint = 7929;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7930;
    /**
     * MaterialShape has two entries, shapeAppearance 7931 and shapeAppearanceOverlay 7932. The
     * same pair also appears under MaterialButton, MaterialCardView, ShapeableImageView and
     * TextInputLayout, each with its own numbers.
     */
    public static final int MaterialShape_shapeAppearance = 7931;
    public static final int MaterialShape_shapeAppearanceOverlay = 7932;
    /**
     * MaterialTextAppearance takes 7933 (android_lineHeight) and 7934 (lineHeight). The two differ
     * only by the android_ prefix and are distinct constants.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 7933;
    public static final int MaterialTextAppearance_lineHeight = 7934;
    /**
     * In MaterialTextView, android_textAppearance is 7935 and android_lineHeight 7936, which is
     * the reverse of their listing order; lineHeight without the prefix is 7937.
     */
    public static final int MaterialTextView_android_lineHeight = 7936;
    public static final int MaterialTextView_android_textAppearance = 7935;
    public static final int MaterialTextView_lineHeight = 7937;
    /**
     * MenuGroup's android_ entries take 7938 to 7943 in the order enabled 7938, id 7939, visible
     * 7940, menuCategory 7941, orderInCategory 7942, checkableBehavior 7943, so the first one
     * listed holds the highest number.
     */
    public static final int MenuGroup_android_checkableBehavior = 7943;
    public static final int MenuGroup_android_enabled = 7938;
    public static final int MenuGroup_android_id = 7939;
    public static final int MenuGroup_android_menuCategory = 7941;
    public static final int MenuGroup_android_orderInCategory = 7942;
    public static final int MenuGroup_android_visible = 7940;
    /**
     * MenuItem's non-android entries start at actionLayout 7957 and run in name order to
     * tooltipText 7966. The android_ entries below fill 7944 to 7956 ahead of them.
     */
    public static final int MenuItem_actionLayout = 7957;
    public static final int MenuItem_actionProviderClass = 7958;
    public static final int MenuItem_actionViewClass = 7959;
    public static final int MenuItem_alphabeticModifiers = 7960;
    public static final int MenuItem_android_alphabeticShortcut = 7953;
    public static final int MenuItem_android_checkable = 7955;
    public static final int MenuItem_android_checked = 7947;
    public static final int MenuItem_android_enabled = 7945;
    /**
     * android_icon holds 7944, the lowest MenuItem value. By number the android_ entries go icon,
     * enabled, id, checked, visible, menuCategory, orderInCategory, title, titleCondensed,
     * alphabeticShortcut, numericShortcut, checkable, onClick (7956).
     */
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
     * MenuView's android_ entries take 7967 to 7973, led by windowAnimationStyle at 7967 (listed
     * last of them) and ending with itemIconDisabledAlpha at 7973; preserveIconSpacing 7974 and
     * subMenuArrow 7975 follow.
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
    /**
     * MmsTabLayout has one entry, tabMargin, at 7976.
     */
    public static final int MmsTabLayout_tabMargin = 7976;
    /**
     * MockView takes 7977 to 7982 for its six mock_ entries in name order. The next value, 7983,
     * belongs to the Motion_ group, which is listed further down.
     */
    public static final int MockView_mock_diagonalsColor = 7977;
    public static final int MockView_mock_label = 7978;
    public static final int MockView_mock_labelBackgroundColor = 7979;
    public static final int MockView_mock_labelColor = 7980;
    public static final int MockView_mock_showDiagonals = 7981;
    public static final int MockView_mock_showLabel = 7982;
    /**
     * MotionHelper starts at 7989, not 7983, because 7983 to 7988 go to the six Motion_ entries
     * declared later under their own heading.
     */
    public static final int MotionHelper_onHide = 7989;
    public static final int MotionHelper_onShow = 7990;
    /**
     * MotionLayout takes 7991 to 7996, in name order from applyMotionScene to showPaths.
     */
    public static final int MotionLayout_applyMotionScene = 7991;
    public static final int MotionLayout_currentState = 7992;
    public static final int MotionLayout_layoutDescription = 7993;
    public static final int MotionLayout_motionDebug = 7994;
    public static final int MotionLayout_motionProgress = 7995;
    public static final int MotionLayout_showPaths = 7996;
    /**
     * MotionScene takes 7997 and 7998. Its layoutDuringTransition entry is separate from
     * Transition_layoutDuringTransition (9085).
     */
    public static final int MotionScene_defaultDuration = 7997;
    public static final int MotionScene_layoutDuringTransition = 7998;
    /**
     * MotionTelltales takes 7999 to 8001. After it the listing jumps back to 7983 for the Motion_
     * entries and then resumes at 8002.
     */
    public static final int MotionTelltales_telltales_tailColor = 7999;
    public static final int MotionTelltales_telltales_tailScale = 8000;
    public static final int MotionTelltales_telltales_velocityMode = 8001;
    // Index constants for styleable attribute sets.

        // Motion attribute indexes
        public static final int Motion_animate_relativeTo = 7983;
        public static final int Motion_drawPath = 7984;
        public static final int Motion_motionPathRotate = 7985;
        public static final int Motion_motionStagger = 7986;
        public static final int Motion_pathMotionArc = 7987;
        public static final int Motion_transitionEasing = 7988;

        // MountainSceneView attribute indexes
        public static final int MountainSceneView_msvPrimaryColor = 8002;
        public static final int MountainSceneView_msvViewportHeight = 8003;

        // NavigationView attribute indexes
        public static final int NavigationView_android_background = 8004;
        public static final int NavigationView_android_fitsSystemWindows = 8005;
        public static final int NavigationView_android_maxWidth = 8006;
        /**
         * From elevation (8007) to menu (8024) the NavigationView entries rise by one per line in
         * name order, including the itemShapeInset entries at 8018 to 8021.
         */
        public static final int NavigationView_elevation = 8007;
        public static final int NavigationView_headerLayout = 8008;
        public static final int NavigationView_itemBackground = 8009;
        public static final int NavigationView_itemHorizontalPadding = 8010;
        public static final int NavigationView_itemIconPadding = 8011;
        public static final int NavigationView_itemIconSize = 8012;
        public static final int NavigationView_itemIconTint = 8013;
        public static final int NavigationView_itemMaxLines = 8014;
        public static final int NavigationView_itemShapeAppearance = 8015;
        public static final int NavigationView_itemShapeAppearanceOverlay = 8016;
        public static final int NavigationView_itemShapeFillColor = 8017;
        public static final int NavigationView_itemShapeInsetBottom = 8018;
        public static final int NavigationView_itemShapeInsetEnd = 8019;
        public static final int NavigationView_itemShapeInsetStart = 8020;
        public static final int NavigationView_itemShapeInsetTop = 8021;
        public static final int NavigationView_itemTextAppearance = 8022;
        public static final int NavigationView_itemTextColor = 8023;
        public static final int NavigationView_menu = 8024;

        // NineGridView attribute indexes
        public static final int NineGridView_addBtnDrawable = 8025;
        public static final int NineGridView_deleteDrawable = 8026;
        public static final int NineGridView_isNeedAddBtn = 8027;
        public static final int NineGridView_isNeedDrag = 8028;
        public static final int NineGridView_isNeedDragVibrate = 8029;
        public static final int NineGridView_isShowDeleteBtn = 8030;
        public static final int NineGridView_itemHigh = 8031;
        public static final int NineGridView_maxPic = 8032;
        public static final int NineGridView_spanCount = 8033;

        // NoDataLayout attribute indexes
        public static final int NoDataLayout_contentBackground = 8034;
        public static final int NoDataLayout_contentOrientation = 8035;
        public static final int NoDataLayout_isNeedImg = 8036;
        public static final int NoDataLayout_isNeedTips = 8037;
        public static final int NoDataLayout_src = 8038;
        public static final int NoDataLayout_tips = 8039;
        public static final int NoDataLayout_tipsColor = 8040;
        public static final int NoDataLayout_tipsSize = 8041;

        // OnClick attribute indexes
        public static final int OnClick_clickAction = 8042;
        public static final int OnClick_targetId = 8043;

        // OnSwipe attribute indexes
        public static final int OnSwipe_dragDirection = 8044;
        public static final int OnSwipe_dragScale = 8045;
        public static final int OnSwipe_dragThreshold = 8046;
        public static final int OnSwipe_limitBoundsTo = 8047;
        public static final int OnSwipe_maxAcceleration = 8048;
        public static final int OnSwipe_maxVelocity = 8049;
        public static final int OnSwipe_moveWhenScrollAtTop = 8050;
        public static final int OnSwipe_nestedScrollFlags = 8051;
        public static final int OnSwipe_onTouchUp = 8052;
        public static final int OnSwipe_touchAnchorId = 8053;
        public static final int OnSwipe_touchAnchorSide = 8054;
        public static final int OnSwipe_touchRegionId = 8055;

        // PhoenixHeader attribute indexes
        public static final int PhoenixHeader_phAccentColor = 8056;
        public static final int PhoenixHeader_phPrimaryColor = 8057;

        // PopupWindow attribute indexes
        public static final int PopupWindow_android_popupAnimationStyle = 8059;
        public static final int PopupWindow_android_popupBackground = 8058;
        /**
         * This separate PopupWindowBackgroundState group has the single value 8061, right after
         * PopupWindow_overlapAnchor (8060), even though it is listed before that line.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 8061;
        public static final int PopupWindow_overlapAnchor = 8060;

        // PropertySet attribute indexes
        public static final int PropertySet_android_alpha = 8063;
        public static final int PropertySet_android_visibility = 8062;
        public static final int PropertySet_layout_constraintTag = 8064;
        public static final int PropertySet_motionProgress = 8065;
        public static final int PropertySet_visibilityMode = 8066;

        // RadiusCheckBox attribute indexes
        public static final int RadiusCheckBox_rv_backgroundCheckedColor = 8067;
        public static final int RadiusCheckBox_rv_backgroundColor = 8068;
        public static final int RadiusCheckBox_rv_backgroundDisabledColor = 8069;
        public static final int RadiusCheckBox_rv_backgroundPressedColor = 8070;
        public static final int RadiusCheckBox_rv_backgroundSelectedColor = 8071;
        public static final int RadiusCheckBox_rv_bottomCheckedDrawable = 8072;
        public static final int RadiusCheckBox_rv_bottomDisabledDrawable = 8073;
        public static final int RadiusCheckBox_rv_bottomDrawable = 8074;
        public static final int RadiusCheckBox_rv_bottomDrawableColorCircleEnable = 8075;
        public static final int RadiusCheckBox_rv_bottomDrawableColorRadius = 8076;
        public static final int RadiusCheckBox_rv_bottomDrawableHeight = 8077;
        public static final int RadiusCheckBox_rv_bottomDrawableWidth = 8078;
        public static final int RadiusCheckBox_rv_bottomLeftRadius = 8079;
        public static final int RadiusCheckBox_rv_bottomPressedDrawable = 8080;
        public static final int RadiusCheckBox_rv_bottomRightRadius = 8081;
        public static final int RadiusCheckBox_rv_bottomSelectedDrawable = 8082;
        /**
         * The ten rv_button* entries (8083 to 8092) exist for RadiusCheckBox and RadiusRadioButton
         * but not for RadiusEditText. That is why the edit-text group below has 66 entries instead
         * of 76.
         */
        public static final int RadiusCheckBox_rv_buttonCheckedDrawable = 8083;
        public static final int RadiusCheckBox_rv_buttonDisabledDrawable = 8084;
        public static final int RadiusCheckBox_rv_buttonDrawable = 8085;
        public static final int RadiusCheckBox_rv_buttonDrawableColorCircleEnable = 8086;
        public static final int RadiusCheckBox_rv_buttonDrawableColorRadius = 8087;
        public static final int RadiusCheckBox_rv_buttonDrawableHeight = 8088;
        public static final int RadiusCheckBox_rv_buttonDrawableSystemEnable = 8089;
        public static final int RadiusCheckBox_rv_buttonDrawableWidth = 8090;
        public static final int RadiusCheckBox_rv_buttonPressedDrawable = 8091;
        public static final int RadiusCheckBox_rv_buttonSelectedDrawable = 8092;
        public static final int RadiusCheckBox_rv_enterFadeDuration = 8093;
        public static final int RadiusCheckBox_rv_exitFadeDuration = 8094;
        public static final int RadiusCheckBox_rv_leftCheckedDrawable = 8095;
        public static final int RadiusCheckBox_rv_leftDisabledDrawable = 8096;
        public static final int RadiusCheckBox_rv_leftDrawable = 8097;
        public static final int RadiusCheckBox_rv_leftDrawableColorCircleEnable = 8098;
        public static final int RadiusCheckBox_rv_leftDrawableColorRadius = 8099;
        public static final int RadiusCheckBox_rv_leftDrawableHeight = 8100;
        public static final int RadiusCheckBox_rv_leftDrawableWidth = 8101;
        public static final int RadiusCheckBox_rv_leftPressedDrawable = 8102;
        public static final int RadiusCheckBox_rv_leftSelectedDrawable = 8103;
        public static final int RadiusCheckBox_rv_radius = 8104;
        public static final int RadiusCheckBox_rv_radiusHalfHeightEnable = 8105;
        public static final int RadiusCheckBox_rv_rightCheckedDrawable = 8106;
        public static final int RadiusCheckBox_rv_rightDisabledDrawable = 8107;
        public static final int RadiusCheckBox_rv_rightDrawable = 8108;
        public static final int RadiusCheckBox_rv_rightDrawableColorCircleEnable = 8109;
        public static final int RadiusCheckBox_rv_rightDrawableColorRadius = 8110;
        public static final int RadiusCheckBox_rv_rightDrawableHeight = 8111;
        public static final int RadiusCheckBox_rv_rightDrawableWidth = 8112;
        public static final int RadiusCheckBox_rv_rightPressedDrawable = 8113;
        public static final int RadiusCheckBox_rv_rightSelectedDrawable = 8114;
        public static final int RadiusCheckBox_rv_rippleColor = 8115;
        public static final int RadiusCheckBox_rv_rippleEnable = 8116;
        public static final int RadiusCheckBox_rv_selected = 8117;
        public static final int RadiusCheckBox_rv_strokeCheckedColor = 8118;
        public static final int RadiusCheckBox_rv_strokeColor = 8119;
        public static final int RadiusCheckBox_rv_strokeDashGap = 8120;
        public static final int RadiusCheckBox_rv_strokeDashWidth = 8121;
        public static final int RadiusCheckBox_rv_strokeDisabledColor = 8122;
        public static final int RadiusCheckBox_rv_strokePressedColor = 8123;
        public static final int RadiusCheckBox_rv_strokeSelectedColor = 8124;
        public static final int RadiusCheckBox_rv_strokeWidth = 8125;
        public static final int RadiusCheckBox_rv_textCheckedColor = 8126;
        public static final int RadiusCheckBox_rv_textColor = 8127;
        public static final int RadiusCheckBox_rv_textDisabledColor = 8128;
        public static final int RadiusCheckBox_rv_textPressedColor = 8129;
        public static final int RadiusCheckBox_rv_textSelectedColor = 8130;
        public static final int RadiusCheckBox_rv_topCheckedDrawable = 8131;
        public static final int RadiusCheckBox_rv_topDisabledDrawable = 8132;
        public static final int RadiusCheckBox_rv_topDrawable = 8133;
        public static final int RadiusCheckBox_rv_topDrawableColorCircleEnable = 8134;
        public static final int RadiusCheckBox_rv_topDrawableColorRadius = 8135;
        public static final int RadiusCheckBox_rv_topDrawableHeight = 8136;
        public static final int RadiusCheckBox_rv_topDrawableWidth = 8137;
        public static final int RadiusCheckBox_rv_topLeftRadius = 8138;
        public static final int RadiusCheckBox_rv_topPressedDrawable = 8139;
        public static final int RadiusCheckBox_rv_topRightRadius = 8140;
        public static final int RadiusCheckBox_rv_topSelectedDrawable = 8141;
        public static final int RadiusCheckBox_rv_widthHeightEqualEnable = 8142;

        // RadiusEditText attribute indexes
        public static final int RadiusEditText_rv_backgroundCheckedColor = 8143;
        public static final int RadiusEditText_rv_backgroundColor = 8144;
        public static final int RadiusEditText_rv_backgroundDisabledColor = 8145;
        public static final int RadiusEditText_rv_backgroundPressedColor = 8146;
        public static final int RadiusEditText_rv_backgroundSelectedColor = 8147;
        public static final int RadiusEditText_rv_bottomCheckedDrawable = 8148;
        public static final int RadiusEditText_rv_bottomDisabledDrawable = 8149;
        public static final int RadiusEditText_rv_bottomDrawable = 8150;
        public static final int RadiusEditText_rv_bottomDrawableColorCircleEnable = 8151;
        public static final int RadiusEditText_rv_bottomDrawableColorRadius = 8152;
        public static final int RadiusEditText_rv_bottomDrawableHeight = 8153;
        public static final int RadiusEditText_rv_bottomDrawableWidth = 8154;
        public static final int RadiusEditText_rv_bottomLeftRadius = 8155;
        public static final int RadiusEditText_rv_bottomPressedDrawable = 8156;
        public static final int RadiusEditText_rv_bottomRightRadius = 8157;
        public static final int RadiusEditText_rv_bottomSelectedDrawable = 8158;
        /**
         * In RadiusEditText, rv_enterFadeDuration is 8159. With no button entries, it follows
         * rv_bottomSelectedDrawable (8158) directly, whereas in RadiusCheckBox the same name is
         * 8093.
         */
        public static final int RadiusEditText_rv_enterFadeDuration = 8159;
        public static final int RadiusEditText_rv_exitFadeDuration = 8160;
        public static final int RadiusEditText_rv_leftCheckedDrawable = 8161;
        public static final int RadiusEditText_rv_leftDisabledDrawable = 8162;
        public static final int RadiusEditText_rv_leftDrawable = 8163;
        public static final int RadiusEditText_rv_leftDrawableColorCircleEnable = 8164;
        public static final int RadiusEditText_rv_leftDrawableColorRadius = 8165;
        public static final int RadiusEditText_rv_leftDrawableHeight = 8166;
        public static final int RadiusEditText_rv_leftDrawableWidth = 8167;
        public static final int RadiusEditText_rv_leftPressedDrawable = 8168;
        public static final int RadiusEditText_rv_leftSelectedDrawable = 8169;
        public static final int RadiusEditText_rv_radius = 8170;
        public static final int RadiusEditText_rv_radiusHalfHeightEnable = 8171;
        public static final int RadiusEditText_rv_rightCheckedDrawable = 8172;
        public static final int RadiusEditText_rv_rightDisabledDrawable = 8173;
        public static final int RadiusEditText_rv_rightDrawable = 8174;
        public static final int RadiusEditText_rv_rightDrawableColorCircleEnable = 8175;
        public static final int RadiusEditText_rv_rightDrawableColorRadius = 8176;
        public static final int RadiusEditText_rv_rightDrawableHeight = 8177;
        public static final int RadiusEditText_rv_rightDrawableWidth = 8178;
        public static final int RadiusEditText_rv_rightPressedDrawable = 8179;
        public static final int RadiusEditText_rv_rightSelectedDrawable = 8180;
        public static final int RadiusEditText_rv_rippleColor = 8181;
        public static final int RadiusEditText_rv_rippleEnable = 8182;
        public static final int RadiusEditText_rv_selected = 8183;
        public static final int RadiusEditText_rv_strokeCheckedColor = 8184;
        public static final int RadiusEditText_rv_strokeColor = 8185;
        public static final int RadiusEditText_rv_strokeDashGap = 8186;
        public static final int RadiusEditText_rv_strokeDashWidth = 8187;
        public static final int RadiusEditText_rv_strokeDisabledColor = 8188;
        public static final int RadiusEditText_rv_strokePressedColor = 8189;
        public static final int RadiusEditText_rv_strokeSelectedColor = 8190;
        public static final int RadiusEditText_rv_strokeWidth = 8191;
        public static final int RadiusEditText_rv_textCheckedColor = 8192;
        public static final int RadiusEditText_rv_textColor = 8193;
        public static final int RadiusEditText_rv_textDisabledColor = 8194;
        public static final int RadiusEditText_rv_textPressedColor = 8195;
        public static final int RadiusEditText_rv_textSelectedColor = 8196;
        public static final int RadiusEditText_rv_topCheckedDrawable = 8197;
        public static final int RadiusEditText_rv_topDisabledDrawable = 8198;
        public static final int RadiusEditText_rv_topDrawable = 8199;
        public static final int RadiusEditText_rv_topDrawableColorCircleEnable = 8200;
        public static final int RadiusEditText_rv_topDrawableColorRadius = 8201;
        public static final int RadiusEditText_rv_topDrawableHeight = 8202;
        public static final int RadiusEditText_rv_topDrawableWidth = 8203;
        public static final int RadiusEditText_rv_topLeftRadius = 8204;
        public static final int RadiusEditText_rv_topPressedDrawable = 8205;
        public static final int RadiusEditText_rv_topRightRadius = 8206;
        public static final int RadiusEditText_rv_topSelectedDrawable = 8207;
        public static final int RadiusEditText_rv_widthHeightEqualEnable = 8208;

        // RadiusFrameLayout attribute indexes
        public static final int RadiusFrameLayout_rv_backgroundCheckedColor = 8209;
        public static final int RadiusFrameLayout_rv_backgroundColor = 8210;
        public static final int RadiusFrameLayout_rv_backgroundDisabledColor = 8211;
        public static final int RadiusFrameLayout_rv_backgroundPressedColor = 8212;
        public static final int RadiusFrameLayout_rv_backgroundSelectedColor = 8213;
        public static final int RadiusFrameLayout_rv_bottomLeftRadius = 8214;
        public static final int RadiusFrameLayout_rv_bottomRightRadius = 8215;
        public static final int RadiusFrameLayout_rv_enterFadeDuration = 8216;
        public static final int RadiusFrameLayout_rv_exitFadeDuration = 8217;
        public static final int RadiusFrameLayout_rv_radius = 8218;
        public static final int RadiusFrameLayout_rv_radiusHalfHeightEnable = 8219;
        public static final int RadiusFrameLayout_rv_rippleColor = 8220;
        public static final int RadiusFrameLayout_rv_rippleEnable = 8221;
        public static final int RadiusFrameLayout_rv_selected = 8222;
        public static final int RadiusFrameLayout_rv_strokeCheckedColor = 8223;
        public static final int RadiusFrameLayout_rv_strokeColor = 8224;
        public static final int RadiusFrameLayout_rv_strokeDashGap = 8225;
        public static final int RadiusFrameLayout_rv_strokeDashWidth = 8226;
        public static final int RadiusFrameLayout_rv_strokeDisabledColor = 8227;
        public static final int RadiusFrameLayout_rv_strokePressedColor = 8228;
        public static final int RadiusFrameLayout_rv_strokeSelectedColor = 8229;
        public static final int RadiusFrameLayout_rv_strokeWidth = 8230;
        public static final int RadiusFrameLayout_rv_topLeftRadius = 8231;
        public static final int RadiusFrameLayout_rv_topRightRadius = 8232;
        public static final int RadiusFrameLayout_rv_widthHeightEqualEnable = 8233;

        // RadiusLinearLayout attribute indexes
        public static final int RadiusLinearLayout_rv_backgroundCheckedColor = 8234;
        public static final int RadiusLinearLayout_rv_backgroundColor = 8235;
        public static final int RadiusLinearLayout_rv_backgroundDisabledColor = 8236;
        public static final int RadiusLinearLayout_rv_backgroundPressedColor = 8237;
        public static final int RadiusLinearLayout_rv_backgroundSelectedColor = 8238;
        public static final int RadiusLinearLayout_rv_bottomLeftRadius = 8239;
        public static final int RadiusLinearLayout_rv_bottomRightRadius = 8240;
        public static final int RadiusLinearLayout_rv_enterFadeDuration = 8241;
        public static final int RadiusLinearLayout_rv_exitFadeDuration = 8242;
        public static final int RadiusLinearLayout_rv_radius = 8243;
        public static final int RadiusLinearLayout_rv_radiusHalfHeightEnable = 8244;
        public static final int RadiusLinearLayout_rv_rippleColor = 8245;
        public static final int RadiusLinearLayout_rv_rippleEnable = 8246;
        public static final int RadiusLinearLayout_rv_selected = 8247;
        public static final int RadiusLinearLayout_rv_strokeCheckedColor = 8248;
        public static final int RadiusLinearLayout_rv_strokeColor = 8249;
        public static final int RadiusLinearLayout_rv_strokeDashGap = 8250;
        public static final int RadiusLinearLayout_rv_strokeDashWidth = 8251;
        public static final int RadiusLinearLayout_rv_strokeDisabledColor = 8252;
        public static final int RadiusLinearLayout_rv_strokePressedColor = 8253;
        public static final int RadiusLinearLayout_rv_strokeSelectedColor = 8254;
        public static final int RadiusLinearLayout_rv_strokeWidth = 8255;
        public static final int RadiusLinearLayout_rv_topLeftRadius = 8256;
        public static final int RadiusLinearLayout_rv_topRightRadius = 8257;
        public static final int RadiusLinearLayout_rv_widthHeightEqualEnable = 8258;

        // RadiusRadioButton attribute indexes
        public static final int RadiusRadioButton_rv_backgroundCheckedColor = 8259;
        public static final int RadiusRadioButton_rv_backgroundColor = 8260;
        public static final int RadiusRadioButton_rv_backgroundDisabledColor = 8261;
        public static final int RadiusRadioButton_rv_backgroundPressedColor = 8262;
        public static final int RadiusRadioButton_rv_backgroundSelectedColor = 8263;
        public static final int RadiusRadioButton_rv_bottomCheckedDrawable = 8264;
        public static final int RadiusRadioButton_rv_bottomDisabledDrawable = 8265;
        public static final int RadiusRadioButton_rv_bottomDrawable = 8266;
        public static final int RadiusRadioButton_rv_bottomDrawableColorCircleEnable = 8267;
        public static final int RadiusRadioButton_rv_bottomDrawableColorRadius = 8268;
        public static final int RadiusRadioButton_rv_bottomDrawableHeight = 8269;
        public static final int RadiusRadioButton_rv_bottomDrawableWidth = 8270;
        public static final int RadiusRadioButton_rv_bottomLeftRadius = 8271;
        public static final int RadiusRadioButton_rv_bottomPressedDrawable = 8272;
        public static final int RadiusRadioButton_rv_bottomRightRadius = 8273;
        public static final int RadiusRadioButton_rv_bottomSelectedDrawable = 8274;
        public static final int RadiusRadioButton_rv_buttonCheckedDrawable = 8275;
        public static final int RadiusRadioButton_rv_buttonDisabledDrawable = 8276;
        public static final int RadiusRadioButton_rv_buttonDrawable = 8277;
        public static final int RadiusRadioButton_rv_buttonDrawableColorCircleEnable = 8278;
        public static final int RadiusRadioButton_rv_buttonDrawableColorRadius = 8279;
        public static final int RadiusRadioButton_rv_buttonDrawableHeight = 8280;
        public static final int RadiusRadioButton_rv_buttonDrawableSystemEnable = 8281;
        public static final int RadiusRadioButton_rv_buttonDrawableWidth = 8282;
        public static final int RadiusRadioButton_rv_buttonPressedDrawable = 8283;
        public static final int RadiusRadioButton_rv_buttonSelectedDrawable = 8284;
        public static final int RadiusRadioButton_rv_enterFadeDuration = 8285;
        public static final int RadiusRadioButton_rv_exitFadeDuration = 8286;
        public static final int RadiusRadioButton_rv_leftCheckedDrawable = 8287;
        public static final int RadiusRadioButton_rv_leftDisabledDrawable = 8288;
        public static final int RadiusRadioButton_rv_leftDrawable = 8289;
        public static final int RadiusRadioButton_rv_leftDrawableColorCircleEnable = 8290;
        public static final int RadiusRadioButton_rv_leftDrawableColorRadius = 8291;
        public static final int RadiusRadioButton_rv_leftDrawableHeight = 8292;
        public static final int RadiusRadioButton_rv_leftDrawableWidth = 8293;
        public static final int RadiusRadioButton_rv_leftPressedDrawable = 8294;
        public static final int RadiusRadioButton_rv_leftSelectedDrawable = 8295;
        public static final int RadiusRadioButton_rv_radius = 8296;
        public static final int RadiusRadioButton_rv_radiusHalfHeightEnable = 8297;
        public static final int RadiusRadioButton_rv_rightCheckedDrawable = 8298;
        public static final int RadiusRadioButton_rv_rightDisabledDrawable = 8299;
        public static final int RadiusRadioButton_rv_rightDrawable = 8300;
        public static final int RadiusRadioButton_rv_rightDrawableColorCircleEnable = 8301;
        /**
         * ScrimInsetsFrameLayout_insetForeground is 8599. From this line to the end of styleable,
         * the 611 lines cover the 611 values 8599 to 9209, though not always in listing order.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8599;
        /**
         * ScrollingViewBehavior_Layout_behavior_overlapTop has the single value 8600.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8600;
        /**
         * SearchTitleBarLayout takes 22 values, 8601 to 8622, in name order. Several names repeat
         * under TitleBarLayout (backDrawable, backText, divideLineColor and so on) with different
         * numbers, for example backDrawable is 8601 here and 8973 there.
         */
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
         * SearchView's android_ entries are numbered focusable 8623, maxWidth 8624, inputType
         * 8625, imeOptions 8626, which does not match the listing order. closeIcon through
         * voiceIcon then follow in name order at 8627 to 8639.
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
        /**
         * SelectableRoundedImageView takes 8640 to 8647, with android_scaleType first at 8640 and
         * the sriv_ entries after it in name order.
         */
        public static final int SelectableRoundedImageView_android_scaleType = 8640;
        public static final int SelectableRoundedImageView_sriv_border_color = 8641;
        public static final int SelectableRoundedImageView_sriv_border_width = 8642;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 8643;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 8644;
        public static final int SelectableRoundedImageView_sriv_oval = 8645;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 8646;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 8647;
        /**
         * ShapeAppearance takes ten values, 8648 to 8657. cornerFamily and its four corner
         * variants come first (8648 to 8652), then cornerSize and its four variants (8653 to
         * 8657).
         */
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
        /**
         * ShapeableImageView takes 8658 to 8661; its strokeColor and strokeWidth are separate from
         * MaterialButton's (7885, 7886) and MaterialCardView's (7917, 7918).
         */
        public static final int ShapeableImageView_shapeAppearance = 8658;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8659;
        public static final int ShapeableImageView_strokeColor = 8660;
        public static final int ShapeableImageView_strokeWidth = 8661;
        /**
         * ShimmerFrameLayout takes twenty values, 8662 to 8681, in name order. ShimmerTextView
         * below repeats the same twenty suffixes at exactly 20 higher, for example
         * shimmer_auto_start is 8662 here and 8682 there.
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
         * ShimmerTextView takes 8682 to 8701, each value 20 above the ShimmerFrameLayout entry
         * with the same suffix. shimmer_width_ratio is 8681 in the frame layout and 8701 here.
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
        /**
         * SlideToggleView takes 8702 to 8711. The four stv_block*Margin entries come first in name
         * order (Bottom, Left, Right, Top), then stv_remain through stv_you.
         */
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
        /**
         * SlideView takes seventeen values, 8712 to 8728, in name order; gradient_color1,
         * gradient_color2 and gradient_color3 are 8718, 8719 and 8720.
         */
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
         * Slider's android_ entries are numbered enabled 8729, value 8730, stepSize 8731,
         * valueFrom 8732, valueTo 8733; android_value is listed after android_stepSize but holds
         * the lower number. haloColor through trackHeight follow at 8734 to 8747.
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
         * SmartRefreshLayout takes 35 values, 8748 to 8782, in name order from srlAccentColor to
         * srlReboundDuration. Each shares a name with an attr constant in the hex range
         * (srlAccentColor is 0x4de there), but the two numbers differ.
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
        /**
         * SmartRefreshLayout_Layout takes the two values after the main group, 8783 and 8784, so
         * the _Layout sub-group sorts after every plain SmartRefreshLayout_ entry.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8783;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8784;
        /**
         * Snackbar takes 8785 to 8787 for its three style entries. SnackbarLayout follows at 8788
         * to 8795, starting with android_maxWidth at 8788.
         */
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
         * Spinner is numbered entries 8796, popupBackground 8797, prompt 8798, dropDownWidth 8799,
         * then popupTheme 8800, so the first android_ line listed holds the highest android_
         * number.
         */
        public static final int Spinner_android_dropDownWidth = 8799;
        public static final int Spinner_android_entries = 8796;
        public static final int Spinner_android_popupBackground = 8797;
        public static final int Spinner_android_prompt = 8798;
        public static final int Spinner_popupTheme = 8800;
        /**
         * State takes 8801 (android_id) and 8802 (constraints); Variant_constraints is the
         * separate value 9097.
         */
        public static final int State_android_id = 8801;
        public static final int State_constraints = 8802;
        /**
         * StateListDrawable is numbered dither 8803, visible 8804, variablePadding 8805,
         * constantSize 8806, enterFadeDuration 8807, exitFadeDuration 8808, which is not the
         * listing order. StateListDrawableItem (8809) and StateSet (8810) follow.
         */
        public static final int StateListDrawable_android_constantSize = 8806;
        public static final int StateListDrawable_android_dither = 8803;
        public static final int StateListDrawable_android_enterFadeDuration = 8807;
        public static final int StateListDrawable_android_exitFadeDuration = 8808;
        public static final int StateListDrawable_android_variablePadding = 8805;
        public static final int StateListDrawable_android_visible = 8804;
        public static final int StateListDrawableItem_android_drawable = 8809;
        public static final int StateSet_defaultState = 8810;
        /**
         * StoreHouseHeader takes 8811 to 8814, in name order from shhDropHeight to shhText.
         */
        public static final int StoreHouseHeader_shhDropHeight = 8811;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 8812;
        public static final int StoreHouseHeader_shhLineWidth = 8813;
        public static final int StoreHouseHeader_shhText = 8814;
        /**
         * SwipeMenuLayout takes six values, 8815 to 8820, in name order from contentViewId to
         * swipeEnable.
         */
        public static final int SwipeMenuLayout_contentViewId = 8815;
        public static final int SwipeMenuLayout_ios = 8816;
        public static final int SwipeMenuLayout_leftSwipe = 8817;
        public static final int SwipeMenuLayout_leftViewId = 8818;
        public static final int SwipeMenuLayout_rightViewId = 8819;
        public static final int SwipeMenuLayout_swipeEnable = 8820;
        /**
         * SwitchCompat numbers android_textOn (8821) below android_textOff (8822), then
         * android_thumb 8823, with showText through trackTintMode following at 8824 to 8834.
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
        /**
         * SwitchMaterial has a single entry at 8835. TabItem follows at 8836 to 8838 (icon,
         * layout, text).
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 8835;
        public static final int TabItem_android_icon = 8836;
        public static final int TabItem_android_layout = 8837;
        public static final int TabItem_android_text = 8838;
        /**
         * TabLayout takes 25 values, 8839 to 8863, in name order from tabBackground to
         * tabUnboundedRipple. TaurusHeader's single entry, 8864, comes next.
         */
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
         * TextAppearance's android_ entries run textSize 8865, typeface 8866, textStyle 8867,
         * textColor 8868, textColorHint 8869, textColorLink 8870, the four shadow entries 8871 to
         * 8874, fontFamily 8875 and textFontWeight 8876. fontFamily is listed first but sits near
         * the end.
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
        /**
         * TextAppearance_fontFamily (8877) is a separate constant from
         * TextAppearance_android_fontFamily (8875); fontVariationSettings, textAllCaps and
         * textLocale follow at 8878 to 8880.
         */
        public static final int TextAppearance_fontFamily = 8877;
        public static final int TextAppearance_fontVariationSettings = 8878;
        public static final int TextAppearance_textAllCaps = 8879;
        public static final int TextAppearance_textLocale = 8880;
        /**
         * TextInputEditText has one value, 8881. TextInputLayout starts at 8882.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8881;
        /**
         * TextInputLayout numbers android_enabled 8882, android_textColorHint 8883 and
         * android_hint 8884, then runs in name order from boxBackgroundColor 8885 to
         * suffixTextColor 8943, 59 values in total for the non-android part.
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
        public static final int TextInputLayout_suffixText = 8941;
        public static final int TextInputLayout_suffixTextAppearance = 8942;
        public static final int TextInputLayout_suffixTextColor = 8943;
        /**
         * ThemeEnforcement takes 8944 to 8946. The next numbers, 8947 to 8972, belong to
         * TitleBar_, which is listed after TitleBarLayout and TitleBarView.
         */
        public static final int ThemeEnforcement_android_textAppearance = 8944;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8945;
        public static final int ThemeEnforcement_enforceTextAppearance = 8946;
        /**
         * TitleBarLayout is listed before TitleBar_ but holds 8973 to 8988, above TitleBar_'s 8947
         * to 8972: by number, TitleBar_ precedes TitleBarLayout and TitleBarView.
         */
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
        /**
         * TitleBarView takes 43 values, 8989 to 9031, in name order from title_actionPadding to
         * title_viewPressedAlpha. The same names exist in attr at 0x5af to 0x5d9 with different
         * numbers.
         */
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
         * TitleBar_ starts at 8947 with android_drawablePadding, android_paddingHorizontal 8948
         * and android_paddingVertical 8949, then backButton through titleStyle at 8950 to 8972,
         * filling the range just above ThemeEnforcement's 8946.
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
        /**
         * Toolbar takes thirty values, 9032 to 9061, starting with android_gravity and
         * android_minHeight and running in name order through titleTextColor; it numbers
         * continuously after TitleBarView's 9031.
         */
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
         * Tooltip is numbered textAppearance 9062, padding 9063, layout_margin 9064, minWidth
         * 9065, minHeight 9066, text 9067, backgroundTint 9068, so the listing order and the
         * numbers disagree for every android_ entry.
         */
        public static final int Tooltip_android_layout_margin = 9064;
        public static final int Tooltip_android_minHeight = 9066;
        public static final int Tooltip_android_minWidth = 9065;
        public static final int Tooltip_android_padding = 9063;
        public static final int Tooltip_android_text = 9067;
        public static final int Tooltip_android_textAppearance = 9062;
        public static final int Tooltip_backgroundTint = 9068;
        /**
         * Transform's eleven android_ values, 9069 to 9079, follow the same internal order as
         * KeyAttribute: transformPivotX first at 9069, elevation last at 9079.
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
        /**
         * Transition takes eleven values, 9080 to 9090, from android_id to transitionFlags.
         */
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
        /**
         * TwoLevelHeader takes 9091 to 9096, in name order. Its srlEnableTwoLevel (9092) differs
         * from attr.srlEnableTwoLevel (0x4fe).
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9091;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9092;
        public static final int TwoLevelHeader_srlFloorDuration = 9093;
        public static final int TwoLevelHeader_srlFloorRage = 9094;
        public static final int TwoLevelHeader_srlMaxRage = 9095;
        public static final int TwoLevelHeader_srlRefreshRage = 9096;
        /**
         * Variant takes 9097 to 9101: constraints, then the four region_ bounds in name order.
         */
        public static final int Variant_constraints = 9097;
        public static final int Variant_region_heightLessThan = 9098;
        public static final int Variant_region_heightMoreThan = 9099;
        public static final int Variant_region_widthLessThan = 9100;
        public static final int Variant_region_widthMoreThan = 9101;
        /**
         * View is numbered android_theme 9102, android_focusable 9103, paddingEnd 9104,
         * paddingStart 9105, theme 9106. View_theme and View_android_theme are two different
         * constants.
         */
        public static final int View_android_focusable = 9103;
        public static final int View_android_theme = 9102;
        public static final int View_paddingEnd = 9104;
        public static final int View_paddingStart = 9105;
        public static final int View_theme = 9106;
        /**
         * ViewBackgroundHelper takes 9107 to 9109, ViewPager2 has 9110, and ViewStubCompat is
         * numbered id 9111, layout 9112, inflatedId 9113.
         */
        public static final int ViewBackgroundHelper_android_background = 9107;
        public static final int ViewBackgroundHelper_backgroundTint = 9108;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9109;
        public static final int ViewPager2_android_orientation = 9110;
        public static final int ViewStubCompat_android_id = 9111;
        public static final int ViewStubCompat_android_inflatedId = 9113;
        public static final int ViewStubCompat_android_layout = 9112;
        /**
         * WaveSwipeHeader takes 9114 to 9117 and is the last group whose name starts with an
         * uppercase letter; the lowercase-named groups below continue from 9118.
         */
        public static final int WaveSwipeHeader_wshAccentColor = 9114;
        public static final int WaveSwipeHeader_wshPrimaryColor = 9115;
        public static final int WaveSwipeHeader_wshShadowColor = 9116;
        public static final int WaveSwipeHeader_wshShadowRadius = 9117;
        /**
         * The background_bl_ entries run in name order from 9118 to 9157. The stroke-color entries
         * sharing a prefix with an "un" form, such as checked 9119 and unChecked 9153, are far
         * apart because "un" sorts after the other state words.
         */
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
        /**
         * background_press takes 9158 and 9159, placed after every background_bl_ entry, and
         * background_selector continues from 9160 to 9175 in name order.
         */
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
        /**
         * pickerview takes 9176 to 9181 for its six wheelview_ entries. Each also exists in attr
         * at 0x61e to 0x623 with a different number.
         */
        public static final int pickerview_wheelview_dividerColor = 9176;
        public static final int pickerview_wheelview_gravity = 9177;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 9178;
        public static final int pickerview_wheelview_textColorCenter = 9179;
        public static final int pickerview_wheelview_textColorOut = 9180;
        public static final int pickerview_wheelview_textSize = 9181;
        /**
         * text_selector takes twelve values, 9182 to 9193, in name order; the six "un" state
         * variants come last (9188 to 9193).
         */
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
        /**
         * The final styleable run takes 9194 to 9209, with 9209 the highest number in the file. It
         * splits into three AspectRatioTextView entries (9194 to 9196) and thirteen UCropView
         * entries (9197 to 9209).
         */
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
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9209;
  }
  /**
   * Holds style constants. In this file they span 5843 to 6643, starting one above the last string
   * value, 5842. The section from TextAppearance_AppCompat_Display3 onward puts one constant on
   * every other line and rises by one per constant up to 6643.
   */
  public static final class style {
        /**
         * ActionSheetAnimation through AppTheme_Launcher take one value per line from 5843 to
         * 5891, in name order, except that BaseDialog and BaseDialogStyle below break the
         * sequence.
         */
        public static final int ActionSheetAnimation = 5843;
        public static final int ActionSheetViewDialogStyle = 5844;
        public static final int ActivityTranslucent = 5845;
        /**
         * The Album_ entries take 5846 to 5879. Longer names sort after their prefixes
         * (Album_AppBar 5847, Album_AppBar_General 5848, Album_AppBar_General_Transparent 5849),
         * so each prefix gets a lower number than its extensions.
         */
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
        /**
         * AlertDialog_AppCompat (5880) and AlertDialog_AppCompat_Light (5881) come right after the
         * Album_ run ends at 5879.
         */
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
        /**
         * AppTheme is 5890 and AppTheme_Launcher 5891. The next listed names, BaseDialog and
         * BaseDialogStyle, jump to 6108 and 6109 before the listing returns to 5892.
         */
        public static final int AppTheme = 5890;
        public static final int AppTheme_Launcher = 5891;
        /**
         * BaseDialog (6108) and BaseDialogStyle (6109) are listed among the Base_ entries but
         * numbered well above them. In this numbering every Base_ name ranks ahead of BaseDialog,
         * so a Base_ entry's number cannot be inferred from its neighbors in the listing.
         */
        public static final int BaseDialog = 6108;
        public static final int BaseDialogStyle = 6109;
        /**
         * The Base_ entries shown run from 5892 (Base_AlertDialog_AppCompat) to 5934
         * (Base_TextAppearance_AppCompat_Widget_ActionBar_Title), one per line apart from the
         * swapped pair below.
         */
        public static final int Base_AlertDialog_AppCompat = 5892;
        public static final int Base_AlertDialog_AppCompat_Light = 5893;
        public static final int Base_Animation_AppCompat_Dialog = 5894;
        public static final int Base_Animation_AppCompat_DropDownUp = 5895;
        public static final int Base_Animation_AppCompat_Tooltip = 5896;
        public static final int Base_CardView = 5897;
        /**
         * Base_DialogWindowTitleBackground_AppCompat is 5899, one above
         * Base_DialogWindowTitle_AppCompat at 5898 on the next line. The numbering ranks the '_'
         * after Title ahead of the B of Background, while the listing does the opposite.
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
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5934;
        /**
         * TextAppearance_AppCompat_Display3 is 6227. From here on each style constant is followed
         * by a blank line, and each next constant is one higher, up to 6643.
         */
        public static final int TextAppearance_AppCompat_Display3 = 6227;

        public static final int TextAppearance_AppCompat_Display4 = 6228;

        public static final int TextAppearance_AppCompat_Headline = 6229;

        public static final int TextAppearance_AppCompat_Inverse = 6230;

        public static final int TextAppearance_AppCompat_Large = 6231;

        public static final int TextAppearance_AppCompat_Large_Inverse = 6232;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 6233;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 6234;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6235;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6236;

        public static final int TextAppearance_AppCompat_Medium = 6237;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 6238;

        public static final int TextAppearance_AppCompat_Menu = 6239;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 6240;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 6241;

        public static final int TextAppearance_AppCompat_Small = 6242;

        public static final int TextAppearance_AppCompat_Small_Inverse = 6243;

        public static final int TextAppearance_AppCompat_Subhead = 6244;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 6245;

        public static final int TextAppearance_AppCompat_Title = 6246;

        public static final int TextAppearance_AppCompat_Title_Inverse = 6247;

        public static final int TextAppearance_AppCompat_Tooltip = 6248;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 6249;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6250;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6251;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 6252;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6253;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6254;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 6255;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 6256;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 6257;

        public static final int TextAppearance_AppCompat_Widget_Button = 6258;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6259;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 6260;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 6261;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 6262;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 6263;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 6264;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 6265;

        public static final int TextAppearance_AppCompat_Widget_Switch = 6266;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6267;

        /**
         * The TextAppearance_Compat_Notification entries take 6268 to 6277, with each _Media
         * variant one above its base name, for example Info 6269 and Info_Media 6270.
         */
        public static final int TextAppearance_Compat_Notification = 6268;

        public static final int TextAppearance_Compat_Notification_Info = 6269;

        public static final int TextAppearance_Compat_Notification_Info_Media = 6270;

        public static final int TextAppearance_Compat_Notification_Line2 = 6271;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 6272;

        public static final int TextAppearance_Compat_Notification_Media = 6273;

        public static final int TextAppearance_Compat_Notification_Time = 6274;

        public static final int TextAppearance_Compat_Notification_Time_Media = 6275;

        public static final int TextAppearance_Compat_Notification_Title = 6276;

        public static final int TextAppearance_Compat_Notification_Title_Media = 6277;

        /**
         * The TextAppearance_Design_ entries take 6278 to 6288 and the
         * TextAppearance_MaterialComponents_ entries 6289 to 6304, in name order.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 6278;

        public static final int TextAppearance_Design_Counter = 6279;

        public static final int TextAppearance_Design_Counter_Overflow = 6280;

        public static final int TextAppearance_Design_Error = 6281;

        public static final int TextAppearance_Design_HelperText = 6282;

        public static final int TextAppearance_Design_Hint = 6283;

        public static final int TextAppearance_Design_Placeholder = 6284;

        public static final int TextAppearance_Design_Prefix = 6285;

        public static final int TextAppearance_Design_Snackbar_Message = 6286;

        public static final int TextAppearance_Design_Suffix = 6287;

        public static final int TextAppearance_Design_Tab = 6288;

        public static final int TextAppearance_MaterialComponents_Badge = 6289;

        public static final int TextAppearance_MaterialComponents_Body1 = 6290;

        public static final int TextAppearance_MaterialComponents_Body2 = 6291;

        public static final int TextAppearance_MaterialComponents_Button = 6292;

        public static final int TextAppearance_MaterialComponents_Caption = 6293;

        public static final int TextAppearance_MaterialComponents_Chip = 6294;

        public static final int TextAppearance_MaterialComponents_Headline1 = 6295;

        public static final int TextAppearance_MaterialComponents_Headline2 = 6296;

        public static final int TextAppearance_MaterialComponents_Headline3 = 6297;

        public static final int TextAppearance_MaterialComponents_Headline4 = 6298;

        public static final int TextAppearance_MaterialComponents_Headline5 = 6299;

        public static final int TextAppearance_MaterialComponents_Headline6 = 6300;

        public static final int TextAppearance_MaterialComponents_Overline = 6301;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 6302;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 6303;

        public static final int TextAppearance_MaterialComponents_Tooltip = 6304;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6305;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6306;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 6307;

        /**
         * The Theme_AppCompat entries begin at 6308.
         */
        public static final int Theme_AppCompat = 6308;

        public static final int Theme_AppCompat_CompactMenu = 6309;

        public static final int Theme_AppCompat_DayNight = 6310;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 6311;

        public static final int Theme_AppCompat_DayNight_Dialog = 6312;

        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is listed before Dialog_Alert (6313) and
         * Dialog_MinWidth (6314) but holds 6315: by number, Dialog_Alert and Dialog_MinWidth come
         * ahead of DialogWhenLarge.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 6315;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 6313;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 6314;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 6316;

        public static final int Theme_AppCompat_Dialog = 6317;

        /**
         * The same ordering repeats for Theme_AppCompat: Dialog 6317, Dialog_Alert 6318,
         * Dialog_MinWidth 6319, then DialogWhenLarge 6320, although DialogWhenLarge is listed
         * second.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 6320;

        public static final int Theme_AppCompat_Dialog_Alert = 6318;

        public static final int Theme_AppCompat_Dialog_MinWidth = 6319;

        public static final int Theme_AppCompat_Empty = 6321;

        public static final int Theme_AppCompat_Light = 6322;

        public static final int Theme_AppCompat_Light_DarkActionBar = 6323;

        public static final int Theme_AppCompat_Light_Dialog = 6324;

        /**
         * Theme_AppCompat_Light_DialogWhenLarge is 6327, above Light_Dialog_Alert 6325 and
         * Light_Dialog_MinWidth 6326, which are listed after it.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 6327;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 6325;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 6326;

        public static final int Theme_AppCompat_Light_NoActionBar = 6328;

        public static final int Theme_AppCompat_NoActionBar = 6329;

        public static final int Theme_Design = 6330;

        public static final int Theme_Design_BottomSheetDialog = 6331;

        public static final int Theme_Design_Light = 6332;

        public static final int Theme_Design_Light_BottomSheetDialog = 6333;

        public static final int Theme_Design_Light_NoActionBar = 6334;

        public static final int Theme_Design_NoActionBar = 6335;

        public static final int Theme_MaterialComponents = 6336;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 6337;

        public static final int Theme_MaterialComponents_Bridge = 6338;

        public static final int Theme_MaterialComponents_CompactMenu = 6339;

        public static final int Theme_MaterialComponents_DayNight = 6340;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 6341;

        public static final int Theme_MaterialComponents_DayNight_Bridge = 6342;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 6343;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 6344;

        public static final int Theme_MaterialComponents_DayNight_Dialog = 6345;

        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge is 6353, after every DayNight_Dialog_
         * variant from 6345 to 6352, including the _Bridge and _FixedSize forms.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 6353;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 6346;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 6347;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 6348;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 6349;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 6350;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 6351;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 6352;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 6354;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 6355;

        public static final int Theme_MaterialComponents_Dialog = 6356;

        /**
         * Theme_MaterialComponents_DialogWhenLarge is 6364, above the Dialog_ variants at 6356 to
         * 6363 that are listed after it.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 6364;

        public static final int Theme_MaterialComponents_Dialog_Alert = 6357;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 6358;

        public static final int Theme_MaterialComponents_Dialog_Bridge = 6359;

        public static final int Theme_MaterialComponents_Dialog_FixedSize = 6360;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 6361;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 6362;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 6363;

        public static final int Theme_MaterialComponents_Light = 6365;

        public static final int Theme_MaterialComponents_Light_BarSize = 6366;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 6367;

        public static final int Theme_MaterialComponents_Light_Bridge = 6368;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 6369;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6370;

        public static final int Theme_MaterialComponents_Light_Dialog = 6371;

        /**
         * Theme_MaterialComponents_Light_DialogWhenLarge is 6379, above the Light_Dialog_ variants
         * at 6371 to 6378.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 6379;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 6372;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 6373;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 6374;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 6375;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 6376;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 6377;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 6378;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 6380;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 6381;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 6382;

        public static final int Theme_MaterialComponents_NoActionBar = 6383;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 6384;

        /**
         * Theme_TitleBar is 6385, the last Theme_ entry; ThemeOverlay_ continues at 6386.
         */
        public static final int Theme_TitleBar = 6385;

        /**
         * ThemeOverlay_ entries take 6386 to 6432. ThemeOverlayColorAccentRed comes after them at
         * 6433, so here too the '_' form ranks ahead of a letter in the numbering.
         */
        public static final int ThemeOverlay_AppCompat = 6386;

        public static final int ThemeOverlay_AppCompat_ActionBar = 6387;

        public static final int ThemeOverlay_AppCompat_Dark = 6388;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 6389;

        public static final int ThemeOverlay_AppCompat_DayNight = 6390;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 6391;

        public static final int ThemeOverlay_AppCompat_Dialog = 6392;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 6393;

        public static final int ThemeOverlay_AppCompat_Light = 6394;

        public static final int ThemeOverlay_Design_TextInputEditText = 6395;

        public static final int ThemeOverlay_MaterialComponents = 6396;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 6397;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 6398;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 6399;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 6400;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 6401;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6402;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6403;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6404;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 6405;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 6406;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 6407;

        public static final int ThemeOverlay_MaterialComponents_Dark = 6408;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 6409;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 6410;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 6411;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 6412;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6413;

        public static final int ThemeOverlay_MaterialComponents_Light = 6414;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 6415;

        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6416;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6417;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 6418;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 6419;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 6420;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 6421;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 6422;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 6423;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 6424;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 6425;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 6426;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 6427;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 6428;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 6429;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6430;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 6431;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 6432;

        /**
         * ThemeOverlayColorAccentRed is 6433, directly after
         * ThemeOverlay_MaterialComponents_Toolbar_Surface (6432).
         */
        public static final int ThemeOverlayColorAccentRed = 6433;

        /**
         * Toolbar_Dracula through WhiteDialogStyle take 6434 to 6439, in name order, before the
         * Widget_ entries start at 6440.
         */
        public static final int Toolbar_Dracula = 6434;

        public static final int Toolbar_Zhihu = 6435;

        public static final int TransDialogStyle = 6436;

        public static final int Translucent_NoTitle = 6437;

        public static final int TransparentBottomSheetStyle = 6438;

        public static final int WhiteDialogStyle = 6439;

        public static final int Widget_AppCompat_ActionBar = 6440;

        public static final int Widget_AppCompat_ActionBar_Solid = 6441;

        public static final int Widget_AppCompat_ActionBar_TabBar = 6442;

        public static final int Widget_AppCompat_ActionBar_TabText = 6443;

        public static final int Widget_AppCompat_ActionBar_TabView = 6444;

        public static final int Widget_AppCompat_ActionButton = 6445;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 6446;

        public static final int Widget_AppCompat_ActionButton_Overflow = 6447;

        public static final int Widget_AppCompat_ActionMode = 6448;

        public static final int Widget_AppCompat_ActivityChooserView = 6449;

        public static final int Widget_AppCompat_AutoCompleteTextView = 6450;

        public static final int Widget_AppCompat_Button = 6451;

        /**
         * Widget_AppCompat_ButtonBar is listed before Widget_AppCompat_Button_Borderless but holds
         * 6457, after the five Button_ variants numbered 6452 to 6456.
         */
        public static final int Widget_AppCompat_ButtonBar = 6457;

        /**
         * Widget_AppCompat_ButtonBar_AlertDialog is 6458.
         * Widget_AppCompat_Button_ButtonBar_AlertDialog (6454) is a different constant despite the
         * similar name.
         */
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 6458;

        public static final int Widget_AppCompat_Button_Borderless = 6452;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 6453;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 6454;

        public static final int Widget_AppCompat_Button_Colored = 6455;

        public static final int Widget_AppCompat_Button_Small = 6456;

        /**
         * The CompoundButton entries take 6459 to 6461, directly after ButtonBar_AlertDialog at
         * 6458.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 6459;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 6460;

        public static final int Widget_AppCompat_CompoundButton_Switch = 6461;

        public static final int Widget_AppCompat_DrawerArrowToggle = 6462;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 6463;

        public static final int Widget_AppCompat_EditText = 6464;

        public static final int Widget_AppCompat_ImageButton = 6465;

        public static final int Widget_AppCompat_Light_ActionBar = 6466;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 6467;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 6468;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 6469;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 6470;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 6471;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6472;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 6473;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 6474;

        public static final int Widget_AppCompat_Light_ActionButton = 6475;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 6476;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 6477;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 6478;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 6479;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 6480;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 6481;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 6482;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 6483;

        public static final int Widget_AppCompat_Light_PopupMenu = 6484;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 6485;

        public static final int Widget_AppCompat_Light_SearchView = 6486;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 6487;

        public static final int Widget_AppCompat_ListMenuView = 6488;

        public static final int Widget_AppCompat_ListPopupWindow = 6489;

        public static final int Widget_AppCompat_ListView = 6490;

        public static final int Widget_AppCompat_ListView_DropDown = 6491;

        public static final int Widget_AppCompat_ListView_Menu = 6492;

        public static final int Widget_AppCompat_PopupMenu = 6493;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 6494;

        public static final int Widget_AppCompat_PopupWindow = 6495;

        public static final int Widget_AppCompat_ProgressBar = 6496;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 6497;

        public static final int Widget_AppCompat_RatingBar = 6498;

        public static final int Widget_AppCompat_RatingBar_Indicator = 6499;

        public static final int Widget_AppCompat_RatingBar_Small = 6500;

        public static final int Widget_AppCompat_SearchView = 6501;

        public static final int Widget_AppCompat_SearchView_ActionBar = 6502;

        public static final int Widget_AppCompat_SeekBar = 6503;

        public static final int Widget_AppCompat_SeekBar_Discrete = 6504;

        public static final int Widget_AppCompat_Spinner = 6505;

        public static final int Widget_AppCompat_Spinner_DropDown = 6506;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 6507;

        public static final int Widget_AppCompat_Spinner_Underlined = 6508;

        public static final int Widget_AppCompat_TextView = 6509;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 6510;

        public static final int Widget_AppCompat_Toolbar = 6511;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 6512;

        /**
         * Widget_Compat_ entries take 6513 and 6514, and Widget_Design_ entries take 6515 to 6525.
         */
        public static final int Widget_Compat_NotificationActionContainer = 6513;

        public static final int Widget_Compat_NotificationActionText = 6514;

        public static final int Widget_Design_AppBarLayout = 6515;

    /**
     * Indentation changes from this line on, but these fields are still members of the style
     * class, and the numbering continues from 6515 with 6516.
     */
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

    /**
     * The Widget_MaterialComponents_ entries run from 6526 to 6621 in name order, one per
     * constant.
     */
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

    /**
     * The ExposedDropdownMenu variants of TextInputLayout are numbered directly after their box
     * style, for example FilledBox_Dense 6609 and FilledBox_Dense_ExposedDropdownMenu 6610.
     */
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

    /**
     * Widget_Support_CoordinatorLayout is 6622, the last Widget_ entry.
     */
    public static final int Widget_Support_CoordinatorLayout = 6622;

    /**
     * _XPopup_TransparentDialog is 6623. It comes after every name beginning with an uppercase
     * letter and before the lowercase names that start at 6624.
     */
    public static final int _XPopup_TransparentDialog = 6623;

    /**
     * The lowercase style names take 6624 to 6643, from animate_dialog to
     * ucrop_WrapperRotateButton.
     */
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

    /**
     * The last five style values, 6639 to 6643, are the ucrop_ entries; 6643 is the top of the
     * style range.
     */
    public static final int ucrop_ImageViewWidgetIcon = 6639;

    public static final int ucrop_TextViewCropAspectRatio = 6640;

    public static final int ucrop_TextViewWidgetText = 6641;

    public static final int ucrop_WrapperIconState = 6642;

    public static final int ucrop_WrapperRotateButton = 6643;
  }
  /**
   * Holds string constants. They run from 5588 to 5842 with one constant on every other line, each
   * one higher than the last, so the 255 names cover 255 consecutive numbers.
   */
  public static final class string {
    /**
     * The abc_ string entries take 5588 to 5614, starting at the bottom of the string range.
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

    /**
     * The album_ entries take 5615 to 5641, in name order.
     */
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

    /**
     * app_name is 5642, directly after album_title_permission_failed (5641).
     */
    public static final int app_name = 5642;

    public static final int appbar_scrolling_view_behavior = 5643;

    public static final int base_dpi = 5644;

    public static final int bottom_sheet_behavior = 5645;

    public static final int brvah_app_name = 5646;

    public static final int brvah_load_end = 5647;

    public static final int brvah_load_failed = 5648;

    public static final int brvah_loading = 5649;

    /**
     * The button_ entries take 5650 to 5657; button_apply_default (5651) follows button_apply
     * (5650) because the longer name extends the shorter one.
     */
    public static final int button_apply = 5650;

    public static final int button_apply_default = 5651;

    public static final int button_back = 5652;

    public static final int button_ok = 5653;

    public static final int button_original = 5654;

    public static final int button_preview = 5655;

    public static final int button_sure = 5656;

    public static final int button_sure_default = 5657;

    public static final int cancel = 5658;

    public static final int character_counter_content_description = 5659;

    public static final int character_counter_overflowed_content_description = 5660;

    public static final int character_counter_pattern = 5661;

    public static final int chip_text = 5662;

    public static final int clear_text_end_icon_content_description = 5663;

    /**
     * The component_ entries take 5664 to 5688, in name order, from component_load_fail to
     * component_search_title_hint.
     */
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

    /**
     * The error_ entries take 5693 to 5704, in name order, and error_vid (5704) ends them.
     */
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

    public static final int fri = 5717;

    public static final int hide_bottom_view_on_scroll_behavior = 5718;

    /**
     * The http_ entries take 5719 to 5728.
     */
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

    /**
     * The logcat_ entries take 5731 to 5749, from logcat_capture to logcat_shield_succeed.
     */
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

    /**
     * The mtrl_ entries take 5754 to 5788, with the mtrl_picker_ block running from 5758 to 5788.
     */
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

    /**
     * The permission_ entries take 5794 to 5800, and the pickerview_ entries 5802 to 5809.
     */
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

    /**
     * The srl_ entries take 5812 to 5828: footer names 5814 to 5820, then header names 5821 to
     * 5828.
     */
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

    /**
     * The ucrop_ entries take 5834 to 5838.
     */
    public static final int ucrop_error_input_data_is_absent = 5834;

    public static final int ucrop_label_edit_photo = 5835;

    public static final int ucrop_label_original = 5836;

    public static final int ucrop_menu_crop = 5837;

    public static final int ucrop_mutate_exception_hint = 5838;

    public static final int wed = 5839;

    /**
     * The xpopup_ entries take 5840 to 5842. 5842 is the last string value, and the style class
     * starts at 5843.
     */
    public static final int xpopup_cancel = 5840;

    public static final int xpopup_ok = 5841;

    public static final int xpopup_save = 5842;
  }
  /**
   * Holds dimen constants. The listed values lie in 2001 to 3374, but the listing order is not
   * numeric: after 2010 it jumps to 3328 to 3374, then back to 2916 through 3327.
   */
  public static final class dimen {
        /**
         * ToolbarHeight is 2001, one above the last color value (zuo, 2000). Its leading uppercase
         * T ranks it ahead of every lowercase name in this class.
         */
        public static final int ToolbarHeight = 2001;
        /**
         * The abc_action_bar_ entries take 2002 to 2010, the last low values before the listing
         * jumps to 3328.
         */
        public static final int abc_action_bar_content_inset_material = 2002;
        public static final int abc_action_bar_content_inset_with_nav = 2003;
        public static final int abc_action_bar_default_height_material = 2004;
        public static final int abc_action_bar_default_padding_end_material = 2005;
        public static final int abc_action_bar_default_padding_start_material = 2006;
        public static final int abc_action_bar_elevation_material = 2007;
        public static final int abc_action_bar_icon_vertical_padding_material = 2008;
        public static final int abc_action_bar_overflow_padding_end_material = 2009;
        public static final int abc_action_bar_overflow_padding_start_material = 2010;
        /**
         * test_mtrl_calendar_day_cornerSize is 3328, directly after subtitle_shadow_radius (3327),
         * which is listed much further down.
         */
        public static final int test_mtrl_calendar_day_cornerSize=3328;
        /**
         * The text_size_ entries take 3329 to 3347 in character order, not by their numeric
         * suffix: text_size_10sp is 3329, text_size_37sp 3346, and text_size_9sp comes last at
         * 3347 because '9' sorts after '3'.
         */
        public static final int text_size_10sp=3329;
        public static final int text_size_11sp=3330;
        public static final int text_size_12sp=3331;
        public static final int text_size_13sp=3332;
        public static final int text_size_14sp=3333;
        public static final int text_size_15sp=3334;
        public static final int text_size_16sp=3335;
        public static final int text_size_17sp=3336;
        public static final int text_size_18sp=3337;
        public static final int text_size_19sp=3338;
        public static final int text_size_20sp=3339;
        public static final int text_size_21sp=3340;
        public static final int text_size_22sp=3341;
        public static final int text_size_23sp=3342;
        public static final int text_size_24sp=3343;
        public static final int text_size_28sp=3344;
        public static final int text_size_31sp=3345;
        public static final int text_size_37sp=3346;
        public static final int text_size_9sp=3347;
        /**
         * The tooltip_ entries take 3348 to 3355, in name order.
         */
        public static final int tooltip_corner_radius=3348;
        public static final int tooltip_horizontal_padding=3349;
        public static final int tooltip_margin=3350;
        public static final int tooltip_precise_anchor_extra_offset=3351;
        public static final int tooltip_precise_anchor_threshold=3352;
        public static final int tooltip_vertical_padding=3353;
        public static final int tooltip_y_offset_non_touch=3354;
        public static final int tooltip_y_offset_touch=3355;
        /**
         * The ucrop_ entries take 3356 to 3374. 3374 is the highest dimen value, and drawable
         * starts at 3375.
         */
        public static final int ucrop_default_crop_frame_stoke_width=3356;
        public static final int ucrop_default_crop_grid_stoke_width=3357;
        public static final int ucrop_default_crop_logo_size=3358;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length=3359;
        public static final int ucrop_default_crop_rect_corner_touch_threshold=3360;
        public static final int ucrop_default_crop_rect_min_size=3361;
        public static final int ucrop_height_crop_aspect_ratio_text=3362;
        public static final int ucrop_height_divider_shadow=3363;
        public static final int ucrop_height_horizontal_wheel_progress_line=3364;
        public static final int ucrop_height_wrapper_controls=3365;
        public static final int ucrop_height_wrapper_states=3366;
        public static final int ucrop_margin_horizontal_wheel_progress_line=3367;
        public static final int ucrop_margit_top_widget_text=3368;
        public static final int ucrop_padding_crop_frame=3369;
        public static final int ucrop_progress_size=3370;
        public static final int ucrop_size_dot_scale_text_view=3371;
        public static final int ucrop_size_wrapper_rotate_button=3372;
        public static final int ucrop_text_size_widget_text=3373;
        public static final int ucrop_width_horizontal_wheel_progress_line=3374;
        /**
         * The qb_px_ entries listed here start at 2916 (qb_px_566) and rise by one per line in
         * character order, so the number in a name does not predict its value.
         */
        public static final int qb_px_566=2916;
        public static final int qb_px_567=2917;
        public static final int qb_px_568=2918;
        public static final int qb_px_569=2919;
        /**
         * qb_px_57 is 2920, between qb_px_569 (2919) and qb_px_570 (2921). Compared character by
         * character, "57" ends before "570" does, so it ranks directly before it.
         */
        public static final int qb_px_57=2920;
        public static final int qb_px_570=2921;
        public static final int qb_px_571=2922;
        public static final int qb_px_572=2923;
        public static final int qb_px_573=2924;
        public static final int qb_px_574=2925;
        public static final int qb_px_575=2926;
        public static final int qb_px_576=2927;
        public static final int qb_px_577=2928;
        public static final int qb_px_578=2929;
        public static final int qb_px_579=2930;
        public static final int qb_px_58=2931;
        public static final int qb_px_580=2932;
        public static final int qb_px_581=2933;
        public static final int qb_px_582=2934;
        public static final int qb_px_583=2935;
        public static final int qb_px_584=2936;
        public static final int qb_px_585=2937;
        public static final int qb_px_586=2938;
        public static final int qb_px_587=2939;
        public static final int qb_px_588=2940;
        public static final int qb_px_589=2941;
        public static final int qb_px_59=2942;
        public static final int qb_px_590=2943;
        public static final int qb_px_591=2944;
        public static final int qb_px_592=2945;
        public static final int qb_px_593=2946;
        public static final int qb_px_594=2947;
        public static final int qb_px_595=2948;
        public static final int qb_px_596=2949;
        public static final int qb_px_597=2950;
        public static final int qb_px_598=2951;
        public static final int qb_px_599=2952;
        /**
         * qb_px_6 is 2953, after qb_px_599 (2952) and before qb_px_60 (2954): a one-digit name
         * ranks ahead of the longer names that begin with the same digit.
         */
        public static final int qb_px_6=2953;
        public static final int qb_px_60=2954;
        public static final int qb_px_600=2955;
        public static final int qb_px_601=2956;
        public static final int qb_px_602=2957;
        public static final int qb_px_603=2958;
        public static final int qb_px_604=2959;
        public static final int qb_px_605=2960;
        public static final int qb_px_606=2961;
        public static final int qb_px_607=2962;
        public static final int qb_px_608=2963;
        public static final int qb_px_609=2964;
        public static final int qb_px_61=2965;
        public static final int qb_px_610=2966;
        public static final int qb_px_611=2967;
        public static final int qb_px_612=2968;
        public static final int qb_px_613=2969;
        public static final int qb_px_614=2970;
        public static final int qb_px_615=2971;
        public static final int qb_px_616=2972;
        public static final int qb_px_617=2973;
        public static final int qb_px_618=2974;
        public static final int qb_px_619=2975;
        public static final int qb_px_62=2976;
        public static final int qb_px_620=2977;
        public static final int qb_px_621=2978;
        public static final int qb_px_622=2979;
        public static final int qb_px_623=2980;
        public static final int qb_px_624=2981;
        public static final int qb_px_625=2982;
        public static final int qb_px_626=2983;
        public static final int qb_px_627=2984;
        public static final int qb_px_628=2985;
        public static final int qb_px_629=2986;
        public static final int qb_px_63=2987;
        public static final int qb_px_630=2988;
        public static final int qb_px_631=2989;
        public static final int qb_px_632=2990;
        public static final int qb_px_633=2991;
        public static final int qb_px_634=2992;
        public static final int qb_px_635=2993;
        public static final int qb_px_636=2994;
        public static final int qb_px_637=2995;
        public static final int qb_px_638=2996;
        public static final int qb_px_639=2997;
        public static final int qb_px_64=2998;
        public static final int qb_px_640=2999;
        public static final int qb_px_641=3000;
        public static final int qb_px_642=3001;
        public static final int qb_px_643=3002;
        public static final int qb_px_644=3003;
        public static final int qb_px_645=3004;
        public static final int qb_px_646=3005;
        public static final int qb_px_647=3006;
        public static final int qb_px_648=3007;
        public static final int qb_px_649=3008;
        public static final int qb_px_65=3009;
        public static final int qb_px_650=3010;
        public static final int qb_px_651=3011;
        public static final int qb_px_652=3012;
        public static final int qb_px_653=3013;
        public static final int qb_px_654=3014;
        public static final int qb_px_655=3015;
        public static final int qb_px_656=3016;
        public static final int qb_px_657=3017;
        public static final int qb_px_658=3018;
        public static final int qb_px_659=3019;
        public static final int qb_px_66=3020;
        public static final int qb_px_660=3021;
        public static final int qb_px_661=3022;
        public static final int qb_px_662=3023;
        public static final int qb_px_663=3024;
        public static final int qb_px_664=3025;
        public static final int qb_px_665=3026;
        public static final int qb_px_666=3027;
        public static final int qb_px_667=3028;
        public static final int qb_px_668=3029;
        public static final int qb_px_669=3030;
        public static final int qb_px_67=3031;
        public static final int qb_px_670=3032;
        public static final int qb_px_671=3033;
        public static final int qb_px_672=3034;
        public static final int qb_px_673=3035;
        public static final int qb_px_674=3036;
        public static final int qb_px_675=3037;
        public static final int qb_px_676=3038;
        public static final int qb_px_677=3039;
        public static final int qb_px_678=3040;
        public static final int qb_px_679=3041;
        public static final int qb_px_68=3042;
        public static final int qb_px_680=3043;
        public static final int qb_px_681=3044;
        public static final int qb_px_682=3045;
        public static final int qb_px_683=3046;
        public static final int qb_px_684=3047;
        public static final int qb_px_685=3048;
        public static final int qb_px_686=3049;
        public static final int qb_px_687=3050;
        public static final int qb_px_688=3051;
        public static final int qb_px_689=3052;
        public static final int qb_px_69=3053;
        public static final int qb_px_690=3054;
        public static final int qb_px_691=3055;
        public static final int qb_px_692=3056;
        public static final int qb_px_693=3057;
        public static final int qb_px_694=3058;
        public static final int qb_px_695=3059;
        public static final int qb_px_696=3060;
        public static final int qb_px_697=3061;
        public static final int qb_px_698=3062;
        public static final int qb_px_699=3063;
        /**
         * qb_px_7 is 3064, placed the same way between qb_px_699 (3063) and qb_px_70 (3065).
         */
        public static final int qb_px_7=3064;
        public static final int qb_px_70=3065;
        public static final int qb_px_700=3066;
        public static final int qb_px_701=3067;
        public static final int qb_px_702=3068;
        public static final int qb_px_703=3069;
        public static final int qb_px_704=3070;
        public static final int qb_px_705=3071;
        public static final int qb_px_706=3072;
        public static final int qb_px_707=3073;
        public static final int qb_px_708=3074;
        public static final int qb_px_709=3075;
        public static final int qb_px_71=3076;
        public static final int qb_px_710=3077;
        public static final int qb_px_711=3078;
        public static final int qb_px_712=3079;
        public static final int qb_px_713=3080;
        public static final int qb_px_714=3081;
        public static final int qb_px_715=3082;
        public static final int qb_px_716=3083;
        public static final int qb_px_717=3084;
        public static final int qb_px_718=3085;
        public static final int qb_px_719=3086;
        public static final int qb_px_72=3087;
        /**
         * qb_px_720 is 3088. The next listed name is qb_px_73 at 3089, so the suffixes from here
         * are only two digits.
         */
        public static final int qb_px_720=3088;
        public static final int qb_px_73=3089;
        public static final int qb_px_74=3090;
        public static final int qb_px_75=3091;
        public static final int qb_px_76=3092;
        public static final int qb_px_77=3093;
        public static final int qb_px_78=3094;
        public static final int qb_px_79=3095;
        public static final int qb_px_8=3096;
        public static final int qb_px_80=3097;
        public static final int qb_px_81=3098;
        public static final int qb_px_82=3099;
        public static final int qb_px_83=3100;
        public static final int qb_px_84=3101;
        public static final int qb_px_85=3102;
        public static final int qb_px_86=3103;
        public static final int qb_px_87=3104;
        public static final int qb_px_88=3105;
        public static final int qb_px_89=3106;
        public static final int qb_px_9=3107;
        public static final int qb_px_90=3108;
        public static final int qb_px_91=3109;
        public static final int qb_px_92=3110;
        public static final int qb_px_93=3111;
        public static final int qb_px_94=3112;
        public static final int qb_px_95=3113;
        public static final int qb_px_96=3114;
        public static final int qb_px_97=3115;
        public static final int qb_px_98=3116;
        /**
         * qb_px_99 is 3117, the last qb_px_ value; size_0dp follows at 3118.
         */
        public static final int qb_px_99=3117;
        public static final int size_0dp=3118;
        /**
         * The size_ entries also rise in character order: size_100dp 3119 through size_109dp 3128
         * come before size_10dp 3129, and size_1dp lands at 3229, after size_19dp (3228).
         */
        public static final int size_100dp=3119;
        public static final int size_101dp=3120;
        public static final int size_102dp=3121;
        public static final int size_103dp=3122;
        public static final int size_104dp=3123;
        public static final int size_105dp=3124;
        public static final int size_106dp=3125;
        public static final int size_107dp=3126;
        public static final int size_108dp=3127;
        public static final int size_109dp=3128;
        public static final int size_10dp=3129;
        public static final int size_110dp=3130;
        public static final int size_111dp=3131;
        public static final int size_112dp=3132;
        public static final int size_113dp=3133;
        public static final int size_114dp=3134;
        public static final int size_115dp=3135;
        public static final int size_116dp=3136;
        public static final int size_117dp=3137;
        public static final int size_118dp=3138;
        public static final int size_119dp=3139;
        public static final int size_11dp=3140;
        public static final int size_120dp=3141;
        public static final int size_121dp=3142;
        public static final int size_122dp=3143;
        public static final int size_123dp=3144;
        public static final int size_124dp=3145;
        public static final int size_125dp=3146;
        public static final int size_126dp=3147;
        public static final int size_127dp=3148;
        public static final int size_128dp=3149;
        public static final int size_129dp=3150;
        public static final int size_12dp=3151;
        public static final int size_130dp=3152;
        public static final int size_131dp=3153;
        public static final int size_132dp=3154;
        public static final int size_133dp=3155;
        public static final int size_134dp=3156;
        public static final int size_135dp=3157;
        public static final int size_136dp=3158;
        public static final int size_137dp=3159;
        public static final int size_138dp=3160;
        public static final int size_139dp=3161;
        public static final int size_13dp=3162;
        public static final int size_140dp=3163;
        public static final int size_141dp=3164;
        public static final int size_142dp=3165;
        public static final int size_143dp=3166;
        public static final int size_144dp=3167;
        public static final int size_145dp=3168;
        public static final int size_146dp=3169;
        public static final int size_147dp=3170;
        public static final int size_148dp=3171;
        public static final int size_149dp=3172;
        public static final int size_14dp=3173;
        public static final int size_150dp=3174;
        public static final int size_151dp=3175;
        public static final int size_152dp=3176;
        public static final int size_153dp=3177;
        public static final int size_154dp=3178;
        public static final int size_155dp=3179;
        public static final int size_156dp=3180;
        public static final int size_157dp=3181;
        public static final int size_158dp=3182;
        public static final int size_159dp=3183;
        public static final int size_15dp=3184;
        public static final int size_160dp=3185;
        public static final int size_161dp=3186;
        public static final int size_162dp=3187;
        public static final int size_163dp=3188;
        public static final int size_164dp=3189;
        public static final int size_165dp=3190;
        public static final int size_166dp=3191;
        public static final int size_167dp=3192;
        public static final int size_168dp=3193;
        public static final int size_169dp=3194;
        public static final int size_16dp=3195;
        public static final int size_170dp=3196;
        public static final int size_171dp=3197;
        public static final int size_172dp=3198;
        public static final int size_173dp=3199;
        public static final int size_174dp=3200;
        public static final int size_175dp=3201;
        public static final int size_176dp=3202;
        public static final int size_177dp=3203;
        public static final int size_178dp=3204;
        public static final int size_179dp=3205;
        public static final int size_17dp=3206;
        public static final int size_180dp=3207;
        public static final int size_181dp=3208;
        public static final int size_182dp=3209;
        public static final int size_183dp=3210;
        public static final int size_184dp=3211;
        public static final int size_185dp=3212;
        public static final int size_186dp=3213;
        public static final int size_187dp=3214;
        public static final int size_188dp=3215;
        public static final int size_189dp=3216;
        public static final int size_18dp=3217;
        public static final int size_190dp=3218;
        public static final int size_191dp=3219;
        public static final int size_192dp=3220;
        public static final int size_193dp=3221;
        public static final int size_194dp=3222;
        public static final int size_195dp=3223;
        public static final int size_196dp=3224;
        public static final int size_197dp=3225;
        public static final int size_198dp=3226;
        public static final int size_199dp=3227;
        public static final int size_19dp=3228;
        public static final int size_1dp=3229;
        /**
         * size_200dp is 3230 and size_20dp 3231, the same character-order effect; size_228dp
         * (3233) sits before size_22dp (3234).
         */
        public static final int size_200dp=3230;
        public static final int size_20dp=3231;
        public static final int size_21dp=3232;
        public static final int size_228dp=3233;
        public static final int size_22dp=3234;
        public static final int size_23dp=3235;
        public static final int size_240dp=3236;
        public static final int size_24dp=3237;
        public static final int size_25dp=3238;
        public static final int size_260dp=3239;
        public static final int size_26dp=3240;
        public static final int size_27dp=3241;
        public static final int size_28dp=3242;
        public static final int size_29dp=3243;
        public static final int size_2dp=3244;
        public static final int size_300dp=3245;
        public static final int size_30dp=3246;
        public static final int size_31dp=3247;
        public static final int size_32dp=3248;
        public static final int size_33dp=3249;
        public static final int size_34dp=3250;
        public static final int size_35dp=3251;
        public static final int size_36dp=3252;
        public static final int size_37dp=3253;
        public static final int size_38dp=3254;
        public static final int size_39dp=3255;
        public static final int size_3dp=3256;
        public static final int size_40dp=3257;
        public static final int size_41dp=3258;
        public static final int size_42dp=3259;
        public static final int size_43dp=3260;
        public static final int size_44dp=3261;
        public static final int size_45dp=3262;
        public static final int size_46dp=3263;
        public static final int size_47dp=3264;
        public static final int size_48dp=3265;
        public static final int size_49dp=3266;
        public static final int size_4dp=3267;
        public static final int size_50dp=3268;
        public static final int size_51dp=3269;
        public static final int size_52dp=3270;
        public static final int size_53dp=3271;
        public static final int size_54dp=3272;
        public static final int size_55dp=3273;
        public static final int size_56dp=3274;
        public static final int size_57dp=3275;
        public static final int size_58dp=3276;
        public static final int size_59dp=3277;
        public static final int size_5dp=3278;
        public static final int size_60dp=3279;
        public static final int size_61dp=3280;
        public static final int size_62dp=3281;
        public static final int size_63dp=3282;
        public static final int size_64dp=3283;
        public static final int size_65dp=3284;
        public static final int size_66dp=3285;
        public static final int size_67dp=3286;
        public static final int size_68dp=3287;
        public static final int size_69dp=3288;
        public static final int size_6dp=3289;
        public static final int size_70dp=3290;
        public static final int size_71dp=3291;
        public static final int size_72dp=3292;
        public static final int size_73dp=3293;
        public static final int size_74dp=3294;
        public static final int size_75dp=3295;
        public static final int size_76dp=3296;
        public static final int size_77dp=3297;
        public static final int size_78dp=3298;
        public static final int size_79dp=3299;
        public static final int size_7dp=3300;
        public static final int size_80dp=3301;
        public static final int size_81dp=3302;
        public static final int size_82dp=3303;
        public static final int size_83dp=3304;
        public static final int size_84dp=3305;
        public static final int size_85dp=3306;
        public static final int size_86dp=3307;
        public static final int size_87dp=3308;
        public static final int size_88dp=3309;
        public static final int size_89dp=3310;
        public static final int size_8dp=3311;
        public static final int size_90dp=3312;
        public static final int size_91dp=3313;
        public static final int size_92dp=3314;
        public static final int size_93dp=3315;
        public static final int size_94dp=3316;
        public static final int size_95dp=3317;
        public static final int size_96dp=3318;
        public static final int size_97dp=3319;
        public static final int size_98dp=3320;
        public static final int size_99dp=3321;
        public static final int size_9dp=3322;
        /**
         * sp_14 is 3323. The subtitle_ entries follow at 3324 to 3327, which leads back to 3328
         * listed at the top of this class.
         */
        public static final int sp_14=3323;
        public static final int subtitle_corner_radius=3324;
        public static final int subtitle_outline_width=3325;
        public static final int subtitle_shadow_offset=3326;
        public static final int subtitle_shadow_radius=3327;
  }
  /**
   * Holds drawable constants. The 428 lines run from 3375 to 3802, each one higher than the line
   * before.
   */
  public static final class drawable {
        /**
         * The _xpopup_ entries take 3375 to 3380. Because every drawable name is lowercase, the
         * leading underscore ranks them first here, unlike _XPopup_TransparentDialog in style,
         * which follows the uppercase names.
         */
        public static final int _xpopup_loading_bg = 3375;
        public static final int _xpopup_round3_bg = 3376;
        public static final int _xpopup_round3_dark_bg = 3377;
        public static final int _xpopup_round3_top_bg = 3378;
        public static final int _xpopup_round3_top_dark_bg = 3379;
        public static final int _xpopup_shadow = 3380;
        /**
         * The abc_ entries take 3381 to 3466, in name order; animation frames such as
         * abc_btn_check_to_on_mtrl_000 (3386) and _015 (3387) are adjacent.
         */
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
        /**
         * The action_sheet_ entries take 3467 to 3479, with the _normal and _pressed variants
         * numbered directly after each base name, for example action_sheet_bottom 3467, _normal
         * 3468, _pressed 3469.
         */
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
         * component_ic_progress_loading_64_1 to _8 take the consecutive values 3554 to 3561, in
         * suffix order, because their suffixes are single digits.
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
         * The dir entries rise in character order: dir1 3579, then dir10 to dir16 at 3580 to 3586,
         * then dir2 at 3587 up to dir9 at 3594.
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
         * dir_end (3595), dir_start (3596) and dir_station (3597) come after dir9 (3594), so '_'
         * ranks after the digits here.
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
        /**
         * The logcat_ entries take 3664 to 3683, in name order, ending with
         * logcat_selector_floating.
         */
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
        /**
         * yuanjiao is 3756 and yuanjiao_5 3757; the longer yuanjiao_ names continue in name order
         * up to yuanjiao_ziren_5 at 3792.
         */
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
         * zuodiantrans is 3802, the highest drawable value. The same name zuo appears both here
         * (3798) and in color (2000), as separate constants reached through R2.drawable.zuo and
         * R2.color.zuo.
         */
        public static final int zuodiantrans = 3802;
  }
  /**
   * Holds attr constants in three runs: decimal 87 to 116, hexadecimal 0x458 to 0x62e (1112 to
   * 1582), then decimal again from 1583 to 1606. A hex literal is the same int as its decimal
   * form, so 0x458 and 1112 compare equal.
   */
  public static final class attr {
        /**
         * actionBarDivider is 87, one above the last array value (year_view_week_string_array,
         * 86); the action* entries rise by one per line to actionOverflowButtonStyle at 116.
         */
        public static final int actionBarDivider = 87;
        public static final int actionBarItemBackground = 88;
        public static final int actionBarPopupTheme = 89;
        public static final int actionBarSize = 90;
        public static final int actionBarSplitStyle = 91;
        public static final int actionBarStyle = 92;
        public static final int actionBarTabBarStyle = 93;
        public static final int actionBarTabStyle = 94;
        public static final int actionBarTabTextStyle = 95;
        public static final int actionBarTheme = 96;
        public static final int actionBarWidgetTheme = 97;
        public static final int actionButtonStyle = 98;
        public static final int actionDropDownStyle = 99;
        public static final int actionLayout = 100;
        public static final int actionMenuTextAppearance = 101;
        public static final int actionMenuTextColor = 102;
        public static final int actionModeBackground = 103;
        public static final int actionModeCloseButtonStyle = 104;
        public static final int actionModeCloseDrawable = 105;
        public static final int actionModeCopyDrawable = 106;
        public static final int actionModeCutDrawable = 107;
        public static final int actionModeFindDrawable = 108;
        public static final int actionModePasteDrawable = 109;
        public static final int actionModePopupWindowStyle = 110;
        public static final int actionModeSelectAllDrawable = 111;
        public static final int actionModeShareDrawable = 112;
        public static final int actionModeSplitBackground = 113;
        public static final int actionModeStyle = 114;
        public static final int actionModeWebSearchDrawable = 115;
        public static final int actionOverflowButtonStyle = 116;
        /**
         * rv_strokeDisabledColor is 0x458, which is 4×256 + 5×16 + 8 = 1112. From here each line
         * adds one, in hexadecimal.
         */
        public static final int rv_strokeDisabledColor=0x458;
        /**
         * rv_strokePressColor (0x459) and rv_strokePressedColor (0x45a) are two distinct constants
         * with near-identical names; the same holds for rv_textPressColor (0x460) and
         * rv_textPressedColor (0x461).
         */
        public static final int rv_strokePressColor=0x459;
        public static final int rv_strokePressedColor=0x45a;
        public static final int rv_strokeSelectedColor=0x45b;
        public static final int rv_strokeWidth=0x45c;
        public static final int rv_textCheckedColor=0x45d;
        public static final int rv_textColor=0x45e;
        public static final int rv_textDisabledColor=0x45f;
        public static final int rv_textPressColor=0x460;
        public static final int rv_textPressedColor=0x461;
        public static final int rv_textSelectedColor=0x462;
        public static final int rv_thumbCheckedDrawable=0x463;
        public static final int rv_thumbDisabledDrawable=0x464;
        public static final int rv_thumbDrawable=0x465;
        public static final int rv_thumbDrawableHeight=0x466;
        public static final int rv_thumbDrawableWidth=0x467;
        public static final int rv_thumbPressedDrawable=0x468;
        public static final int rv_thumbRadius=0x469;
        public static final int rv_thumbSelectedDrawable=0x46a;
        public static final int rv_thumbStrokeCheckedColor=0x46b;
        public static final int rv_thumbStrokeColor=0x46c;
        public static final int rv_thumbStrokeDisabledColor=0x46d;
        public static final int rv_thumbStrokePressedColor=0x46e;
        public static final int rv_thumbStrokeSelectedColor=0x46f;
        public static final int rv_thumbStrokeWidth=0x470;
        public static final int rv_topCheckedDrawable=0x471;
        public static final int rv_topDisabledDrawable=0x472;
        public static final int rv_topDrawable=0x473;
        public static final int rv_topDrawableColorCircleEnable=0x474;
        public static final int rv_topDrawableColorRadius=0x475;
        public static final int rv_topDrawableHeight=0x476;
        public static final int rv_topDrawableWidth=0x477;
        public static final int rv_topLeftRadius=0x478;
        public static final int rv_topPressedDrawable=0x479;
        public static final int rv_topRightRadius=0x47a;
        public static final int rv_topSelectedDrawable=0x47b;
        public static final int rv_trackCheckedDrawable=0x47c;
        public static final int rv_trackDisabledDrawable=0x47d;
        public static final int rv_trackDrawable=0x47e;
        public static final int rv_trackDrawableHeight=0x47f;
        public static final int rv_trackDrawableWidth=0x480;
        public static final int rv_trackPressedDrawable=0x481;
        public static final int rv_trackRadius=0x482;
        public static final int rv_trackSelectedDrawable=0x483;
        public static final int rv_trackStrokeCheckedColor=0x484;
        public static final int rv_trackStrokeColor=0x485;
        public static final int rv_trackStrokeDisabledColor=0x486;
        public static final int rv_trackStrokePressedColor=0x487;
        public static final int rv_trackStrokeSelectedColor=0x488;
        public static final int rv_trackStrokeWidth=0x489;
        public static final int rv_widthHeightEqualEnable=0x48a;
        /**
         * saturation is 0x48b (1163), separate from ImageFilterView_saturation (7647) in
         * styleable: a name in attr and the matching styleable name never share a number in this
         * file's ranges, because attr stays below 1607 and styleable starts at 7635.
         */
        public static final int saturation=0x48b;
        public static final int scheme_lunar_text_color=0x48c;
        public static final int scheme_month_text_color=0x48d;
        public static final int scheme_text=0x48e;
        public static final int scheme_text_color=0x48f;
        public static final int scheme_theme_color=0x490;
        public static final int scrimAnimationDuration=0x491;
        public static final int scrimBackground=0x492;
        public static final int scrimVisibleHeightTrigger=0x493;
        public static final int searchDrawable=0x494;
        public static final int searchHintIcon=0x495;
        public static final int searchIcon=0x496;
        public static final int searchViewStyle=0x497;
        public static final int secondary_color=0x498;
        public static final int seekBarStyle=0x499;
        public static final int select_mode=0x49a;
        public static final int selectableItemBackground=0x49b;
        public static final int selectableItemBackgroundBorderless=0x49c;
        public static final int selected_lunar_text_color=0x49d;
        public static final int selected_text_color=0x49e;
        public static final int selected_theme_color=0x49f;
        public static final int selectionRequired=0x4a0;
        public static final int shapeAppearance=0x4a1;
        public static final int shapeAppearanceLargeComponent=0x4a2;
        public static final int shapeAppearanceMediumComponent=0x4a3;
        public static final int shapeAppearanceOverlay=0x4a4;
        public static final int shapeAppearanceSmallComponent=0x4a5;
        public static final int shhDropHeight=0x4a6;
        public static final int shhEnableFadeAnimation=0x4a7;
        public static final int shhLineWidth=0x4a8;
        public static final int shhText=0x4a9;
        /**
         * The twenty shimmer_ entries take 0x4aa to 0x4bd (1194 to 1213), the same twenty suffixes
         * as the ShimmerFrameLayout and ShimmerTextView groups in styleable.
         */
        public static final int shimmer_auto_start=0x4aa;
        public static final int shimmer_base_alpha=0x4ab;
        public static final int shimmer_base_color=0x4ac;
        public static final int shimmer_clip_to_children=0x4ad;
        public static final int shimmer_colored=0x4ae;
        public static final int shimmer_direction=0x4af;
        public static final int shimmer_dropoff=0x4b0;
        public static final int shimmer_duration=0x4b1;
        public static final int shimmer_fixed_height=0x4b2;
        public static final int shimmer_fixed_width=0x4b3;
        public static final int shimmer_height_ratio=0x4b4;
        public static final int shimmer_highlight_alpha=0x4b5;
        public static final int shimmer_highlight_color=0x4b6;
        public static final int shimmer_intensity=0x4b7;
        public static final int shimmer_repeat_count=0x4b8;
        public static final int shimmer_repeat_delay=0x4b9;
        public static final int shimmer_repeat_mode=0x4ba;
        public static final int shimmer_shape=0x4bb;
        public static final int shimmer_tilt=0x4bc;
        public static final int shimmer_width_ratio=0x4bd;
        public static final int showAsAction=0x4be;
        public static final int showDivider=0x4bf;
        public static final int showDividerHorizontal=0x4c0;
        public static final int showDividerVertical=0x4c1;
        public static final int showDividers=0x4c2;
        public static final int showMotionSpec=0x4c3;
        public static final int showPaths=0x4c4;
        public static final int showText=0x4c5;
        public static final int showTitle=0x4c6;
        public static final int shrinkMotionSpec=0x4c7;
        public static final int singleChoiceItemLayout=0x4c8;
        public static final int singleLine=0x4c9;
        public static final int singleSelection=0x4ca;
        public static final int sizePercent=0x4cb;
        public static final int sliderStyle=0x4cc;
        public static final int snackbarButtonStyle=0x4cd;
        public static final int snackbarStyle=0x4ce;
        public static final int snackbarTextViewStyle=0x4cf;
        public static final int spanCount=0x4d0;
        public static final int spinBars=0x4d1;
        public static final int spinnerDropDownItemStyle=0x4d2;
        public static final int spinnerStyle=0x4d3;
        public static final int splitTrack=0x4d4;
        public static final int src=0x4d5;
        public static final int srcCompat=0x4d6;
        public static final int sriv_border_color=0x4d7;
        public static final int sriv_border_width=0x4d8;
        public static final int sriv_left_bottom_corner_radius=0x4d9;
        public static final int sriv_left_top_corner_radius=0x4da;
        public static final int sriv_oval=0x4db;
        public static final int sriv_right_bottom_corner_radius=0x4dc;
        public static final int sriv_right_top_corner_radius=0x4dd;
        /**
         * The srl entries take 0x4de to 0x51e, 65 values in name order, from srlAccentColor to
         * srlTextUpdate.
         */
        public static final int srlAccentColor=0x4de;
        public static final int srlAnimatingColor=0x4df;
        public static final int srlClassicsSpinnerStyle=0x4e0;
        public static final int srlDisableContentWhenLoading=0x4e1;
        public static final int srlDisableContentWhenRefresh=0x4e2;
        public static final int srlDragRate=0x4e3;
        public static final int srlDrawableArrow=0x4e4;
        public static final int srlDrawableArrowSize=0x4e5;
        public static final int srlDrawableMarginRight=0x4e6;
        public static final int srlDrawableProgress=0x4e7;
        public static final int srlDrawableProgressSize=0x4e8;
        public static final int srlDrawableSize=0x4e9;
        public static final int srlEnableAutoLoadMore=0x4ea;
        public static final int srlEnableClipFooterWhenFixedBehind=0x4eb;
        public static final int srlEnableClipHeaderWhenFixedBehind=0x4ec;
        public static final int srlEnableFooterFollowWhenLoadFinished=0x4ed;
        public static final int srlEnableFooterFollowWhenNoMoreData=0x4ee;
        public static final int srlEnableFooterTranslationContent=0x4ef;
        public static final int srlEnableHeaderTranslationContent=0x4f0;
        public static final int srlEnableHorizontalDrag=0x4f1;
        public static final int srlEnableLastTime=0x4f2;
        public static final int srlEnableLoadMore=0x4f3;
        public static final int srlEnableLoadMoreWhenContentNotFull=0x4f4;
        public static final int srlEnableNestedScrolling=0x4f5;
        public static final int srlEnableOverScrollBounce=0x4f6;
        public static final int srlEnableOverScrollDrag=0x4f7;
        public static final int srlEnablePreviewInEditMode=0x4f8;
        public static final int srlEnablePullToCloseTwoLevel=0x4f9;
        public static final int srlEnablePureScrollMode=0x4fa;
        public static final int srlEnableRefresh=0x4fb;
        public static final int srlEnableScrollContentWhenLoaded=0x4fc;
        public static final int srlEnableScrollContentWhenRefreshed=0x4fd;
        public static final int srlEnableTwoLevel=0x4fe;
        public static final int srlFinishDuration=0x4ff;
        public static final int srlFixedFooterViewId=0x500;
        public static final int srlFixedHeaderViewId=0x501;
        public static final int srlFloorDuration=0x502;
        public static final int srlFloorRage=0x503;
        public static final int srlFooterHeight=0x504;
        public static final int srlFooterInsetStart=0x505;
        public static final int srlFooterMaxDragRate=0x506;
        public static final int srlFooterTranslationViewId=0x507;
        public static final int srlFooterTriggerRate=0x508;
        public static final int srlHeaderHeight=0x509;
        public static final int srlHeaderInsetStart=0x50a;
        public static final int srlHeaderMaxDragRate=0x50b;
        public static final int srlHeaderTranslationViewId=0x50c;
        public static final int srlHeaderTriggerRate=0x50d;
        public static final int srlMaxRage=0x50e;
        public static final int srlNormalColor=0x50f;
        public static final int srlPrimaryColor=0x510;
        public static final int srlReboundDuration=0x511;
        public static final int srlRefreshRage=0x512;
        public static final int srlTextFailed=0x513;
        public static final int srlTextFinish=0x514;
        public static final int srlTextLoading=0x515;
        public static final int srlTextNothing=0x516;
        public static final int srlTextPulling=0x517;
        public static final int srlTextRefreshing=0x518;
        public static final int srlTextRelease=0x519;
        public static final int srlTextSecondary=0x51a;
        public static final int srlTextSizeTime=0x51b;
        public static final int srlTextSizeTitle=0x51c;
        public static final int srlTextTimeMarginTop=0x51d;
        public static final int srlTextUpdate=0x51e;
        public static final int stackFromEnd=0x51f;
        public static final int staggered=0x520;
        public static final int startIconCheckable=0x521;
        public static final int startIconContentDescription=0x522;
        public static final int startIconDrawable=0x523;
        public static final int startIconTint=0x524;
        public static final int startIconTintMode=0x525;
        public static final int state_above_anchor=0x526;
        public static final int state_collapsed=0x527;
        public static final int state_collapsible=0x528;
        public static final int state_dragged=0x529;
        public static final int state_liftable=0x52a;
        public static final int state_lifted=0x52b;
        public static final int statusBarBackground=0x52c;
        public static final int statusBarForeground=0x52d;
        public static final int statusBarScrim=0x52e;
        public static final int stoke=0x52f;
        public static final int strokeColor=0x530;
        public static final int strokeWidth=0x531;
        public static final int stv_blockBottomMargin=0x532;
        public static final int stv_blockLeftMargin=0x533;
        public static final int stv_blockRightMargin=0x534;
        public static final int stv_blockTopMargin=0x535;
        public static final int stv_remain=0x536;
        public static final int stv_slideBlock=0x537;
        public static final int stv_text=0x538;
        public static final int stv_textColor=0x539;
        public static final int stv_textSize=0x53a;
        public static final int stv_you=0x53b;
        public static final int subMenuArrow=0x53c;
        public static final int submitBackground=0x53d;
        public static final int subtitle=0x53e;
        public static final int subtitleTextAppearance=0x53f;
        public static final int subtitleTextColor=0x540;
        public static final int subtitleTextStyle=0x541;
        public static final int suffixText=0x542;
        public static final int suffixTextAppearance=0x543;
        public static final int suffixTextColor=0x544;
        public static final int suggestionRowLayout=0x545;
        public static final int swipeEnable=0x546;
        public static final int switchMinWidth=0x547;
        public static final int switchPadding=0x548;
        public static final int switchStyle=0x549;
        public static final int switchTextAppearance=0x54a;
        public static final int tabBackground=0x54b;
        public static final int tabContentStart=0x54c;
        public static final int tabGravity=0x54d;
        public static final int tabIconTint=0x54e;
        public static final int tabIconTintMode=0x54f;
        public static final int tabIndicator=0x550;
        public static final int tabIndicatorAnimationDuration=0x551;
        public static final int tabIndicatorColor=0x552;
        public static final int tabIndicatorFullWidth=0x553;
        public static final int tabIndicatorGravity=0x554;
        public static final int tabIndicatorHeight=0x555;
        public static final int tabInlineLabel=0x556;
        public static final int tabMargin=0x557;
        public static final int tabMaxWidth=0x558;
        public static final int tabMinWidth=0x559;
        public static final int tabMode=0x55a;
        public static final int tabPadding=0x55b;
        public static final int tabPaddingBottom=0x55c;
        public static final int tabPaddingEnd=0x55d;
        public static final int tabPaddingStart=0x55e;
        public static final int tabPaddingTop=0x55f;
        public static final int tabRippleColor=0x560;
        public static final int tabSelectedTextColor=0x561;
        public static final int tabStyle=0x562;
        public static final int tabTextAppearance=0x563;
        public static final int tabTextColor=0x564;
        public static final int tabUnboundedRipple=0x565;
        public static final int targetId=0x566;
        public static final int telltales_tailColor=0x567;
        public static final int telltales_tailScale=0x568;
        public static final int telltales_velocityMode=0x569;
        public static final int textAllCaps=0x56a;
        public static final int textAppearanceBody1=0x56b;
        public static final int textAppearanceBody2=0x56c;
        public static final int textAppearanceButton=0x56d;
        public static final int textAppearanceCaption=0x56e;
        public static final int textAppearanceHeadline1=0x56f;
        public static final int textAppearanceHeadline2=0x570;
        public static final int textAppearanceHeadline3=0x571;
        public static final int textAppearanceHeadline4=0x572;
        public static final int textAppearanceHeadline5=0x573;
        public static final int textAppearanceHeadline6=0x574;
        public static final int textAppearanceLargePopupMenu=0x575;
        public static final int textAppearanceLineHeightEnabled=0x576;
        public static final int textAppearanceListItem=0x577;
        public static final int textAppearanceListItemSecondary=0x578;
        public static final int textAppearanceListItemSmall=0x579;
        public static final int textAppearanceOverline=0x57a;
        public static final int textAppearancePopupMenuHeader=0x57b;
        public static final int textAppearanceSearchResultSubtitle=0x57c;
        public static final int textAppearanceSearchResultTitle=0x57d;
        public static final int textAppearanceSmallPopupMenu=0x57e;
        public static final int textAppearanceSubtitle1=0x57f;
        public static final int textAppearanceSubtitle2=0x580;
        public static final int textColorAlertDialogListItem=0x581;
        public static final int textColorSearchUrl=0x582;
        public static final int textEndPadding=0x583;
        public static final int textInputLayoutFocusedRectEnabled=0x584;
        public static final int textInputStyle=0x585;
        public static final int textLocale=0x586;
        public static final int textStartPadding=0x587;
        public static final int thPrimaryColor=0x588;
        public static final int theme=0x589;
        public static final int themeLineHeight=0x58a;
        public static final int thickness=0x58b;
        public static final int thumbColor=0x58c;
        public static final int thumbElevation=0x58d;
        public static final int thumbRadius=0x58e;
        public static final int thumbTextPadding=0x58f;
        public static final int thumbTint=0x590;
        public static final int thumbTintMode=0x591;
        public static final int tickColor=0x592;
        public static final int tickColorActive=0x593;
        public static final int tickColorInactive=0x594;
        public static final int tickMark=0x595;
        public static final int tickMarkTint=0x596;
        public static final int tickMarkTintMode=0x597;
        public static final int tint=0x598;
        public static final int tintMode=0x599;
        public static final int tips=0x59a;
        public static final int tipsColor=0x59b;
        public static final int tipsSize=0x59c;
        public static final int title=0x59d;
        public static final int titleBarBackground=0x59e;
        public static final int titleColor=0x59f;
        public static final int titleEnabled=0x5a0;
        public static final int titleGravity=0x5a1;
        public static final int titleMargin=0x5a2;
        public static final int titleMarginBottom=0x5a3;
        public static final int titleMarginEnd=0x5a4;
        public static final int titleMarginStart=0x5a5;
        public static final int titleMarginTop=0x5a6;
        public static final int titleMargins=0x5a7;
        public static final int titleSize=0x5a8;
        public static final int titleStyle=0x5a9;
        public static final int titleText=0x5aa;
        public static final int titleTextAppearance=0x5ab;
        public static final int titleTextColor=0x5ac;
        public static final int titleTextSize=0x5ad;
        public static final int titleTextStyle=0x5ae;
        /**
         * The title_ entries take 0x5af to 0x5d9 (1455 to 1497). title_ sorts after titleTextStyle
         * (0x5ae) because '_' ranks after the lowercase letters here.
         */
        public static final int title_actionPadding=0x5af;
        public static final int title_actionTextBackground=0x5b0;
        public static final int title_actionTextColor=0x5b1;
        public static final int title_actionTextSize=0x5b2;
        public static final int title_centerGravityLeft=0x5b3;
        public static final int title_centerGravityLeftPadding=0x5b4;
        public static final int title_centerLayoutPadding=0x5b5;
        public static final int title_dividerBackground=0x5b6;
        public static final int title_dividerHeight=0x5b7;
        public static final int title_dividerVisible=0x5b8;
        public static final int title_immersible=0x5b9;
        public static final int title_leftText=0x5ba;
        public static final int title_leftTextBackground=0x5bb;
        public static final int title_leftTextColor=0x5bc;
        public static final int title_leftTextDrawable=0x5bd;
        public static final int title_leftTextDrawableHeight=0x5be;
        public static final int title_leftTextDrawablePadding=0x5bf;
        public static final int title_leftTextDrawableWidth=0x5c0;
        public static final int title_leftTextSize=0x5c1;
        public static final int title_outPadding=0x5c2;
        public static final int title_rightText=0x5c3;
        public static final int title_rightTextBackground=0x5c4;
        public static final int title_rightTextColor=0x5c5;
        public static final int title_rightTextDrawable=0x5c6;
        public static final int title_rightTextDrawableHeight=0x5c7;
        public static final int title_rightTextDrawablePadding=0x5c8;
        public static final int title_rightTextDrawableWidth=0x5c9;
        public static final int title_rightTextSize=0x5ca;
        public static final int title_statusBackground=0x5cb;
        public static final int title_statusBarLightMode=0x5cc;
        public static final int title_titleMainText=0x5cd;
        public static final int title_titleMainTextBackground=0x5ce;
        public static final int title_titleMainTextColor=0x5cf;
        public static final int title_titleMainTextFakeBold=0x5d0;
        public static final int title_titleMainTextMarquee=0x5d1;
        public static final int title_titleMainTextSize=0x5d2;
        public static final int title_titleSubText=0x5d3;
        public static final int title_titleSubTextBackground=0x5d4;
        public static final int title_titleSubTextColor=0x5d5;
        public static final int title_titleSubTextFakeBold=0x5d6;
        public static final int title_titleSubTextMarquee=0x5d7;
        public static final int title_titleSubTextSize=0x5d8;
        public static final int title_viewPressedAlpha=0x5d9;
        public static final int toolbar=0x5da;
        public static final int toolbarId=0x5db;
        public static final int toolbarNavigationButtonStyle=0x5dc;
        public static final int toolbarStyle=0x5dd;
        public static final int tooltipForegroundColor=0x5de;
        public static final int tooltipFrameBackground=0x5df;
        public static final int tooltipStyle=0x5e0;
        public static final int tooltipText=0x5e1;
        public static final int touchAnchorId=0x5e2;
        public static final int touchAnchorSide=0x5e3;
        public static final int touchRegionId=0x5e4;
        public static final int track=0x5e5;
        public static final int trackColor=0x5e6;
        public static final int trackColorActive=0x5e7;
        public static final int trackColorInactive=0x5e8;
        public static final int trackHeight=0x5e9;
        public static final int trackTint=0x5ea;
        public static final int trackTintMode=0x5eb;
        public static final int transitionDisable=0x5ec;
        public static final int transitionEasing=0x5ed;
        public static final int transitionFlags=0x5ee;
        public static final int transitionPathRotate=0x5ef;
        public static final int transitionShapeAppearance=0x5f0;
        public static final int triggerId=0x5f1;
        public static final int triggerReceiver=0x5f2;
        public static final int triggerSlack=0x5f3;
        public static final int ttcIndex=0x5f4;
        public static final int type=0x5f5;
        /**
         * The ucrop_ entries take 0x5f6 to 0x605, sixteen values that pair by name with the
         * sixteen ucrop_ styleable entries at 9194 to 9209.
         */
        public static final int ucrop_artv_ratio_title=0x5f6;
        public static final int ucrop_artv_ratio_x=0x5f7;
        public static final int ucrop_artv_ratio_y=0x5f8;
        public static final int ucrop_aspect_ratio_x=0x5f9;
        public static final int ucrop_aspect_ratio_y=0x5fa;
        public static final int ucrop_circle_dimmed_layer=0x5fb;
        public static final int ucrop_dimmed_color=0x5fc;
        public static final int ucrop_frame_color=0x5fd;
        public static final int ucrop_frame_stroke_size=0x5fe;
        public static final int ucrop_grid_color=0x5ff;
        public static final int ucrop_grid_column_count=0x600;
        public static final int ucrop_grid_row_count=0x601;
        public static final int ucrop_grid_stroke_size=0x602;
        public static final int ucrop_show_frame=0x603;
        public static final int ucrop_show_grid=0x604;
        public static final int ucrop_show_oval_crop_frame=0x605;
        public static final int useCompatPadding=0x606;
        public static final int useMaterialThemeColors=0x607;
        public static final int values=0x608;
        public static final int verticalLineBackground=0x609;
        public static final int verticalOffset=0x60a;
        public static final int viewInflaterClass=0x60b;
        public static final int visibilityMode=0x60c;
        public static final int voiceIcon=0x60d;
        public static final int warmth=0x60e;
        public static final int waveDecay=0x60f;
        public static final int waveOffset=0x610;
        public static final int wavePeriod=0x611;
        public static final int waveShape=0x612;
        public static final int waveVariesBy=0x613;
        public static final int week_background=0x614;
        public static final int week_bar_height=0x615;
        public static final int week_bar_view=0x616;
        public static final int week_line_background=0x617;
        public static final int week_line_margin=0x618;
        public static final int week_start_with=0x619;
        public static final int week_text_color=0x61a;
        public static final int week_text_size=0x61b;
        public static final int week_view=0x61c;
        public static final int week_view_scrollable=0x61d;
        public static final int wheelview_dividerColor=0x61e;
        public static final int wheelview_gravity=0x61f;
        public static final int wheelview_lineSpacingMultiplier=0x620;
        public static final int wheelview_textColorCenter=0x621;
        public static final int wheelview_textColorOut=0x622;
        public static final int wheelview_textSize=0x623;
        public static final int widthCaps=0x624;
        public static final int windowActionBar=0x625;
        public static final int windowActionBarOverlay=0x626;
        public static final int windowActionModeOverlay=0x627;
        public static final int windowFixedHeightMajor=0x628;
        public static final int windowFixedHeightMinor=0x629;
        public static final int windowFixedWidthMajor=0x62a;
        public static final int windowFixedWidthMinor=0x62b;
        public static final int windowMinWidthMajor=0x62c;
        public static final int windowMinWidthMinor=0x62d;
        /**
         * windowNoTitle is 0x62e, which is 6×256 + 2×16 + 14 = 1582, the last hexadecimal value.
         */
        public static final int windowNoTitle=0x62e;
        /**
         * wshAccentColor is 1583 in decimal, exactly one above windowNoTitle (0x62e = 1582), so
         * the numbering continues unbroken across the change of notation.
         */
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
        /**
         * year_view_week_text_size is 1606, the last attr value; bool starts at 1607.
         */
        public static final int year_view_week_text_size = 1606;
  }
  /**
   * Holds four bool constants, 1607 to 1610, between attr's 1606 and color's 1611.
   */
  public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1607;
        public static final int abc_allow_stacked_button_bar = 1608;
        public static final int abc_config_actionMenuItemAllCaps = 1609;
        public static final int mtrl_btn_textappearance_all_caps = 1610;
  }
  /**
   * Holds color constants. The 390 lines run from 1611 to 2000, one higher on each line.
   */
  public static final class color {
        public static final int _xpopup_content_color = 1611;
        public static final int _xpopup_dark_color = 1612;
        public static final int _xpopup_list_dark_divider = 1613;
        public static final int _xpopup_list_divider = 1614;
        public static final int _xpopup_title_color = 1615;
        public static final int _xpopup_white_color = 1616;
        public static final int abc_background_cache_hint_selector_material_dark = 1617;
        public static final int abc_background_cache_hint_selector_material_light = 1618;
        public static final int abc_btn_colored_borderless_text_material = 1619;
        public static final int abc_btn_colored_text_material = 1620;
        public static final int abc_color_highlight_material = 1621;
        public static final int abc_decor_view_status_guard = 1622;
        public static final int abc_decor_view_status_guard_light = 1623;
        public static final int abc_hint_foreground_material_dark = 1624;
        public static final int abc_hint_foreground_material_light = 1625;
        public static final int abc_primary_text_disable_only_material_dark = 1626;
        public static final int abc_primary_text_disable_only_material_light = 1627;
        public static final int abc_primary_text_material_dark = 1628;
        public static final int abc_primary_text_material_light = 1629;
        public static final int abc_search_url_text = 1630;
        public static final int abc_search_url_text_normal = 1631;
        public static final int abc_search_url_text_pressed = 1632;
        public static final int abc_search_url_text_selected = 1633;
        public static final int abc_secondary_text_material_dark = 1634;
        public static final int abc_secondary_text_material_light = 1635;
        public static final int abc_tint_btn_checkable = 1636;
        public static final int abc_tint_default = 1637;
        public static final int abc_tint_edittext = 1638;
        public static final int abc_tint_seek_thumb = 1639;
        public static final int abc_tint_spinner = 1640;
        public static final int abc_tint_switch_track = 1641;
        public static final int accent_material_dark = 1642;
        public static final int accent_material_light = 1643;
        public static final int albumColorPrimary = 1644;
        public static final int albumColorPrimaryBlack = 1645;
        public static final int albumColorPrimaryDark = 1646;
        public static final int albumFontDark = 1647;
        public static final int albumFontHint = 1648;
        public static final int albumFontLight = 1649;
        public static final int albumIconDark = 1650;
        public static final int albumLoadingDark = 1651;
        public static final int albumPageLight = 1652;
        public static final int albumSelectorNormal = 1653;
        public static final int albumSheetBottom = 1654;
        public static final int albumSheetLayer = 1655;
        public static final int albumTransparent = 1656;
        public static final int androidx_core_ripple_material_light = 1657;
        public static final int androidx_core_secondary_text_default_material_light = 1658;
        public static final int background = 1659;
        public static final int backgroundDark = 1660;
        public static final int background_floating_material_dark = 1661;
        public static final int background_floating_material_light = 1662;
        public static final int background_material_dark = 1663;
        public static final int background_material_light = 1664;
        public static final int black = 1665;
        public static final int black_text = 1666;
        public static final int blackzt = 1667;
        public static final int blueBg = 1668;
        public static final int blue_button = 1669;
        public static final int bnav_text_selector = 1670;
        public static final int bnav_traffic_info_color_selector = 1671;
        public static final int border_color = 1672;
        public static final int bright_foreground_disabled_material_dark = 1673;
        public static final int bright_foreground_disabled_material_light = 1674;
        public static final int bright_foreground_inverse_material_dark = 1675;
        public static final int bright_foreground_inverse_material_light = 1676;
        public static final int bright_foreground_material_dark = 1677;
        public static final int bright_foreground_material_light = 1678;
        public static final int button_material_dark = 1679;
        public static final int button_material_light = 1680;
        public static final int cardview_dark_background = 1681;
        public static final int cardview_light_background = 1682;
        public static final int cardview_shadow_end_color = 1683;
        public static final int cardview_shadow_start_color = 1684;
        public static final int checkbox_themeable_attribute_color = 1685;
        /**
         * color27 through color9A take 1686 to 1692, and colorAccent follows at 1693, so a digit
         * after "color" ranks ahead of an uppercase letter.
         */
        public static final int color27 = 1686;
        public static final int color28 = 1687;
        public static final int color34 = 1688;
        public static final int color47 = 1689;
        public static final int color66 = 1690;
        public static final int color99 = 1691;
        public static final int color9A = 1692;
        public static final int colorAccent = 1693;
        public static final int colorActionSheetCancelText = 1694;
        public static final int colorActionSheetEdge = 1695;
        public static final int colorActionSheetEdgeLineGray = 1696;
        public static final int colorActionSheetEdgePressed = 1697;
        public static final int colorActionSheetItemText = 1698;
        public static final int colorActionSheetNormalBackground = 1699;
        public static final int colorActionSheetNormalItemText = 1700;
        public static final int colorActionSheetTitleText = 1701;
        public static final int colorActionSheetWeiXinText = 1702;
        public static final int colorAlertBg = 1703;
        public static final int colorAlertBgPressed = 1704;
        public static final int colorAlertButton = 1705;
        public static final int colorAlertLineGray = 1706;
        public static final int colorAlertMessage = 1707;
        public static final int colorAlertTitle = 1708;
        public static final int colorButtonNormal = 1709;
        public static final int colorButtonPress = 1710;
        public static final int colorLineGray = 1711;
        public static final int colorLoading = 1712;
        public static final int colorLoadingBg = 1713;
        public static final int colorLoadingBgWei = 1714;
        public static final int colorLoadingText = 1715;
        public static final int colorLoadingTextWeiBo = 1716;
        public static final int colorPrimary = 1717;
        public static final int colorPrimaryDark = 1718;
        public static final int colorPrimaryss = 1719;
        public static final int colorRadiusDefaultRipple = 1720;
        /**
         * color_00a0e9 is 1721, directly after colorRadiusDefaultRipple (1720): the uppercase
         * color names rank ahead of the '_' ones in this class.
         */
        public static final int color_00a0e9 = 1721;
        public static final int color_333333 = 1722;
        public static final int color_a8aeb1 = 1723;
        public static final int color_cccccc = 1724;
        public static final int color_dcdcdc = 1725;
        public static final int color_text = 1726;
        public static final int color_white = 1727;
        /**
         * colorf8 is 1728, after color_white (1727), so the lowercase f ranks after '_' here.
         */
        public static final int colorf8 = 1728;
        public static final int design_bottom_navigation_shadow_color = 1729;
        public static final int design_box_stroke_color = 1730;
        public static final int design_dark_default_color_background = 1731;
        public static final int design_dark_default_color_error = 1732;
        public static final int design_dark_default_color_on_background = 1733;
        public static final int design_dark_default_color_on_error = 1734;
        public static final int design_dark_default_color_on_primary = 1735;
        public static final int design_dark_default_color_on_secondary = 1736;
        public static final int design_dark_default_color_on_surface = 1737;
        public static final int design_dark_default_color_primary = 1738;
        public static final int design_dark_default_color_primary_dark = 1739;
        public static final int design_dark_default_color_primary_variant = 1740;
        public static final int design_dark_default_color_secondary = 1741;
        public static final int design_dark_default_color_secondary_variant = 1742;
        public static final int design_dark_default_color_surface = 1743;
        public static final int design_default_color_background = 1744;
        public static final int design_default_color_error = 1745;
        public static final int design_default_color_on_background = 1746;
        public static final int design_default_color_on_error = 1747;
        public static final int design_default_color_on_primary = 1748;
        public static final int design_default_color_on_secondary = 1749;
        public static final int design_default_color_on_surface = 1750;
        public static final int design_default_color_primary = 1751;
        public static final int design_default_color_primary_dark = 1752;
        public static final int design_default_color_primary_variant = 1753;
        public static final int design_default_color_secondary = 1754;
        public static final int design_default_color_secondary_variant = 1755;
        public static final int design_default_color_surface = 1756;
        public static final int design_error = 1757;
        public static final int design_fab_shadow_end_color = 1758;
        public static final int design_fab_shadow_mid_color = 1759;
        public static final int design_fab_shadow_start_color = 1760;
        public static final int design_fab_stroke_end_inner_color = 1761;
        public static final int design_fab_stroke_end_outer_color = 1762;
        public static final int design_fab_stroke_top_inner_color = 1763;
        public static final int design_fab_stroke_top_outer_color = 1764;
        public static final int design_icon_tint = 1765;
        public static final int design_snackbar_background_color = 1766;
        public static final int dim_foreground_disabled_material_dark = 1767;
        public static final int dim_foreground_disabled_material_light = 1768;
        public static final int dim_foreground_material_dark = 1769;
        public static final int dim_foreground_material_light = 1770;
        public static final int divider = 1771;
        public static final int dracula_album_divider = 1772;
        public static final int dracula_album_dropdown_count_text = 1773;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 1774;
        public static final int dracula_album_dropdown_title_text = 1775;
        public static final int dracula_album_empty_view = 1776;
        public static final int dracula_album_popup_bg = 1777;
        public static final int dracula_album_selected_bg = 1778;
        public static final int dracula_bottom_toolbar_apply = 1779;
        public static final int dracula_bottom_toolbar_apply_text = 1780;
        public static final int dracula_bottom_toolbar_apply_text_disable = 1781;
        public static final int dracula_bottom_toolbar_bg = 1782;
        public static final int dracula_bottom_toolbar_preview = 1783;
        public static final int dracula_bottom_toolbar_preview_text = 1784;
        public static final int dracula_bottom_toolbar_preview_text_disable = 1785;
        public static final int dracula_capture = 1786;
        public static final int dracula_item_checkCircle_backgroundColor = 1787;
        public static final int dracula_item_checkCircle_borderColor = 1788;
        public static final int dracula_item_placeholder = 1789;
        public static final int dracula_page_bg = 1790;
        public static final int dracula_preview_bottom_toolbar_apply = 1791;
        public static final int dracula_preview_bottom_toolbar_apply_text = 1792;
        public static final int dracula_preview_bottom_toolbar_apply_text_disable = 1793;
        public static final int dracula_preview_bottom_toolbar_back_text = 1794;
        public static final int dracula_primary = 1795;
        public static final int dracula_primary_dark = 1796;
        public static final int error_color_material_dark = 1797;
        public static final int error_color_material_light = 1798;
        public static final int f0 = 1799;
        public static final int foreground_material_dark = 1800;
        public static final int foreground_material_light = 1801;
        public static final int gray = 1802;
        public static final int gray2 = 1803;
        public static final int green = 1804;
        public static final int highlighted_text_material_dark = 1805;
        public static final int highlighted_text_material_light = 1806;
        public static final int huizt = 1807;
        public static final int indicatorColor = 1808;
        /**
         * lan1 is 1809 here and 3657 in drawable; the same name in two classes gives two unrelated
         * numbers.
         */
        public static final int lan1 = 1809;
        public static final int lang = 1810;
        public static final int lang1 = 1811;
        public static final int lanti = 1812;
        public static final int lanzt = 1813;
        public static final int llvv = 1814;
        public static final int logcat_item_background_color = 1815;
        public static final int logcat_level_debug_color = 1816;
        public static final int logcat_level_error_color = 1817;
        public static final int logcat_level_info_color = 1818;
        public static final int logcat_level_other_color = 1819;
        public static final int logcat_level_verbose_color = 1820;
        public static final int logcat_level_warn_color = 1821;
        public static final int logcat_scrollbar_thumb_color = 1822;
        public static final int logcat_window_background_color = 1823;
        public static final int material_blue_grey_800 = 1824;
        public static final int material_blue_grey_900 = 1825;
        public static final int material_blue_grey_950 = 1826;
        public static final int material_deep_teal_200 = 1827;
        public static final int material_deep_teal_500 = 1828;
        public static final int material_grey_100 = 1829;
        public static final int material_grey_300 = 1830;
        public static final int material_grey_50 = 1831;
        public static final int material_grey_600 = 1832;
        public static final int material_grey_800 = 1833;
        public static final int material_grey_850 = 1834;
        public static final int material_grey_900 = 1835;
        public static final int material_on_background_disabled = 1836;
        public static final int material_on_background_emphasis_high_type = 1837;
        public static final int material_on_background_emphasis_medium = 1838;
        public static final int material_on_primary_disabled = 1839;
        public static final int material_on_primary_emphasis_high_type = 1840;
        public static final int material_on_primary_emphasis_medium = 1841;
        public static final int material_on_surface_disabled = 1842;
        public static final int material_on_surface_emphasis_high_type = 1843;
        public static final int material_on_surface_emphasis_medium = 1844;
        public static final int material_on_surface_stroke = 1845;
        public static final int material_slider_active_tick_marks_color = 1846;
        public static final int material_slider_active_track_color = 1847;
        public static final int material_slider_halo_color = 1848;
        public static final int material_slider_inactive_tick_marks_color = 1849;
        public static final int material_slider_inactive_track_color = 1850;
        public static final int material_slider_thumb_color = 1851;
        public static final int mn_colorDialogImageTintColor = 1852;
        public static final int mn_colorDialogProgressBarBgColor = 1853;
        public static final int mn_colorDialogProgressBarColor = 1854;
        public static final int mn_colorDialogProgressBarProgressColor = 1855;
        public static final int mn_colorDialogProgressBarSecondProgressColor = 1856;
        public static final int mn_colorDialogTextColor = 1857;
        public static final int mn_colorDialogTrans = 1858;
        public static final int mn_colorDialogViewBg = 1859;
        public static final int mn_colorDialogWindowBg = 1860;
        public static final int mtrl_bottom_nav_colored_item_tint = 1861;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1862;
        public static final int mtrl_bottom_nav_item_tint = 1863;
        public static final int mtrl_bottom_nav_ripple_color = 1864;
        public static final int mtrl_btn_bg_color_selector = 1865;
        public static final int mtrl_btn_ripple_color = 1866;
        public static final int mtrl_btn_stroke_color_selector = 1867;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1868;
        public static final int mtrl_btn_text_btn_ripple_color = 1869;
        public static final int mtrl_btn_text_color_disabled = 1870;
        public static final int mtrl_btn_text_color_selector = 1871;
        public static final int mtrl_btn_transparent_bg_color = 1872;
        public static final int mtrl_calendar_item_stroke_color = 1873;
        public static final int mtrl_calendar_selected_range = 1874;
        public static final int mtrl_card_view_foreground = 1875;
        public static final int mtrl_card_view_ripple = 1876;
        public static final int mtrl_chip_background_color = 1877;
        public static final int mtrl_chip_close_icon_tint = 1878;
        public static final int mtrl_chip_ripple_color = 1879;
        public static final int mtrl_chip_surface_color = 1880;
        public static final int mtrl_chip_text_color = 1881;
        public static final int mtrl_choice_chip_background_color = 1882;
        public static final int mtrl_choice_chip_ripple_color = 1883;
        public static final int mtrl_choice_chip_text_color = 1884;
        public static final int mtrl_error = 1885;
        public static final int mtrl_fab_bg_color_selector = 1886;
        public static final int mtrl_fab_icon_text_color_selector = 1887;
        public static final int mtrl_fab_ripple_color = 1888;
        public static final int mtrl_filled_background_color = 1889;
        public static final int mtrl_filled_icon_tint = 1890;
        public static final int mtrl_filled_stroke_color = 1891;
        public static final int mtrl_indicator_text_color = 1892;
        public static final int mtrl_navigation_item_background_color = 1893;
        public static final int mtrl_navigation_item_icon_tint = 1894;
        public static final int mtrl_navigation_item_text_color = 1895;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1896;
        public static final int mtrl_outlined_icon_tint = 1897;
        public static final int mtrl_outlined_stroke_color = 1898;
        public static final int mtrl_popupmenu_overlay_color = 1899;
        public static final int mtrl_scrim_color = 1900;
        public static final int mtrl_tabs_colored_ripple_color = 1901;
        public static final int mtrl_tabs_icon_color_selector = 1902;
        public static final int mtrl_tabs_icon_color_selector_colored = 1903;
        public static final int mtrl_tabs_legacy_text_color_selector = 1904;
        public static final int mtrl_tabs_ripple_color = 1905;
        public static final int mtrl_text_btn_text_color_selector = 1906;
        public static final int mtrl_textinput_default_box_stroke_color = 1907;
        public static final int mtrl_textinput_disabled_color = 1908;
        public static final int mtrl_textinput_filled_box_default_background_color = 1909;
        public static final int mtrl_textinput_focused_box_stroke_color = 1910;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1911;
        public static final int notification_action_color_filter = 1912;
        public static final int notification_icon_bg_color = 1913;
        public static final int notification_material_background_media_default_color = 1914;
        public static final int orange = 1915;
        public static final int pickerview_bgColor_default = 1916;
        public static final int pickerview_bgColor_overlay = 1917;
        public static final int pickerview_bg_topbar = 1918;
        public static final int pickerview_timebtn_nor = 1919;
        public static final int pickerview_timebtn_pre = 1920;
        public static final int pickerview_topbar_title = 1921;
        public static final int pickerview_wheelview_textcolor_center = 1922;
        public static final int pickerview_wheelview_textcolor_divider = 1923;
        public static final int pickerview_wheelview_textcolor_out = 1924;
        public static final int preview_bottom_size = 1925;
        public static final int preview_bottom_toolbar_bg = 1926;
        public static final int primary_dark_material_dark = 1927;
        public static final int primary_dark_material_light = 1928;
        public static final int primary_material_dark = 1929;
        public static final int primary_material_light = 1930;
        public static final int primary_text_default_material_dark = 1931;
        public static final int primary_text_default_material_light = 1932;
        public static final int primary_text_disabled_material_dark = 1933;
        public static final int primary_text_disabled_material_light = 1934;
        public static final int qmui_config_color_red = 1935;
        public static final int radiobutton_themeable_attribute_color = 1936;
        public static final int red = 1937;
        public static final int ripple_material_dark = 1938;
        public static final int ripple_material_light = 1939;
        public static final int secondary_text_default_material_dark = 1940;
        public static final int secondary_text_default_material_light = 1941;
        public static final int secondary_text_disabled_material_dark = 1942;
        public static final int secondary_text_disabled_material_light = 1943;
        public static final int switch_thumb_disabled_material_dark = 1944;
        public static final int switch_thumb_disabled_material_light = 1945;
        public static final int switch_thumb_material_dark = 1946;
        public static final int switch_thumb_material_light = 1947;
        public static final int switch_thumb_normal_material_dark = 1948;
        public static final int switch_thumb_normal_material_light = 1949;
        public static final int test_mtrl_calendar_day = 1950;
        public static final int test_mtrl_calendar_day_selected = 1951;
        public static final int textPrimaryColor = 1952;
        public static final int textSecondColor = 1953;
        public static final int toolbarTextColor = 1954;
        public static final int tooltip_background_dark = 1955;
        public static final int tooltip_background_light = 1956;
        public static final int transpant = 1957;
        public static final int ucrop_color_crop_background = 1958;
        public static final int ucrop_color_default_crop_frame = 1959;
        public static final int ucrop_color_default_crop_grid = 1960;
        public static final int ucrop_color_default_dimmed = 1961;
        public static final int ucrop_color_default_logo = 1962;
        public static final int ucrop_color_progress_wheel_line = 1963;
        public static final int ucrop_color_statusbar = 1964;
        public static final int ucrop_color_toolbar = 1965;
        public static final int ucrop_color_toolbar_widget = 1966;
        public static final int ucrop_color_widget = 1967;
        public static final int ucrop_color_widget_active = 1968;
        public static final int ucrop_color_widget_background = 1969;
        public static final int ucrop_color_widget_text = 1970;
        public static final int ucrop_scale_text_view_selector = 1971;
        public static final int white = 1972;
        public static final int you = 1973;
        public static final int zhihu_album_divider = 1974;
        public static final int zhihu_album_dropdown_count_text = 1975;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 1976;
        public static final int zhihu_album_dropdown_title_text = 1977;
        public static final int zhihu_album_empty_view = 1978;
        public static final int zhihu_album_popup_bg = 1979;
        public static final int zhihu_album_selected_bg = 1980;
        public static final int zhihu_bottom_toolbar_apply = 1981;
        public static final int zhihu_bottom_toolbar_apply_text = 1982;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 1983;
        public static final int zhihu_bottom_toolbar_bg = 1984;
        public static final int zhihu_bottom_toolbar_preview = 1985;
        public static final int zhihu_bottom_toolbar_preview_text = 1986;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 1987;
        public static final int zhihu_capture = 1988;
        public static final int zhihu_check_original_radio_disable = 1989;
        public static final int zhihu_item_checkCircle_backgroundColor = 1990;
        public static final int zhihu_item_checkCircle_borderColor = 1991;
        public static final int zhihu_item_placeholder = 1992;
        public static final int zhihu_page_bg = 1993;
        public static final int zhihu_preview_bottom_toolbar_apply = 1994;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 1995;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 1996;
        public static final int zhihu_preview_bottom_toolbar_back_text = 1997;
        public static final int zhihu_primary = 1998;
        public static final int zhihu_primary_dark = 1999;
        /**
         * zuo is 2000, the top of the color range; dimen continues at 2001 with ToolbarHeight.
         */
        public static final int zuo = 2000;
  }
  /**
   * Holds anim constants 1 to 73, one per line in name order, the lowest numbers in the file.
   */
  public static final class anim {
        /**
         * abc_fade_in is 1, the smallest value in any class here.
         */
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
        /**
         * The btn_checkbox_ and btn_radio_ animation entries take 25 to 36, grouped by name: six
         * checkbox entries (25 to 30), then six radio entries (31 to 36).
         */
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
        /**
         * h_fragment_enter to h_fragment_pop_exit take 50 to 53. The v_fragment_ entries repeat
         * the same four suffixes at 68 to 71, 18 higher.
         */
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
        /**
         * zoomin (72) and zoomout (73) close anim; array starts at 74.
         */
        public static final int zoomin = 72;
        public static final int zoomout = 73;
  }
  /**
   * Holds array constants 74 to 86, one per line in name order, between anim's 73 and attr's 87.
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
        /**
         * year_view_week_string_array is 86; attr's first value, actionBarDivider, is 87.
         */
        public static final int year_view_week_string_array = 86;
  }
}
