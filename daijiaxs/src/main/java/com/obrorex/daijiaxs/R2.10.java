package com.obrorex.daijiaxs;

/**
 * Holds int constants grouped by resource kind in nested classes. Every field is public static
 * final and set from a literal, so each is a compile-time constant. That lets it appear in switch
 * case labels and annotation values, where a non-final field cannot. Javac copies these values
 * into every class that reads them. After a value changes here, code compiled against the old
 * value keeps it until that code is recompiled.
 */
public final class R2 {
    /**
     * Names run in ASCII order, and each value is one more than the one above it. So a value is
     * fixed by its name's place in the list. No two names here share a value. Adding or removing a
     * name shifts the value of every name after it by one, and all readers need a rebuild.
     */
    public static final class attr {
        /**
         * The first value in this list. The count of names shown is 0x62e - 0x458 + 1 = 0x1d7,
         * that is 471. This matches one line per value with no gaps.
         */
        public static final int rv_strokeDisabledColor=0x458;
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
         * Lowercase single words sort in with the prefixed groups, by plain character comparison.
         * "saturation" follows "rv_widthHeightEqualEnable" because 's' (0x73) is after 'r' (0x72).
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
        /**
         * "selectableItemBackground" comes before "selected_lunar_text_color" because 'a' sorts
         * before 'e' at the seventh character. Where the names differ, the shorter common prefix
         * does not decide the order.
         */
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
        /**
         * "shhDropHeight" (0x4a6) sits before "shimmer_auto_start" (0x4aa) because 'h' < 'i' at
         * the third character. The four shh names fill 0x4a6 to 0x4a9 with no gap.
         */
        public static final int shhDropHeight=0x4a6;
        public static final int shhEnableFadeAnimation=0x4a7;
        public static final int shhLineWidth=0x4a8;
        public static final int shhText=0x4a9;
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
         * The srl group runs from 0x4de to 0x51e, that is 65 consecutive values. A new srl name
         * that sorts inside the group pushes every later srl value, and everything after the
         * group, up by one.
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
        /**
         * "state_above_anchor" follows "startIconTintMode" because "stat" sorts after "star" ('t'
         * > 'r'). Groups with a shared start can still be split by other names.
         */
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
        /**
         * Uppercase letters sort before lowercase, so "thPrimaryColor" ('P', 0x50) precedes
         * "theme" ('e', 0x65). Ordering by a case-insensitive rule would swap them and change both
         * values.
         */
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
         * '_' (0x5f) sorts after every uppercase letter, so all "title_" names follow
         * "titleTextStyle" ('T', 0x54) and the other camel-case title names. Here
         * "title_actionPadding" takes 0x5af, right after "titleTextStyle" at 0x5ae.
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
         * The ucrop names are kept together by their shared prefix, from 0x5f6 to 0x605.
         * "ucrop_artv_" sorts before "ucrop_aspect_" because 'r' < 's' at the eighth character.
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
        /**
         * "wheelview_" names come right after "week_view_scrollable" because "whe" > "wee" at the
         * second character ('h' > 'e').
         */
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
         * The highest value in this list, 0x62e. A name that sorts after "windowNoTitle" would
         * take 0x62f. A name that sorts before it would move it up by one.
         */
        public static final int windowNoTitle=0x62e;
    }
}
