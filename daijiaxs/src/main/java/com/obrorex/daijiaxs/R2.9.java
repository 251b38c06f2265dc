package com.obrorex.daijiaxs;

/**
 * This file is one excerpt of a larger resource-constant class. It holds the nested
 * color, bool and attr constant groups, each a set of integer identifiers. The rest of
 * the class lives in other files.
 */
public final class R2 {
    /**
     * Attribute identifiers 87 to 116, thirty entries that rise by exactly one in declaration
     * order. Each one is a static final int with a constant initializer, so it is a compile-time
     * constant. It can serve as an annotation element value or a switch case label. The compiler
     * also copies its number into every class that reads it, so changing a value here has no
     * effect on callers that were already compiled until they are rebuilt.
     */
    public static final class attr {
        /**
         * The numbering starts at 87 and goes up by one per line. This one is 87 and the last,
         * actionOverflowButtonStyle, is 116: 87 + 30 - 1 = 116.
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
    }
    /**
     * Four boolean identifiers, 1607 to 1610. The run stops one below the first color identifier,
     * 1611, so the bool and color groups form a single unbroken sequence of numbers.
     */
    public static final class bool {
        /**
         * The ids in this file do not overlap between groups: attr stays at or below 116, bool
         * covers 1607 to 1610, and color covers 1611 to 2000. Keeping them distinct matters
         * because a switch whose case labels mix groups will not compile if two labels share a
         * number.
         */
        public static final int abc_action_bar_embed_tabs = 1607;
        public static final int abc_allow_stacked_button_bar = 1608;
        public static final int abc_config_actionMenuItemAllCaps = 1609;
        public static final int mtrl_btn_textappearance_all_caps = 1610;
    }
    /**
     * Color identifiers 1611 to 2000, 390 entries, each one greater than the line before. For
     * example, 1611 + 390 - 1 = 2000, which is the value of the final entry, zuo.
     */
    public static final class color {
        /**
         * Names are ordered by plain character code, not by dictionary order. A leading underscore
         * (code 95) sorts after uppercase letters but before lowercase ones (a is 97), which is
         * why the _xpopup names come ahead of every abc name.
         */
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
         * Under character-code order, digits sort before uppercase letters. So color27 through
         * color99 come first, color9A follows them, and colorAccent only comes after that.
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
         * An underscore sorts after every uppercase letter, so color_00a0e9 comes after
         * colorRadiusDefaultRipple. A lowercase f (102) sorts after an underscore, which places
         * colorf8 after color_white.
         */
        public static final int color_00a0e9 = 1721;
        public static final int color_333333 = 1722;
        public static final int color_a8aeb1 = 1723;
        public static final int color_cccccc = 1724;
        public static final int color_dcdcdc = 1725;
        public static final int color_text = 1726;
        public static final int color_white = 1727;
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
        /**
         * Single-word names such as divider, gray or white sit in the same ordered run as the
         * prefixed ones. Where a name falls depends only on its characters, not on what it is
         * grouped with.
         */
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
        /**
         * Short names are numbered in the same sequence as long ones. Their place comes from
         * character order alone: f0 falls between error_color_material_light and
         * foreground_material_dark.
         */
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
        /**
         * Entries whose names start with test_ are numbered in the same sequence as the others.
         * Taking them out would shift every later color id down by one.
         */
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
        /**
         * From this point the remaining names start with w, y or z, so they sit at the very end of
         * the sequence.
         */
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
         * This is the highest color value, 2000. Adding a new name at its place in character order
         * gives every name after it a new number, and every compiled class that inlined one of
         * those old numbers then has to be rebuilt. Appending after this line leaves all earlier
         * numbers unchanged, but it breaks the name ordering the rest of this group follows.
         */
        public static final int zuo = 2000;
    }
}
