package com.obrorex.daijiaxs;

// Holds the nested style resource identifiers: integer constants that name
// text appearance, theme, theme overlay and widget styles.
public final class R2 {

    /**
     * Every member is a static final int set from a literal, so each one is a compile-time
     * constant. That lets it appear in annotation arguments and switch case labels, where a plain
     * static field is rejected. The Java compiler copies these values into each class that reads
     * them, so changing a number here has no effect on already compiled callers until they are
     * rebuilt as well.
     */
    public static final class style {
        /**
         * This is the lowest value in the class. The 289 constants cover every integer from 6227
         * to 6515 exactly once, so no two names share a value. Any code that maps a number back to
         * a name can rely on that one-to-one match only while the range stays gapless and free of
         * repeats.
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
         * Theme identifiers start here, at 6308, which is one past the last TextAppearance value,
         * 6307. The prefixes form adjacent ranges with no gap between them.
         */
        public static final int Theme_AppCompat = 6308;

        public static final int Theme_AppCompat_CompactMenu = 6309;

        public static final int Theme_AppCompat_DayNight = 6310;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 6311;

        public static final int Theme_AppCompat_DayNight_Dialog = 6312;

        /**
         * Declaration order does not match numeric order here. This name comes before Dialog_Alert
         * and Dialog_MinWidth in the file, yet its value 6315 is higher than both of theirs, 6313
         * and 6314. Code that walks these fields by reflection in declaration order must not
         * assume the values rise by one each step.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 6315;

        /**
         * This value, 6313, sits between Dialog at 6312 and DialogWhenLarge at 6315. The three
         * DayNight dialog names share the block 6312 to 6315 in an order that differs from their
         * order in the file.
         */
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 6313;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 6314;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 6316;

        public static final int Theme_AppCompat_Dialog = 6317;

        /**
         * This name has the same out-of-order pattern as the DayNight group above. DialogWhenLarge
         * is declared first, but it takes 6320, after Dialog_Alert at 6318 and Dialog_MinWidth at
         * 6319.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 6320;

        public static final int Theme_AppCompat_Dialog_Alert = 6318;

        public static final int Theme_AppCompat_Dialog_MinWidth = 6319;

        public static final int Theme_AppCompat_Empty = 6321;

        public static final int Theme_AppCompat_Light = 6322;

        public static final int Theme_AppCompat_Light_DarkActionBar = 6323;

        public static final int Theme_AppCompat_Light_Dialog = 6324;

        /**
         * This Light group repeats the pattern. DialogWhenLarge holds 6327 even though it is
         * declared before Dialog_Alert at 6325 and Dialog_MinWidth at 6326.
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
         * This value, 6353, is the last of the DayNight dialog block, which runs from 6345 to
         * 6353. All seven Dialog_ names below it, from 6346 to 6352, fall numerically between
         * Dialog and this one.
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
         * This value, 6364, closes the MaterialComponents dialog block, which runs from 6356 to
         * 6364. The Dialog_ variants that follow in the file take 6357 to 6363.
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
         * This value, 6379, closes the Light MaterialComponents dialog block, which runs from 6371
         * to 6379. The Dialog_ variants declared after it take 6372 to 6378.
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

        public static final int Theme_TitleBar = 6385;

        /**
         * ThemeOverlay identifiers start at 6386, which is one past Theme_TitleBar at 6385.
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
         * The names from here through WhiteDialogStyle use no shared library prefix. They still
         * take the next consecutive values, 6433 to 6439, so they fit into the same gapless range.
         */
        public static final int ThemeOverlayColorAccentRed = 6433;

        public static final int Toolbar_Dracula = 6434;

        public static final int Toolbar_Zhihu = 6435;

        public static final int TransDialogStyle = 6436;

        public static final int Translucent_NoTitle = 6437;

        public static final int TransparentBottomSheetStyle = 6438;

        public static final int WhiteDialogStyle = 6439;

        /**
         * Widget identifiers start at 6440, which is one past WhiteDialogStyle at 6439.
         */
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
         * ButterBar and its AlertDialog variant take 6457 and 6458. The Button_ names declared
         * after them take the lower values 6452 to 6456. Sorting these fields by value therefore
         * gives a different sequence than reading them top to bottom.
         */
        public static final int Widget_AppCompat_ButtonBar = 6457;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 6458;

        /**
         * This value, 6452, continues directly from Widget_AppCompat_Button at 6451, even though
         * two ButtonBar names are declared between them.
         */
        public static final int Widget_AppCompat_Button_Borderless = 6452;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 6453;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 6454;

        public static final int Widget_AppCompat_Button_Colored = 6455;

        public static final int Widget_AppCompat_Button_Small = 6456;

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

        public static final int Widget_Compat_NotificationActionContainer = 6513;

        public static final int Widget_Compat_NotificationActionText = 6514;

        /**
         * This is the highest value in the class. Adding a new constant with the next value, 6516,
         * keeps the range gapless. Reusing any number from 6227 to 6515 would give two names the
         * same identifier.
         */
        public static final int Widget_Design_AppBarLayout = 6515;

    }
}
