package com.velvirix.uapp;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it instead of looking the
 * field up at run time. Changing a value here therefore has no effect on already compiled callers
 * until they are rebuilt too. Being constants is also what lets these names appear as case labels
 * in a switch or as annotation arguments; removing final from any of them would break every such
 * use at compile time.
 */
public final class R2 {
    /**
     * The values below run from 6718 to 7053 with no gap and no repeat, one number per field. A
     * new entry or a renumbering has to keep each number unique. Two fields sharing a number would
     * compile, but a switch over both would then fail with a duplicate case label, and code
     * telling them apart by value could no longer do so.
     */
    public static final class styleable {
        /**
         * Fields are listed by name, not by value, so reading down the file does not give
         * ascending numbers. This entry sorts first by name, yet its value 6747 comes straight
         * after the last ActionBar_ entry below (ActionBar_titleTextStyle = 6746). An entry whose
         * name extends a shorter prefix, here ActionBarLayout after ActionBar, takes the numbers
         * following the whole shorter group, not the position its name gets in sorting.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6747;

        /**
         * The ActionBar_ entries hold the contiguous block 6718 to 6746, 29 values in the same
         * order as their names. Inserting a name in this group means shifting every later number
         * by one, and those shifts reach every group after it in the file.
         */
        public static final int ActionBar_background = 6718;

        public static final int ActionBar_backgroundSplit = 6719;

        public static final int ActionBar_backgroundStacked = 6720;

        public static final int ActionBar_contentInsetEnd = 6721;

        public static final int ActionBar_contentInsetEndWithActions = 6722;

        public static final int ActionBar_contentInsetLeft = 6723;

        public static final int ActionBar_contentInsetRight = 6724;

        public static final int ActionBar_contentInsetStart = 6725;

        public static final int ActionBar_contentInsetStartWithNavigation = 6726;

        public static final int ActionBar_customNavigationLayout = 6727;

        public static final int ActionBar_displayOptions = 6728;

        public static final int ActionBar_divider = 6729;

        public static final int ActionBar_elevation = 6730;

        public static final int ActionBar_height = 6731;

        public static final int ActionBar_hideOnContentScroll = 6732;

        public static final int ActionBar_homeAsUpIndicator = 6733;

        public static final int ActionBar_homeLayout = 6734;

        public static final int ActionBar_icon = 6735;

        public static final int ActionBar_indeterminateProgressStyle = 6736;

        public static final int ActionBar_itemPadding = 6737;

        public static final int ActionBar_logo = 6738;

        public static final int ActionBar_navigationMode = 6739;

        public static final int ActionBar_popupTheme = 6740;

        public static final int ActionBar_progressBarPadding = 6741;

        public static final int ActionBar_progressBarStyle = 6742;

        public static final int ActionBar_subtitle = 6743;

        public static final int ActionBar_subtitleTextStyle = 6744;

        public static final int ActionBar_title = 6745;

        public static final int ActionBar_titleTextStyle = 6746;

        /**
         * A group with a single entry still takes exactly one number in the run: 6748 sits between
         * 6747 above and 6749 for ActionMode_background.
         */
        public static final int ActionMenuItemView_android_minWidth = 6748;

        public static final int ActionMode_background = 6749;

        public static final int ActionMode_backgroundSplit = 6750;

        public static final int ActionMode_closeItemLayout = 6751;

        public static final int ActionMode_height = 6752;

        public static final int ActionMode_subtitleTextStyle = 6753;

        public static final int ActionMode_titleTextStyle = 6754;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6755;

        public static final int ActivityChooserView_initialActivityCount = 6756;

        public static final int AlertDialog_android_layout = 6757;

        public static final int AlertDialog_buttonIconDimen = 6758;

        public static final int AlertDialog_buttonPanelSideLayout = 6759;

        public static final int AlertDialog_listItemLayout = 6760;

        public static final int AlertDialog_listLayout = 6761;

