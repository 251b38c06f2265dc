package com.obrorex.daijiaxs;

/**
 * Every field below is a public static final int with a literal value, so each is a compile-time
 * constant. Java copies such values into any class that reads them when that class is compiled.
 * Changing a number here has no effect on already compiled callers until they are rebuilt. The
 * same rule lets these fields serve as switch case labels and annotation arguments.
 */
public final class R2 {

    // Index constants for styleable attribute sets.
    public static final class styleable {

        // Motion attribute indexes
        public static final int Motion_animate_relativeTo = 7983;
        /**
         * Numbers run on across the whole class rather than starting from zero in each group. For
         * example, the first Motion entry is 7983, not 0. A value is only meaningful where this
         * same class-wide numbering is expected. No two constants share a value, so they can sit
         * side by side as case labels in one switch. A duplicate would stop such a switch from
         * compiling.
         */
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
         * This name carries the PopupWindowBackgroundState prefix, not PopupWindow, yet its value
         * 8061 lies between overlapAnchor (8060) and PropertySet_android_visibility (8062). A
         * group's number range therefore does not match its name prefix one to one.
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
        /**
         * The group ends at this name, offset 42. In this class, RadiusRadioButton has no constant
         * for any name that comes after rv_rightDrawableColorCircleEnable in the RadiusCheckBox
         * list, such as rv_rightDrawableHeight or rv_textColor.
         */
        public static final int RadiusRadioButton_rv_rightDrawableColorCircleEnable = 8301;
    }
}