        public static final int AlertDialog_multiChoiceItemLayout = 6762;

        public static final int AlertDialog_showTitle = 6763;

        public static final int AlertDialog_singleChoiceItemLayout = 6764;

        /**
         * Within this group the numbers do not follow the alphabetical name order. dither is 6765,
         * visible 6766, variablePadding 6767, constantSize 6768, and the two fade durations are
         * 6769 and 6770. The six fields cover 6765 to 6770 exactly, but any code that assumes name
         * order equals value order will pick the wrong field here.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6768;

        public static final int AnimatedStateListDrawableCompat_android_dither = 6765;

        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6769;

        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6770;

        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6767;

        public static final int AnimatedStateListDrawableCompat_android_visible = 6766;

        /**
         * id is 6771 and drawable is 6772, the reverse of how the two names sort. The same happens
         * in the Transition group below: drawable 6773, toId 6774, fromId 6775, reversible 6776.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 6772;

        public static final int AnimatedStateListDrawableItem_android_id = 6771;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 6773;

        public static final int AnimatedStateListDrawableTransition_android_fromId = 6775;

        public static final int AnimatedStateListDrawableTransition_android_reversible = 6776;

        public static final int AnimatedStateListDrawableTransition_android_toId = 6774;

        /**
         * AppBarLayoutStates (6783 to 6786) and AppBarLayout_Layout (6787 to 6788) both come after
         * the plain AppBarLayout_ entries further down (6777 to 6782). That holds even though both
         * sort ahead of them by name. As with ActionBarLayout, an entry whose name extends a
         * shorter prefix takes numbers after that shorter group.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6783;

        public static final int AppBarLayoutStates_state_collapsible = 6784;

        public static final int AppBarLayoutStates_state_liftable = 6785;

        public static final int AppBarLayoutStates_state_lifted = 6786;

        public static final int AppBarLayout_Layout_layout_scrollFlags = 6787;

        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6788;

        /**
         * The android_ entries of this group take its lowest numbers: background 6777,
         * touchscreenBlocksFocus 6778, keyboardNavigationCluster 6779. The remaining names follow
         * from 6780. The same pattern shows in AppCompatTheme, CardView, Chip, ColorStateListItem
         * and CompoundButton below.
         */
        public static final int AppBarLayout_android_background = 6777;

        public static final int AppBarLayout_android_keyboardNavigationCluster = 6779;

        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6778;

        public static final int AppBarLayout_elevation = 6780;

        public static final int AppBarLayout_expanded = 6781;

        public static final int AppBarLayout_liftOnScroll = 6782;

        public static final int AppCompatImageView_android_src = 6789;

        public static final int AppCompatImageView_srcCompat = 6790;

        public static final int AppCompatImageView_tint = 6791;

        public static final int AppCompatImageView_tintMode = 6792;

        public static final int AppCompatSeekBar_android_thumb = 6793;

        public static final int AppCompatSeekBar_tickMark = 6794;

        public static final int AppCompatSeekBar_tickMarkTint = 6795;

        public static final int AppCompatSeekBar_tickMarkTintMode = 6796;

        /**
         * The seven entries of this group fill 6797 to 6803. textAppearance is lowest at 6797,
         * then drawableTop 6798, drawableBottom 6799, drawableLeft 6800, drawableRight 6801,
         * drawableStart 6802 and drawableEnd 6803, which is not alphabetical.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6799;

        public static final int AppCompatTextHelper_android_drawableEnd = 6803;

        public static final int AppCompatTextHelper_android_drawableLeft = 6800;

        public static final int AppCompatTextHelper_android_drawableRight = 6801;

        public static final int AppCompatTextHelper_android_drawableStart = 6802;

        public static final int AppCompatTextHelper_android_drawableTop = 6798;

        public static final int AppCompatTextHelper_android_textAppearance = 6797;

        public static final int AppCompatTextView_android_textAppearance = 6804;

        public static final int AppCompatTextView_autoSizeMaxTextSize = 6805;

        public static final int AppCompatTextView_autoSizeMinTextSize = 6806;

        public static final int AppCompatTextView_autoSizePresetSizes = 6807;

        public static final int AppCompatTextView_autoSizeStepGranularity = 6808;

        public static final int AppCompatTextView_autoSizeTextType = 6809;

        public static final int AppCompatTextView_drawableBottomCompat = 6810;

        public static final int AppCompatTextView_drawableEndCompat = 6811;

        public static final int AppCompatTextView_drawableLeftCompat = 6812;

        public static final int AppCompatTextView_drawableRightCompat = 6813;

        public static final int AppCompatTextView_drawableStartCompat = 6814;

        public static final int AppCompatTextView_drawableTint = 6815;

        public static final int AppCompatTextView_drawableTintMode = 6816;

        public static final int AppCompatTextView_drawableTopCompat = 6817;

        public static final int AppCompatTextView_firstBaselineToTopHeight = 6818;

        public static final int AppCompatTextView_fontFamily = 6819;

        public static final int AppCompatTextView_fontVariationSettings = 6820;

        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6821;

        public static final int AppCompatTextView_lineHeight = 6822;

        public static final int AppCompatTextView_textAllCaps = 6823;

        public static final int AppCompatTextView_textLocale = 6824;

        /**
         * AppCompatTheme is the largest group shown: 125 fields covering 6825 to 6949. The first
         * two numbers go to the android_ entries further down (windowIsFloating 6825,
         * windowAnimationStyle 6826). The other 123, starting here with 6827, run in name order up
         * to windowNoTitle at 6949.
         */
        public static final int AppCompatTheme_actionBarDivider = 6827;

        public static final int AppCompatTheme_actionBarItemBackground = 6828;

        public static final int AppCompatTheme_actionBarPopupTheme = 6829;

        public static final int AppCompatTheme_actionBarSize = 6830;

        public static final int AppCompatTheme_actionBarSplitStyle = 6831;

        public static final int AppCompatTheme_actionBarStyle = 6832;

        public static final int AppCompatTheme_actionBarTabBarStyle = 6833;

        public static final int AppCompatTheme_actionBarTabStyle = 6834;

        public static final int AppCompatTheme_actionBarTabTextStyle = 6835;

        public static final int AppCompatTheme_actionBarTheme = 6836;

        public static final int AppCompatTheme_actionBarWidgetTheme = 6837;

        public static final int AppCompatTheme_actionButtonStyle = 6838;

        public static final int AppCompatTheme_actionDropDownStyle = 6839;

        public static final int AppCompatTheme_actionMenuTextAppearance = 6840;

        public static final int AppCompatTheme_actionMenuTextColor = 6841;

        public static final int AppCompatTheme_actionModeBackground = 6842;

        public static final int AppCompatTheme_actionModeCloseButtonStyle = 6843;

        public static final int AppCompatTheme_actionModeCloseDrawable = 6844;

        public static final int AppCompatTheme_actionModeCopyDrawable = 6845;

        public static final int AppCompatTheme_actionModeCutDrawable = 6846;

        public static final int AppCompatTheme_actionModeFindDrawable = 6847;

        public static final int AppCompatTheme_actionModePasteDrawable = 6848;

        public static final int AppCompatTheme_actionModePopupWindowStyle = 6849;

        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6850;

        public static final int AppCompatTheme_actionModeShareDrawable = 6851;

        public static final int AppCompatTheme_actionModeSplitBackground = 6852;

        public static final int AppCompatTheme_actionModeStyle = 6853;

        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6854;

        public static final int AppCompatTheme_actionOverflowButtonStyle = 6855;

        public static final int AppCompatTheme_actionOverflowMenuStyle = 6856;

        public static final int AppCompatTheme_activityChooserViewStyle = 6857;

        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6858;

        public static final int AppCompatTheme_alertDialogCenterButtons = 6859;

        public static final int AppCompatTheme_alertDialogStyle = 6860;

        public static final int AppCompatTheme_alertDialogTheme = 6861;

        public static final int AppCompatTheme_android_windowAnimationStyle = 6826;

        public static final int AppCompatTheme_android_windowIsFloating = 6825;

        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6862;

        public static final int AppCompatTheme_borderlessButtonStyle = 6863;

        public static final int AppCompatTheme_buttonBarButtonStyle = 6864;

        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6865;

        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6866;

        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6867;

        public static final int AppCompatTheme_buttonBarStyle = 6868;

        public static final int AppCompatTheme_buttonStyle = 6869;

        public static final int AppCompatTheme_buttonStyleSmall = 6870;

        public static final int AppCompatTheme_checkboxStyle = 6871;

        public static final int AppCompatTheme_checkedTextViewStyle = 6872;

        public static final int AppCompatTheme_colorAccent = 6873;

        public static final int AppCompatTheme_colorBackgroundFloating = 6874;

        public static final int AppCompatTheme_colorButtonNormal = 6875;

        public static final int AppCompatTheme_colorControlActivated = 6876;

        public static final int AppCompatTheme_colorControlHighlight = 6877;

        public static final int AppCompatTheme_colorControlNormal = 6878;

        public static final int AppCompatTheme_colorError = 6879;

        public static final int AppCompatTheme_colorPrimary = 6880;

        public static final int AppCompatTheme_colorPrimaryDark = 6881;

        public static final int AppCompatTheme_colorSwitchThumbNormal = 6882;

        public static final int AppCompatTheme_controlBackground = 6883;

        public static final int AppCompatTheme_dialogCornerRadius = 6884;

        public static final int AppCompatTheme_dialogPreferredPadding = 6885;

        public static final int AppCompatTheme_dialogTheme = 6886;

        public static final int AppCompatTheme_dividerHorizontal = 6887;

        public static final int AppCompatTheme_dividerVertical = 6888;

        public static final int AppCompatTheme_dropDownListViewStyle = 6889;

        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6890;

        public static final int AppCompatTheme_editTextBackground = 6891;

        public static final int AppCompatTheme_editTextColor = 6892;

        public static final int AppCompatTheme_editTextStyle = 6893;

        public static final int AppCompatTheme_homeAsUpIndicator = 6894;

        public static final int AppCompatTheme_imageButtonStyle = 6895;

        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6896;

        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6897;

        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6898;

        public static final int AppCompatTheme_listDividerAlertDialog = 6899;

        public static final int AppCompatTheme_listMenuViewStyle = 6900;

        public static final int AppCompatTheme_listPopupWindowStyle = 6901;

        public static final int AppCompatTheme_listPreferredItemHeight = 6902;

        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6903;

        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6904;

        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6905;

        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6906;

        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6907;

        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6908;

        public static final int AppCompatTheme_panelBackground = 6909;

        public static final int AppCompatTheme_panelMenuListTheme = 6910;

        public static final int AppCompatTheme_panelMenuListWidth = 6911;

        public static final int AppCompatTheme_popupMenuStyle = 6912;

        public static final int AppCompatTheme_popupWindowStyle = 6913;

        public static final int AppCompatTheme_radioButtonStyle = 6914;

        public static final int AppCompatTheme_ratingBarStyle = 6915;

        public static final int AppCompatTheme_ratingBarStyleIndicator = 6916;

        public static final int AppCompatTheme_ratingBarStyleSmall = 6917;

        public static final int AppCompatTheme_searchViewStyle = 6918;

        public static final int AppCompatTheme_seekBarStyle = 6919;

        public static final int AppCompatTheme_selectableItemBackground = 6920;

        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6921;

        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6922;

        public static final int AppCompatTheme_spinnerStyle = 6923;

        public static final int AppCompatTheme_switchStyle = 6924;

        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6925;

        public static final int AppCompatTheme_textAppearanceListItem = 6926;

        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6927;

        public static final int AppCompatTheme_textAppearanceListItemSmall = 6928;

        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6929;

        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6930;

        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6931;

        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6932;

        public static final int AppCompatTheme_textColorAlertDialogListItem = 6933;

        public static final int AppCompatTheme_textColorSearchUrl = 6934;

        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6935;

        public static final int AppCompatTheme_toolbarStyle = 6936;

        public static final int AppCompatTheme_tooltipForegroundColor = 6937;

        public static final int AppCompatTheme_tooltipFrameBackground = 6938;

        public static final int AppCompatTheme_viewInflaterClass = 6939;

        public static final int AppCompatTheme_windowActionBar = 6940;

        public static final int AppCompatTheme_windowActionBarOverlay = 6941;

        public static final int AppCompatTheme_windowActionModeOverlay = 6942;

        public static final int AppCompatTheme_windowFixedHeightMajor = 6943;

        public static final int AppCompatTheme_windowFixedHeightMinor = 6944;

        public static final int AppCompatTheme_windowFixedWidthMajor = 6945;

        public static final int AppCompatTheme_windowFixedWidthMinor = 6946;

        public static final int AppCompatTheme_windowMinWidthMajor = 6947;

        public static final int AppCompatTheme_windowMinWidthMinor = 6948;

        public static final int AppCompatTheme_windowNoTitle = 6949;

        public static final int BottomAppBar_backgroundTint = 6950;

        public static final int BottomAppBar_fabAlignmentMode = 6951;

        public static final int BottomAppBar_fabCradleMargin = 6952;

        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6953;

        public static final int BottomAppBar_fabCradleVerticalOffset = 6954;

        public static final int BottomAppBar_hideOnScroll = 6955;

        public static final int BottomNavigationView_elevation = 6956;

        public static final int BottomNavigationView_itemBackground = 6957;

        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6958;

        public static final int BottomNavigationView_itemIconSize = 6959;

        public static final int BottomNavigationView_itemIconTint = 6960;

        public static final int BottomNavigationView_itemTextAppearanceActive = 6961;

        public static final int BottomNavigationView_itemTextAppearanceInactive = 6962;

        public static final int BottomNavigationView_itemTextColor = 6963;

        public static final int BottomNavigationView_labelVisibilityMode = 6964;

        public static final int BottomNavigationView_menu = 6965;

        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6966;

        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6967;

        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6968;

        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6969;

        public static final int ButtonBarLayout_allowStacking = 6970;

        /**
         * minWidth has the lower value (6971) and minHeight the higher (6972), although minHeight
         * sorts first by name. Both come ahead of cardBackgroundColor at 6973.
         */
        public static final int CardView_android_minHeight = 6972;

        public static final int CardView_android_minWidth = 6971;

        public static final int CardView_cardBackgroundColor = 6973;

        public static final int CardView_cardCornerRadius = 6974;

        public static final int CardView_cardElevation = 6975;

        public static final int CardView_cardMaxElevation = 6976;

        public static final int CardView_cardPreventCornerOverlap = 6977;

        public static final int CardView_cardUseCompatPadding = 6978;

        public static final int CardView_contentPadding = 6979;

        public static final int CardView_contentPaddingBottom = 6980;

        public static final int CardView_contentPaddingLeft = 6981;

        public static final int CardView_contentPaddingRight = 6982;

        public static final int CardView_contentPaddingTop = 6983;

        /**
         * The android_ entries of Chip fill 6984 to 6988 in the order textAppearance, ellipsize,
         * maxWidth, text, checkable, not by name. The other Chip entries resume at checkedIcon,
         * 6989, and run to textStartPadding at 7017. ChipGroup follows at 7018.
         */
        public static final int Chip_android_checkable = 6988;

        public static final int Chip_android_ellipsize = 6985;

        public static final int Chip_android_maxWidth = 6986;

        public static final int Chip_android_text = 6987;

        public static final int Chip_android_textAppearance = 6984;

        public static final int Chip_checkedIcon = 6989;

        public static final int Chip_checkedIconEnabled = 6990;

        public static final int Chip_checkedIconVisible = 6991;

        public static final int Chip_chipBackgroundColor = 6992;

        public static final int Chip_chipCornerRadius = 6993;

        public static final int Chip_chipEndPadding = 6994;

        public static final int Chip_chipIcon = 6995;

        public static final int Chip_chipIconEnabled = 6996;

        public static final int Chip_chipIconSize = 6997;

        public static final int Chip_chipIconTint = 6998;

        public static final int Chip_chipIconVisible = 6999;

        public static final int Chip_chipMinHeight = 7000;

        public static final int Chip_chipStartPadding = 7001;

        public static final int Chip_chipStrokeColor = 7002;

        public static final int Chip_chipStrokeWidth = 7003;

        public static final int Chip_closeIcon = 7004;

        public static final int Chip_closeIconEnabled = 7005;

        public static final int Chip_closeIconEndPadding = 7006;

        public static final int Chip_closeIconSize = 7007;

        public static final int Chip_closeIconStartPadding = 7008;

        public static final int Chip_closeIconTint = 7009;

        public static final int Chip_closeIconVisible = 7010;

        public static final int Chip_hideMotionSpec = 7011;

        public static final int Chip_iconEndPadding = 7012;

        public static final int Chip_iconStartPadding = 7013;

        public static final int Chip_rippleColor = 7014;

        public static final int Chip_showMotionSpec = 7015;

        public static final int Chip_textEndPadding = 7016;

        public static final int Chip_textStartPadding = 7017;

        public static final int ChipGroup_checkedChip = 7018;

        public static final int ChipGroup_chipSpacing = 7019;

        public static final int ChipGroup_chipSpacingHorizontal = 7020;

        public static final int ChipGroup_chipSpacingVertical = 7021;

        public static final int ChipGroup_singleLine = 7022;

        public static final int ChipGroup_singleSelection = 7023;

        /**
         * These two Layout entries (7040 and 7041) sort ahead of the plain
         * CollapsingToolbarLayout_ entries by name but carry higher numbers. The plain entries
         * fill 7024 to 7039 first.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7040;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7041;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7024;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7025;

        public static final int CollapsingToolbarLayout_contentScrim = 7026;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7027;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7028;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7029;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7030;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7031;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7032;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7033;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7034;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7035;

        public static final int CollapsingToolbarLayout_statusBarScrim = 7036;

        public static final int CollapsingToolbarLayout_title = 7037;

        public static final int CollapsingToolbarLayout_titleEnabled = 7038;

        public static final int CollapsingToolbarLayout_toolbarId = 7039;

        /**
         * The plain alpha field has the highest value of the three, 7044. android_color is 7042
         * and android_alpha is 7043, so the two alpha fields differ by one and must not be
         * swapped.
         */
        public static final int ColorStateListItem_alpha = 7044;

        public static final int ColorStateListItem_android_alpha = 7043;

        public static final int ColorStateListItem_android_color = 7042;

        public static final int CompoundButton_android_button = 7045;

        public static final int CompoundButton_buttonCompat = 7046;

        public static final int CompoundButton_buttonTint = 7047;

        public static final int CompoundButton_buttonTintMode = 7048;

        /**
         * The ConstraintLayout_Layout entries shown start at 7049 with orientation, then maxWidth
         * 7050, maxHeight 7051, minWidth 7052 and minHeight 7053. Width comes before height in
         * each pair, the reverse of name order.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 7051;

        public static final int ConstraintLayout_Layout_android_maxWidth = 7050;

        public static final int ConstraintLayout_Layout_android_minHeight = 7053;

        public static final int ConstraintLayout_Layout_android_minWidth = 7052;

        public static final int ConstraintLayout_Layout_android_orientation = 7049;
    }
}
