/*
 * Holds nothing but int constants, grouped into nested classes named after Android resource kinds
 * (styleable, style, string, layout, integer, id, drawable, dimen, bool, attr and color), so other
 * code can name each number with a qualified reference such as R2.string.app_name. Every field is
 * static final with a literal initializer, which makes it a compile-time constant. javac copies
 * the number into each class that uses it, and the constant may appear in annotation arguments and
 * switch case labels. There are no methods and no mutable state. Because values are inlined,
 * changing one takes effect only once every class that refers to it is recompiled.
 */
package com.velvirix.uapp;

/**
 * Final, and declares no constructor and no instance fields, so it acts only as the outer
 * namespace for the nested classes. The shown values fall in separate bands per kind: attr 49–313,
 * bool 770–773, color 774–991, dimen 992–1306, drawable 1307–1314, id 1980–4310, integer
 * 4311–4325, layout 4326–5876, string 5877–6182, style 6183–6184 and styleable from 6718. Because
 * these bands do not overlap, no shown value belongs to two kinds.
 */
public final class R2 {
    /**
     * Names take the form Owner_attribute, as in CardView_cardCornerRadius. The number differs
     * from the attr entry with the same suffix (attr.cardCornerRadius is 161, while this one is
     * 6974), so a value from one class cannot stand in for the other. Declarations follow name
     * order, not value order. Within a group the android_ entries often hold the lowest numbers.
     */
    public static final class styleable {
        /**
         * Declared before the ActionBar_ run, yet its value 6747 comes directly after that run's
         * last value, ActionBar_titleTextStyle at 6746.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6747;

        /**
         * The 29 ActionBar_ entries run from 6718 to 6746. Each one is one above the previous
         * declaration, so for this owner name order and value order agree.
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
         * A single entry, 6748, sitting between ActionBarLayout's 6747 and ActionMode's first
         * value 6749.
         */
        public static final int ActionMenuItemView_android_minWidth = 6748;

        /**
         * The six ActionMode entries take 6749–6754. ActionMode_background (6749) and
         * ActionMode_height (6752) are separate numbers from ActionBar_background (6718) and
         * ActionBar_height (6731), even though the attribute part of the names matches.
         */
        public static final int ActionMode_background = 6749;

        public static final int ActionMode_backgroundSplit = 6750;

        public static final int ActionMode_closeItemLayout = 6751;

        public static final int ActionMode_height = 6752;

        public static final int ActionMode_subtitleTextStyle = 6753;

        public static final int ActionMode_titleTextStyle = 6754;

        /**
         * Two entries, 6755 and 6756, continuing straight on from ActionMode_titleTextStyle at
         * 6754.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6755;

        public static final int ActivityChooserView_initialActivityCount = 6756;

        /**
         * The eight AlertDialog entries take 6757–6764. android_layout holds the lowest value and
         * singleChoiceItemLayout the highest.
         */
        public static final int AlertDialog_android_layout = 6757;

        public static final int AlertDialog_buttonIconDimen = 6758;

        public static final int AlertDialog_buttonPanelSideLayout = 6759;

        public static final int AlertDialog_listItemLayout = 6760;

        public static final int AlertDialog_listLayout = 6761;

        public static final int AlertDialog_multiChoiceItemLayout = 6762;

        public static final int AlertDialog_showTitle = 6763;

        public static final int AlertDialog_singleChoiceItemLayout = 6764;

        /**
         * The six values are a reshuffle of 6765–6770 rather than a run in name order. dither is
         * 6765, visible 6766, variablePadding 6767, constantSize 6768, enterFadeDuration 6769 and
         * exitFadeDuration 6770. Code that reads the entries by position must follow the values,
         * not the order of these lines.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6768;

        public static final int AnimatedStateListDrawableCompat_android_dither = 6765;

        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6769;

        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6770;

        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6767;

        public static final int AnimatedStateListDrawableCompat_android_visible = 6766;

        /**
         * android_id holds 6771, below android_drawable at 6772, even though it is declared
         * second.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 6772;

        public static final int AnimatedStateListDrawableItem_android_id = 6771;

        /**
         * The four Transition entries span 6773–6776. toId (6774) comes before fromId (6775)
         * numerically.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6773;

        public static final int AnimatedStateListDrawableTransition_android_fromId = 6775;

        public static final int AnimatedStateListDrawableTransition_android_reversible = 6776;

        public static final int AnimatedStateListDrawableTransition_android_toId = 6774;

        /**
         * The AppBarLayoutStates entries (6783–6786) are declared ahead of the AppBarLayout_
         * group, yet by value they sit between AppBarLayout_ (6777–6782) and AppBarLayout_Layout_
         * (6787–6788).
         */
        public static final int AppBarLayoutStates_state_collapsed = 6783;

        public static final int AppBarLayoutStates_state_collapsible = 6784;

        public static final int AppBarLayoutStates_state_liftable = 6785;

        public static final int AppBarLayoutStates_state_lifted = 6786;

        public static final int AppBarLayout_Layout_layout_scrollFlags = 6787;

        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6788;

        /**
         * android_background opens the AppBarLayout_ run at 6777. touchscreenBlocksFocus (6778)
         * precedes keyboardNavigationCluster (6779) even though it is declared after it.
         */
        public static final int AppBarLayout_android_background = 6777;

        public static final int AppBarLayout_android_keyboardNavigationCluster = 6779;

        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6778;

        public static final int AppBarLayout_elevation = 6780;

        public static final int AppBarLayout_expanded = 6781;

        public static final int AppBarLayout_liftOnScroll = 6782;

        /**
         * Four entries, 6789–6792: android_src, srcCompat, tint, tintMode.
         */
        public static final int AppCompatImageView_android_src = 6789;

        public static final int AppCompatImageView_srcCompat = 6790;

        public static final int AppCompatImageView_tint = 6791;

        public static final int AppCompatImageView_tintMode = 6792;

        /**
         * Four entries, 6793–6796, with android_thumb lowest, followed by the three tickMark
         * attributes.
         */
        public static final int AppCompatSeekBar_android_thumb = 6793;

        public static final int AppCompatSeekBar_tickMark = 6794;

        public static final int AppCompatSeekBar_tickMarkTint = 6795;

        public static final int AppCompatSeekBar_tickMarkTintMode = 6796;

        /**
         * The values run textAppearance 6797, then Top 6798, Bottom 6799, Left 6800, Right 6801,
         * Start 6802 and End 6803. The alphabetical declaration order (Bottom, End, Left, Right,
         * Start, Top) does not match this.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6799;

        public static final int AppCompatTextHelper_android_drawableEnd = 6803;

        public static final int AppCompatTextHelper_android_drawableLeft = 6800;

        public static final int AppCompatTextHelper_android_drawableRight = 6801;

        public static final int AppCompatTextHelper_android_drawableStart = 6802;

        public static final int AppCompatTextHelper_android_drawableTop = 6798;

        public static final int AppCompatTextHelper_android_textAppearance = 6797;

        /**
         * The 21 entries run from 6804 to 6824. The compat drawable and tint entries here
         * (6810–6817) are separate from AppCompatTextHelper's android_drawable entries
         * (6798–6803).
         */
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
         * The 125 AppCompatTheme entries span 6825–6949. The two android_ entries, declared
         * mid-group, hold the lowest values: windowIsFloating is 6825 and windowAnimationStyle is
         * 6826. From actionBarDivider at 6827 onward, values follow declaration order.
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

        /**
         * AppCompatTheme_colorAccent is 6873, while MaterialComponentsTheme_colorAccent is 0x1c8f
         * (7311). Reading a theme attribute therefore needs the field for the theme group being
         * read.
         */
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

        /**
         * The six BottomAppBar entries take 6950–6955, directly after AppCompatTheme_windowNoTitle
         * at 6949.
         */
        public static final int BottomAppBar_backgroundTint = 6950;

        public static final int BottomAppBar_fabAlignmentMode = 6951;

        public static final int BottomAppBar_fabCradleMargin = 6952;

        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6953;

        public static final int BottomAppBar_fabCradleVerticalOffset = 6954;

        public static final int BottomAppBar_hideOnScroll = 6955;

        /**
         * Ten entries, 6956–6965. BottomNavigationView_elevation (6956) is a separate number from
         * ActionBar_elevation (6730) and AppBarLayout_elevation (6780).
         */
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

        /**
         * Four entries, 6966–6969. Each keeps the behavior_ prefix that attr uses for the same
         * suffix, for example attr.behavior_peekHeight at 116.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6966;

        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6967;

        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6968;

        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6969;

        /**
         * A single entry, 6970. It is distinct from attr.allowStacking, which is 87.
         */
        public static final int ButtonBarLayout_allowStacking = 6970;

        /**
         * The 13 CardView entries span 6971–6983. android_minHeight (6972) is declared before
         * android_minWidth (6971) but is one higher.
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
         * The five android_ entries fill 6984–6988, with textAppearance lowest and checkable
         * highest, despite their declaration order. The remaining 29 Chip entries run from
         * checkedIcon at 6989 to textStartPadding at 7017, in name order.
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

        /**
         * Six entries, 7018–7023, following directly after Chip_textStartPadding at 7017.
         */
        public static final int ChipGroup_checkedChip = 7018;

        public static final int ChipGroup_chipSpacing = 7019;

        public static final int ChipGroup_chipSpacingHorizontal = 7020;

        public static final int ChipGroup_chipSpacingVertical = 7021;

        public static final int ChipGroup_singleLine = 7022;

        public static final int ChipGroup_singleSelection = 7023;

        /**
         * The two Layout entries (7040–7041) are declared first but numbered after the 16 plain
         * CollapsingToolbarLayout entries, which take 7024–7039.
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
         * Three entries: android_color 7042, android_alpha 7043 and alpha 7044. The two alpha
         * fields are different numbers and cannot be swapped for one another.
         */
        public static final int ColorStateListItem_alpha = 7044;

        public static final int ColorStateListItem_android_alpha = 7043;

        public static final int ColorStateListItem_android_color = 7042;

        /**
         * Four entries, 7045–7048: android_button, buttonCompat, buttonTint, buttonTintMode.
         */
        public static final int CompoundButton_android_button = 7045;

        public static final int CompoundButton_buttonCompat = 7046;

        public static final int CompoundButton_buttonTint = 7047;

        public static final int CompoundButton_buttonTintMode = 7048;

        /**
         * The five android_ entries occupy 7049–7053, in the order orientation, maxWidth,
         * maxHeight, minWidth, minHeight. This order differs from the order of the lines.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 7051;

        public static final int ConstraintLayout_Layout_android_maxWidth = 7050;

        public static final int ConstraintLayout_Layout_android_minHeight = 7053;

        public static final int ConstraintLayout_Layout_android_minWidth = 7052;

        public static final int ConstraintLayout_Layout_android_orientation = 7049;

        /**
         * 0x1b8e is 7054 in decimal, one above android_minHeight at 7053, so the run continues
         * unbroken. From here the file writes values in hex, which does not change the constants.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x1b8e;

        public static final int ConstraintLayout_Layout_barrierDirection = 0x1b8f;

        public static final int ConstraintLayout_Layout_chainUseRtl = 0x1b90;

        public static final int ConstraintLayout_Layout_constraintSet = 0x1b91;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x1b92;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x1b93;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x1b94;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x1b95;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x1b96;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x1b97;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x1b98;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x1b99;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x1b9a;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x1b9b;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x1b9c;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x1b9d;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x1b9e;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x1b9f;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x1ba0;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x1ba1;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x1ba2;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x1ba3;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x1ba4;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x1ba5;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x1ba6;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x1ba7;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x1ba8;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x1ba9;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x1baa;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x1bab;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x1bac;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x1bad;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x1bae;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x1baf;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x1bb0;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x1bb1;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x1bb2;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x1bb3;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x1bb4;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x1bb5;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x1bb6;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x1bb7;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x1bb8;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x1bb9;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x1bba;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x1bbb;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x1bbc;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x1bbd;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x1bbe;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x1bbf;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x1bc0;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x1bc1;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x1bc2;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x1bc3;

        /**
         * optimizationLevel, at 0x1bc4, is the last layout_ entry of this owner.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x1bc4;

        /**
         * The two placeholder entries take 0x1bc5 and 0x1bc6. ConstraintSet begins at the next
         * value, 0x1bc7.
         */
        public static final int ConstraintLayout_placeholder_content = 0x1bc5;

        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x1bc6;

        /**
         * The 27 ConstraintSet android_ entries fill 0x1bc7–0x1be1 in an order unrelated to their
         * names: orientation 0x1bc7, id 0x1bc8, visibility 0x1bc9, layout_width 0x1bca, through
         * elevation at 0x1be1.
         */
        public static final int ConstraintSet_android_alpha = 0x1bd4;

        public static final int ConstraintSet_android_elevation = 0x1be1;

        public static final int ConstraintSet_android_id = 0x1bc8;

        public static final int ConstraintSet_android_layout_height = 0x1bcb;

        public static final int ConstraintSet_android_layout_marginBottom = 0x1bcf;

        public static final int ConstraintSet_android_layout_marginEnd = 0x1bdf;

        public static final int ConstraintSet_android_layout_marginLeft = 0x1bcc;

        public static final int ConstraintSet_android_layout_marginRight = 0x1bce;

        public static final int ConstraintSet_android_layout_marginStart = 0x1bde;

        public static final int ConstraintSet_android_layout_marginTop = 0x1bcd;

        public static final int ConstraintSet_android_layout_width = 0x1bca;

        public static final int ConstraintSet_android_maxHeight = 0x1bd1;

        public static final int ConstraintSet_android_maxWidth = 0x1bd0;

        public static final int ConstraintSet_android_minHeight = 0x1bd3;

        public static final int ConstraintSet_android_minWidth = 0x1bd2;

        public static final int ConstraintSet_android_orientation = 0x1bc7;

        public static final int ConstraintSet_android_rotation = 0x1bdb;

        public static final int ConstraintSet_android_rotationX = 0x1bdc;

        public static final int ConstraintSet_android_rotationY = 0x1bdd;

        public static final int ConstraintSet_android_scaleX = 0x1bd9;

        public static final int ConstraintSet_android_scaleY = 0x1bda;

        public static final int ConstraintSet_android_transformPivotX = 0x1bd5;

        public static final int ConstraintSet_android_transformPivotY = 0x1bd6;

        public static final int ConstraintSet_android_translationX = 0x1bd7;

        public static final int ConstraintSet_android_translationY = 0x1bd8;

        public static final int ConstraintSet_android_translationZ = 0x1be0;

        public static final int ConstraintSet_android_visibility = 0x1bc9;

        /**
         * The 53 non-android ConstraintSet entries run from 0x1be2 to 0x1c16 (7190).
         * ConstraintSet_barrierAllowsGoneWidgets (0x1be2) and
         * ConstraintLayout_Layout_barrierAllowsGoneWidgets (0x1b8e) share a suffix but not a
         * value.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x1be2;

        public static final int ConstraintSet_barrierDirection = 0x1be3;

        public static final int ConstraintSet_chainUseRtl = 0x1be4;

        public static final int ConstraintSet_constraint_referenced_ids = 0x1be5;

        public static final int ConstraintSet_layout_constrainedHeight = 0x1be6;

        public static final int ConstraintSet_layout_constrainedWidth = 0x1be7;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x1be8;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x1be9;

        public static final int ConstraintSet_layout_constraintBottom_creator = 0x1bea;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x1beb;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x1bec;

        public static final int ConstraintSet_layout_constraintCircle = 0x1bed;

        public static final int ConstraintSet_layout_constraintCircleAngle = 0x1bee;

        public static final int ConstraintSet_layout_constraintCircleRadius = 0x1bef;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x1bf0;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x1bf1;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x1bf2;

        public static final int ConstraintSet_layout_constraintGuide_begin = 0x1bf3;

        public static final int ConstraintSet_layout_constraintGuide_end = 0x1bf4;

        public static final int ConstraintSet_layout_constraintGuide_percent = 0x1bf5;

        public static final int ConstraintSet_layout_constraintHeight_default = 0x1bf6;

        public static final int ConstraintSet_layout_constraintHeight_max = 0x1bf7;

        public static final int ConstraintSet_layout_constraintHeight_min = 0x1bf8;

        public static final int ConstraintSet_layout_constraintHeight_percent = 0x1bf9;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x1bfa;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x1bfb;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x1bfc;

        public static final int ConstraintSet_layout_constraintLeft_creator = 0x1bfd;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x1bfe;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x1bff;

        public static final int ConstraintSet_layout_constraintRight_creator = 0x1c00;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x1c01;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x1c02;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x1c03;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x1c04;

        public static final int ConstraintSet_layout_constraintTop_creator = 0x1c05;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x1c06;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x1c07;

        public static final int ConstraintSet_layout_constraintVertical_bias = 0x1c08;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x1c09;

        public static final int ConstraintSet_layout_constraintVertical_weight = 0x1c0a;

        public static final int ConstraintSet_layout_constraintWidth_default = 0x1c0b;

        public static final int ConstraintSet_layout_constraintWidth_max = 0x1c0c;

        public static final int ConstraintSet_layout_constraintWidth_min = 0x1c0d;

        public static final int ConstraintSet_layout_constraintWidth_percent = 0x1c0e;

        public static final int ConstraintSet_layout_editor_absoluteX = 0x1c0f;

        public static final int ConstraintSet_layout_editor_absoluteY = 0x1c10;

        public static final int ConstraintSet_layout_goneMarginBottom = 0x1c11;

        public static final int ConstraintSet_layout_goneMarginEnd = 0x1c12;

        public static final int ConstraintSet_layout_goneMarginLeft = 0x1c13;

        public static final int ConstraintSet_layout_goneMarginRight = 0x1c14;

        public static final int ConstraintSet_layout_goneMarginStart = 0x1c15;

        public static final int ConstraintSet_layout_goneMarginTop = 0x1c16;

        /**
         * The seven Layout entries (0x1c19–0x1c1f) are declared first but come after keylines
         * (0x1c17) and statusBarBackground (0x1c18) numerically.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x1c19;

        public static final int CoordinatorLayout_Layout_layout_anchor = 0x1c1a;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x1c1b;

        public static final int CoordinatorLayout_Layout_layout_behavior = 0x1c1c;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x1c1d;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x1c1e;

        public static final int CoordinatorLayout_Layout_layout_keyline = 0x1c1f;

        public static final int CoordinatorLayout_keylines = 0x1c17;

        public static final int CoordinatorLayout_statusBarBackground = 0x1c18;

        /**
         * CustomTheme has one entry, 0x1c20. The two CustumAvatarImageView entries, as spelled
         * here, follow at 0x1c21 and 0x1c22.
         */
        public static final int CustomTheme_gifMoviewViewStyle = 0x1c20;

        public static final int CustumAvatarImageView_border_color = 0x1c21;

        public static final int CustumAvatarImageView_border_width = 0x1c22;

        /**
         * DesignTheme_bottomSheetDialogTheme is 0x1c23. The same suffix under
         * MaterialComponentsTheme is 0x1c8a, a different constant.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 0x1c23;

        public static final int DesignTheme_bottomSheetStyle = 0x1c24;

        /**
         * Eight entries, 0x1c25–0x1c2c, from arrowHeadLength to thickness.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 0x1c25;

        public static final int DrawerArrowToggle_arrowShaftLength = 0x1c26;

        public static final int DrawerArrowToggle_barLength = 0x1c27;

        public static final int DrawerArrowToggle_color = 0x1c28;

        public static final int DrawerArrowToggle_drawableSize = 0x1c29;

        public static final int DrawerArrowToggle_gapBetweenBars = 0x1c2a;

        public static final int DrawerArrowToggle_spinBars = 0x1c2b;

        public static final int DrawerArrowToggle_thickness = 0x1c2c;

        /**
         * Declared first, but its value 0x1c3a follows the 13 main FloatingActionButton entries,
         * 0x1c2d–0x1c39.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x1c3a;

        public static final int FloatingActionButton_backgroundTint = 0x1c2d;

        public static final int FloatingActionButton_backgroundTintMode = 0x1c2e;

        public static final int FloatingActionButton_borderWidth = 0x1c2f;

        public static final int FloatingActionButton_elevation = 0x1c30;

        public static final int FloatingActionButton_fabCustomSize = 0x1c31;

        public static final int FloatingActionButton_fabSize = 0x1c32;

        public static final int FloatingActionButton_hideMotionSpec = 0x1c33;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x1c34;

        public static final int FloatingActionButton_maxImageSize = 0x1c35;

        public static final int FloatingActionButton_pressedTranslationZ = 0x1c36;

        public static final int FloatingActionButton_rippleColor = 0x1c37;

        public static final int FloatingActionButton_showMotionSpec = 0x1c38;

        public static final int FloatingActionButton_useCompatPadding = 0x1c39;

        /**
         * Two entries, 0x1c3b and 0x1c3c, for itemSpacing and lineSpacing.
         */
        public static final int FlowLayout_itemSpacing = 0x1c3b;

        public static final int FlowLayout_lineSpacing = 0x1c3c;

        /**
         * The android_ entries fill 0x1c43–0x1c47 in the order font, fontWeight, fontStyle,
         * ttcIndex, fontVariationSettings. The plain ones run 0x1c48–0x1c4c in name order. So
         * android_fontStyle (0x1c45) and fontStyle (0x1c49) are separate constants.
         */
        public static final int FontFamilyFont_android_font = 0x1c43;

        public static final int FontFamilyFont_android_fontStyle = 0x1c45;

        public static final int FontFamilyFont_android_fontVariationSettings = 0x1c47;

        public static final int FontFamilyFont_android_fontWeight = 0x1c44;

        public static final int FontFamilyFont_android_ttcIndex = 0x1c46;

        public static final int FontFamilyFont_font = 0x1c48;

        public static final int FontFamilyFont_fontStyle = 0x1c49;

        public static final int FontFamilyFont_fontVariationSettings = 0x1c4a;

        public static final int FontFamilyFont_fontWeight = 0x1c4b;

        public static final int FontFamilyFont_ttcIndex = 0x1c4c;

        /**
         * The six FontFamily entries (0x1c3d–0x1c42) are declared after FontFamilyFont but
         * numbered before it.
         */
        public static final int FontFamily_fontProviderAuthority = 0x1c3d;

        public static final int FontFamily_fontProviderCerts = 0x1c3e;

        public static final int FontFamily_fontProviderFetchStrategy = 0x1c3f;

        public static final int FontFamily_fontProviderFetchTimeout = 0x1c40;

        public static final int FontFamily_fontProviderPackage = 0x1c41;

        public static final int FontFamily_fontProviderQuery = 0x1c42;

        /**
         * Three entries, 0x1c4d–0x1c4f.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x1c4d;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1c4e;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1c4f;

        /**
         * Two entries, 0x1c50 and 0x1c51. They are distinct from CustomTheme_gifMoviewViewStyle at
         * 0x1c20.
         */
        public static final int GifMoviewView_gif = 0x1c50;

        public static final int GifMoviewView_paused = 0x1c51;

        /**
         * The two GradientColorItem entries (0x1c5e–0x1c5f) are declared before GradientColor but
         * numbered after it.
         */
        public static final int GradientColorItem_android_color = 0x1c5e;

        public static final int GradientColorItem_android_offset = 0x1c5f;

        /**
         * The 12 GradientColor entries span 0x1c52–0x1c5d in the order startColor, endColor, type,
         * centerX, centerY, gradientRadius, tileMode, centerColor, startX, startY, endX, endY, not
         * in name order.
         */
        public static final int GradientColor_android_centerColor = 0x1c59;

        public static final int GradientColor_android_centerX = 0x1c55;

        public static final int GradientColor_android_centerY = 0x1c56;

        public static final int GradientColor_android_endColor = 0x1c53;

        public static final int GradientColor_android_endX = 0x1c5c;

        public static final int GradientColor_android_endY = 0x1c5d;

        public static final int GradientColor_android_gradientRadius = 0x1c57;

        public static final int GradientColor_android_startColor = 0x1c52;

        public static final int GradientColor_android_startX = 0x1c5a;

        public static final int GradientColor_android_startY = 0x1c5b;

        public static final int GradientColor_android_tileMode = 0x1c58;

        public static final int GradientColor_android_type = 0x1c54;

        /**
         * Three entries, 0x1c60–0x1c62: image, text and text_size.
         */
        public static final int ImageButtonTabHome_image = 0x1c60;

        public static final int ImageButtonTabHome_text = 0x1c61;

        public static final int ImageButtonTabHome_text_size = 0x1c62;

        /**
         * LinearConstraintLayout_android_orientation is 0x1c63.
         * LinearLayoutCompat_android_orientation is 0x1c65, a separate constant.
         */
        public static final int LinearConstraintLayout_android_orientation = 0x1c63;

        /**
         * The Layout entries are declared first but hold 0x1c6d–0x1c70, in the order gravity,
         * width, height, weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1c6d;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1c6f;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1c70;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1c6e;

        /**
         * The plain LinearLayoutCompat entries run android_gravity 0x1c64, orientation 0x1c65,
         * baselineAligned 0x1c66, baselineAlignedChildIndex 0x1c67 and weightSum 0x1c68, then
         * divider through showDividers at 0x1c69–0x1c6c.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 0x1c66;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x1c67;

        public static final int LinearLayoutCompat_android_gravity = 0x1c64;

        public static final int LinearLayoutCompat_android_orientation = 0x1c65;

        public static final int LinearLayoutCompat_android_weightSum = 0x1c68;

        public static final int LinearLayoutCompat_divider = 0x1c69;

        public static final int LinearLayoutCompat_dividerPadding = 0x1c6a;

        public static final int LinearLayoutCompat_measureWithLargestChild = 0x1c6b;

        public static final int LinearLayoutCompat_showDividers = 0x1c6c;

        /**
         * Two entries, 0x1c71 and 0x1c72, for the horizontal and vertical drop-down offsets.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x1c71;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x1c72;

        /**
         * Five entries, 0x1c73–0x1c77, with the names spelled as they stand.
         */
        public static final int LoadingView_loadding_color = 0x1c73;

        public static final int LoadingView_progress_style = 0x1c74;

        public static final int LoadingView_ring_radius = 0x1c75;

        public static final int LoadingView_ring_style = 0x1c76;

        public static final int LoadingView_ring_width = 0x1c77;

        /**
         * The insets take 0x1c78–0x1c7b in the order left, right, top, bottom. The remaining 12
         * MaterialButton entries follow at 0x1c7c–0x1c87.
         */
        public static final int MaterialButton_android_insetBottom = 0x1c7b;

        public static final int MaterialButton_android_insetLeft = 0x1c78;

        public static final int MaterialButton_android_insetRight = 0x1c79;

        public static final int MaterialButton_android_insetTop = 0x1c7a;

        public static final int MaterialButton_backgroundTint = 0x1c7c;

        public static final int MaterialButton_backgroundTintMode = 0x1c7d;

        public static final int MaterialButton_cornerRadius = 0x1c7e;

        public static final int MaterialButton_icon = 0x1c7f;

        public static final int MaterialButton_iconGravity = 0x1c80;

        public static final int MaterialButton_iconPadding = 0x1c81;

        public static final int MaterialButton_iconSize = 0x1c82;

        public static final int MaterialButton_iconTint = 0x1c83;

        public static final int MaterialButton_iconTintMode = 0x1c84;

        public static final int MaterialButton_rippleColor = 0x1c85;

        public static final int MaterialButton_strokeColor = 0x1c86;

        public static final int MaterialButton_strokeWidth = 0x1c87;

        /**
         * Two entries, 0x1c88 and 0x1c89. MaterialCardView_strokeColor is a separate constant from
         * MaterialButton_strokeColor at 0x1c86.
         */
        public static final int MaterialCardView_strokeColor = 0x1c88;

        public static final int MaterialCardView_strokeWidth = 0x1c89;

        /**
         * The 32 MaterialComponentsTheme entries run 0x1c8a–0x1ca9 in name order, from
         * bottomSheetDialogTheme to textInputStyle.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 0x1c8a;

        public static final int MaterialComponentsTheme_bottomSheetStyle = 0x1c8b;

        public static final int MaterialComponentsTheme_chipGroupStyle = 0x1c8c;

        public static final int MaterialComponentsTheme_chipStandaloneStyle = 0x1c8d;

        public static final int MaterialComponentsTheme_chipStyle = 0x1c8e;

        public static final int MaterialComponentsTheme_colorAccent = 0x1c8f;

        public static final int MaterialComponentsTheme_colorBackgroundFloating = 0x1c90;

        public static final int MaterialComponentsTheme_colorPrimary = 0x1c91;

        public static final int MaterialComponentsTheme_colorPrimaryDark = 0x1c92;

        public static final int MaterialComponentsTheme_colorSecondary = 0x1c93;

        public static final int MaterialComponentsTheme_editTextStyle = 0x1c94;

        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 0x1c95;

        public static final int MaterialComponentsTheme_materialButtonStyle = 0x1c96;

        public static final int MaterialComponentsTheme_materialCardViewStyle = 0x1c97;

        public static final int MaterialComponentsTheme_navigationViewStyle = 0x1c98;

        public static final int MaterialComponentsTheme_scrimBackground = 0x1c99;

        public static final int MaterialComponentsTheme_snackbarButtonStyle = 0x1c9a;

        public static final int MaterialComponentsTheme_tabStyle = 0x1c9b;

        public static final int MaterialComponentsTheme_textAppearanceBody1 = 0x1c9c;

        public static final int MaterialComponentsTheme_textAppearanceBody2 = 0x1c9d;

        public static final int MaterialComponentsTheme_textAppearanceButton = 0x1c9e;

        public static final int MaterialComponentsTheme_textAppearanceCaption = 0x1c9f;

        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 0x1ca0;

        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 0x1ca1;

        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 0x1ca2;

        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 0x1ca3;

        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 0x1ca4;

        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 0x1ca5;

        public static final int MaterialComponentsTheme_textAppearanceOverline = 0x1ca6;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 0x1ca7;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 0x1ca8;

        public static final int MaterialComponentsTheme_textInputStyle = 0x1ca9;

        /**
         * The six MenuGroup values run enabled 0x1caa, id 0x1cab, visible 0x1cac, menuCategory
         * 0x1cad, orderInCategory 0x1cae and checkableBehavior 0x1caf.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x1caf;

        public static final int MenuGroup_android_enabled = 0x1caa;

        public static final int MenuGroup_android_id = 0x1cab;

        public static final int MenuGroup_android_menuCategory = 0x1cad;

        public static final int MenuGroup_android_orderInCategory = 0x1cae;

        public static final int MenuGroup_android_visible = 0x1cac;

        /**
         * The 13 android_ entries take 0x1cb0–0x1cbc, from icon through onClick. The ten other
         * MenuItem entries take 0x1cbd–0x1cc6, even though four of them are declared ahead of the
         * android_ ones.
         */
        public static final int MenuItem_actionLayout = 0x1cbd;

        public static final int MenuItem_actionProviderClass = 0x1cbe;

        public static final int MenuItem_actionViewClass = 0x1cbf;

        public static final int MenuItem_alphabeticModifiers = 0x1cc0;

        public static final int MenuItem_android_alphabeticShortcut = 0x1cb9;

        public static final int MenuItem_android_checkable = 0x1cbb;

        public static final int MenuItem_android_checked = 0x1cb3;

        public static final int MenuItem_android_enabled = 0x1cb1;

        public static final int MenuItem_android_icon = 0x1cb0;

        public static final int MenuItem_android_id = 0x1cb2;

        public static final int MenuItem_android_menuCategory = 0x1cb5;

        public static final int MenuItem_android_numericShortcut = 0x1cba;

        public static final int MenuItem_android_onClick = 0x1cbc;

        public static final int MenuItem_android_orderInCategory = 0x1cb6;

        public static final int MenuItem_android_title = 0x1cb7;

        public static final int MenuItem_android_titleCondensed = 0x1cb8;

        public static final int MenuItem_android_visible = 0x1cb4;

        public static final int MenuItem_contentDescription = 0x1cc1;

        public static final int MenuItem_iconTint = 0x1cc2;

        public static final int MenuItem_iconTintMode = 0x1cc3;

        public static final int MenuItem_numericModifiers = 0x1cc4;

        public static final int MenuItem_showAsAction = 0x1cc5;

        public static final int MenuItem_tooltipText = 0x1cc6;

        /**
         * The eight MenuView values run windowAnimationStyle 0x1cc7, itemTextAppearance 0x1cc8,
         * horizontalDivider 0x1cc9, verticalDivider 0x1cca, headerBackground 0x1ccb,
         * itemBackground 0x1ccc, itemIconDisabledAlpha 0x1ccd and preserveIconSpacing 0x1cce
         * (7374).
         */
        public static final int MenuView_android_headerBackground = 0x1ccb;

        public static final int MenuView_android_horizontalDivider = 0x1cc9;

        public static final int MenuView_android_itemBackground = 0x1ccc;

        public static final int MenuView_android_itemIconDisabledAlpha = 0x1ccd;

        public static final int MenuView_android_itemTextAppearance = 0x1cc8;

        public static final int MenuView_android_verticalDivider = 0x1cca;

        public static final int MenuView_android_windowAnimationStyle = 0x1cc7;

        public static final int MenuView_preserveIconSpacing = 0x1cce;

        /**
         * Values return to decimal here and jump from 7374 (0x1cce) to 7762, a step of 388. The
         * nine RRadioButton entries then run 7762–7770.
         */
        public static final int RRadioButton_shadow_dx = 7762;

        public static final int RRadioButton_shadow_dy = 7763;

        public static final int RRadioButton_shadow_radius = 7764;

        public static final int RRadioButton_text_color_checked = 7765;

        public static final int RRadioButton_text_color_normal = 7766;

        public static final int RRadioButton_text_color_pressed = 7767;

        public static final int RRadioButton_text_color_selected = 7768;

        public static final int RRadioButton_text_color_unable = 7769;

        public static final int RRadioButton_text_typeface = 7770;

        /**
         * The 34 RRelativeLayout entries take 7771–7804 in name order, from background_normal to
         * shadow_radius.
         */
        public static final int RRelativeLayout_background_normal = 7771;

        public static final int RRelativeLayout_background_pressed = 7772;

        public static final int RRelativeLayout_background_selected = 7773;

        public static final int RRelativeLayout_background_unable = 7774;

        public static final int RRelativeLayout_border_color_normal = 7775;

        public static final int RRelativeLayout_border_color_pressed = 7776;

        public static final int RRelativeLayout_border_color_selected = 7777;

        public static final int RRelativeLayout_border_color_unable = 7778;

        public static final int RRelativeLayout_border_dash_gap = 7779;

        public static final int RRelativeLayout_border_dash_width = 7780;

        public static final int RRelativeLayout_border_width_normal = 7781;

        public static final int RRelativeLayout_border_width_pressed = 7782;

        public static final int RRelativeLayout_border_width_selected = 7783;

        public static final int RRelativeLayout_border_width_unable = 7784;

        public static final int RRelativeLayout_clip_layout = 7785;

        public static final int RRelativeLayout_corner_radius = 7786;

        public static final int RRelativeLayout_corner_radius_bottom_left = 7787;

        public static final int RRelativeLayout_corner_radius_bottom_right = 7788;

        public static final int RRelativeLayout_corner_radius_top_left = 7789;

        public static final int RRelativeLayout_corner_radius_top_right = 7790;

        public static final int RRelativeLayout_enabled = 7791;

        public static final int RRelativeLayout_gradient_centerX = 7792;

        public static final int RRelativeLayout_gradient_centerY = 7793;

        public static final int RRelativeLayout_gradient_orientation = 7794;

        public static final int RRelativeLayout_gradient_radius = 7795;

        public static final int RRelativeLayout_gradient_type = 7796;

        public static final int RRelativeLayout_ripple = 7797;

        public static final int RRelativeLayout_ripple_color = 7798;

        public static final int RRelativeLayout_ripple_mask = 7799;

        public static final int RRelativeLayout_ripple_mask_style = 7800;

        public static final int RRelativeLayout_shadow_color = 7801;

        public static final int RRelativeLayout_shadow_dx = 7802;

        public static final int RRelativeLayout_shadow_dy = 7803;

        public static final int RRelativeLayout_shadow_radius = 7804;

        /**
         * The 79 RTextView entries span 7805–7883. Beside the suffixes shared with
         * RRelativeLayout, they add checked variants and icon_ and text_ entries.
         */
        public static final int RTextView_background_checked = 7805;

        public static final int RTextView_background_normal = 7806;

        public static final int RTextView_background_pressed = 7807;

        public static final int RTextView_background_selected = 7808;

        public static final int RTextView_background_unable = 7809;

        public static final int RTextView_border_color_checked = 7810;

        public static final int RTextView_border_color_normal = 7811;

        public static final int RTextView_border_color_pressed = 7812;

        public static final int RTextView_border_color_selected = 7813;

        public static final int RTextView_border_color_unable = 7814;

        public static final int RTextView_border_dash_gap = 7815;

        public static final int RTextView_border_dash_width = 7816;

        public static final int RTextView_border_width_checked = 7817;

        public static final int RTextView_border_width_normal = 7818;

        public static final int RTextView_border_width_pressed = 7819;

        public static final int RTextView_border_width_selected = 7820;

        public static final int RTextView_border_width_unable = 7821;

        public static final int RTextView_corner_radius = 7822;

        public static final int RTextView_corner_radius_bottom_left = 7823;

        public static final int RTextView_corner_radius_bottom_right = 7824;

        public static final int RTextView_corner_radius_top_left = 7825;

        public static final int RTextView_corner_radius_top_right = 7826;

        public static final int RTextView_enabled = 7827;

        public static final int RTextView_gradient_centerX = 7828;

        public static final int RTextView_gradient_centerY = 7829;

        public static final int RTextView_gradient_orientation = 7830;

        public static final int RTextView_gradient_radius = 7831;

        public static final int RTextView_gradient_type = 7832;

        public static final int RTextView_icon_checked_bottom = 7833;

        public static final int RTextView_icon_checked_left = 7834;

        public static final int RTextView_icon_checked_right = 7835;

        public static final int RTextView_icon_checked_top = 7836;

        public static final int RTextView_icon_direction = 7837;

        public static final int RTextView_icon_height = 7838;

        public static final int RTextView_icon_height_bottom = 7839;

        public static final int RTextView_icon_height_left = 7840;

        public static final int RTextView_icon_height_right = 7841;

        public static final int RTextView_icon_height_top = 7842;

        public static final int RTextView_icon_normal_bottom = 7843;

        public static final int RTextView_icon_normal_left = 7844;

        public static final int RTextView_icon_normal_right = 7845;

        public static final int RTextView_icon_normal_top = 7846;

        public static final int RTextView_icon_pressed_bottom = 7847;

        public static final int RTextView_icon_pressed_left = 7848;

        public static final int RTextView_icon_pressed_right = 7849;

        public static final int RTextView_icon_pressed_top = 7850;

        public static final int RTextView_icon_selected_bottom = 7851;

        public static final int RTextView_icon_selected_left = 7852;

        public static final int RTextView_icon_selected_right = 7853;

        public static final int RTextView_icon_selected_top = 7854;

        public static final int RTextView_icon_src_checked = 7855;

        public static final int RTextView_icon_src_normal = 7856;

        public static final int RTextView_icon_src_pressed = 7857;

        public static final int RTextView_icon_src_selected = 7858;

        public static final int RTextView_icon_src_unable = 7859;

        public static final int RTextView_icon_unable_bottom = 7860;

        public static final int RTextView_icon_unable_left = 7861;

        public static final int RTextView_icon_unable_right = 7862;

        public static final int RTextView_icon_unable_top = 7863;

        public static final int RTextView_icon_width = 7864;

        public static final int RTextView_icon_width_bottom = 7865;

        public static final int RTextView_icon_width_left = 7866;

        public static final int RTextView_icon_width_right = 7867;

        public static final int RTextView_icon_width_top = 7868;

        public static final int RTextView_icon_with_text = 7869;

        public static final int RTextView_ripple = 7870;

        public static final int RTextView_ripple_color = 7871;

        public static final int RTextView_ripple_mask = 7872;

        public static final int RTextView_ripple_mask_style = 7873;

        public static final int RTextView_shadow_color = 7874;

        public static final int RTextView_shadow_dx = 7875;

        public static final int RTextView_shadow_dy = 7876;

        public static final int RTextView_shadow_radius = 7877;

        public static final int RTextView_text_color_checked = 7878;

        public static final int RTextView_text_color_normal = 7879;

        public static final int RTextView_text_color_pressed = 7880;

        public static final int RTextView_text_color_selected = 7881;

        public static final int RTextView_text_color_unable = 7882;

        public static final int RTextView_text_typeface = 7883;

        /**
         * RView uses the same suffixes as RRelativeLayout except clip_layout, which gives it 33
         * entries (7884–7916) against 34. Matching names still hold different numbers:
         * RView_corner_radius is 7898, while RRelativeLayout_corner_radius is 7786.
         */
        public static final int RView_background_normal = 7884;

        public static final int RView_background_pressed = 7885;

        public static final int RView_background_selected = 7886;

        public static final int RView_background_unable = 7887;

        public static final int RView_border_color_normal = 7888;

        public static final int RView_border_color_pressed = 7889;

        public static final int RView_border_color_selected = 7890;

        public static final int RView_border_color_unable = 7891;

        public static final int RView_border_dash_gap = 7892;

        public static final int RView_border_dash_width = 7893;

        public static final int RView_border_width_normal = 7894;

        public static final int RView_border_width_pressed = 7895;

        public static final int RView_border_width_selected = 7896;

        public static final int RView_border_width_unable = 7897;

        public static final int RView_corner_radius = 7898;

        public static final int RView_corner_radius_bottom_left = 7899;

        public static final int RView_corner_radius_bottom_right = 7900;

        public static final int RView_corner_radius_top_left = 7901;

        public static final int RView_corner_radius_top_right = 7902;

        public static final int RView_enabled = 7903;

        public static final int RView_gradient_centerX = 7904;

        public static final int RView_gradient_centerY = 7905;

        public static final int RView_gradient_orientation = 7906;

        public static final int RView_gradient_radius = 7907;

        public static final int RView_gradient_type = 7908;

        public static final int RView_ripple = 7909;

        public static final int RView_ripple_color = 7910;

        public static final int RView_ripple_mask = 7911;

        public static final int RView_ripple_mask_style = 7912;

        public static final int RView_shadow_color = 7913;

        public static final int RView_shadow_dx = 7914;

        public static final int RView_shadow_dy = 7915;

        public static final int RView_shadow_radius = 7916;

        /**
         * Two entries, 7917 and 7918, named as they stand.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 7917;

        public static final int RecycleListView_paddingTopNoTitle = 7918;

        /**
         * The 11 RecyclerView entries span 7919–7929. android_orientation (7919) is one below
         * android_descendantFocusability (7920), even though it is declared after it.
         */
        public static final int RecyclerView_android_descendantFocusability = 7920;

        public static final int RecyclerView_android_orientation = 7919;

        public static final int RecyclerView_fastScrollEnabled = 7921;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7922;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7923;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7924;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7925;

        public static final int RecyclerView_layoutManager = 7926;

        public static final int RecyclerView_reverseLayout = 7927;

        public static final int RecyclerView_spanCount = 7928;

        public static final int RecyclerView_stackFromEnd = 7929;

        /**
         * Eight entries, 7930–7937. These are styleable constants and are separate from
         * id.RoundProgressBar_details (0x7cc) and id.RoundProgressBar_vocabulary (0x7cd).
         */
        public static final int RoundProgressBar_max = 7930;

        public static final int RoundProgressBar_roundColor = 7931;

        public static final int RoundProgressBar_roundProgressColor = 7932;

        public static final int RoundProgressBar_roundWidth = 7933;

        public static final int RoundProgressBar_style = 7934;

        public static final int RoundProgressBar_textColor = 7935;

        public static final int RoundProgressBar_textIsDisplayable = 7936;

        public static final int RoundProgressBar_textSize = 7937;

        /**
         * A single entry, 7938. ScrollingViewBehavior_Layout follows with 7939.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 7938;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7939;

        /**
         * The four android_ entries run focusable 7940, maxWidth 7941, inputType 7942 and
         * imeOptions 7943. The 13 other SearchView entries follow at 7944–7956.
         */
        public static final int SearchView_android_focusable = 7940;

        public static final int SearchView_android_imeOptions = 7943;

        public static final int SearchView_android_inputType = 7942;

        public static final int SearchView_android_maxWidth = 7941;

        public static final int SearchView_closeIcon = 7944;

        public static final int SearchView_commitIcon = 7945;

        public static final int SearchView_defaultQueryHint = 7946;

        public static final int SearchView_goIcon = 7947;

        public static final int SearchView_iconifiedByDefault = 7948;

        public static final int SearchView_layout = 7949;

        public static final int SearchView_queryBackground = 7950;

        public static final int SearchView_queryHint = 7951;

        public static final int SearchView_searchHintIcon = 7952;

        public static final int SearchView_searchIcon = 7953;

        public static final int SearchView_submitBackground = 7954;

        public static final int SearchView_suggestionRowLayout = 7955;

        public static final int SearchView_voiceIcon = 7956;

        /**
         * The three SnackbarLayout entries (7959–7961) are declared before the two Snackbar
         * entries (7957–7958) but numbered after them.
         */
        public static final int SnackbarLayout_android_maxWidth = 7959;

        public static final int SnackbarLayout_elevation = 7960;

        public static final int SnackbarLayout_maxActionInlineWidth = 7961;

        public static final int Snackbar_snackbarButtonStyle = 7957;

        public static final int Snackbar_snackbarStyle = 7958;

        /**
         * The five values run entries 7962, popupBackground 7963, prompt 7964, dropDownWidth 7965
         * and popupTheme 7966.
         */
        public static final int Spinner_android_dropDownWidth = 7965;

        public static final int Spinner_android_entries = 7962;

        public static final int Spinner_android_popupBackground = 7963;

        public static final int Spinner_android_prompt = 7964;

        public static final int Spinner_popupTheme = 7966;

        /**
         * The item entry, 7973, is declared first but holds the highest value of the
         * StateListDrawable families.
         */
        public static final int StateListDrawableItem_android_drawable = 7973;

        /**
         * The six values run dither 7967, visible 7968, variablePadding 7969, constantSize 7970,
         * enterFadeDuration 7971 and exitFadeDuration 7972. This is the same relative order as
         * AnimatedStateListDrawableCompat's 6765–6770.
         */
        public static final int StateListDrawable_android_constantSize = 7970;

        public static final int StateListDrawable_android_dither = 7967;

        public static final int StateListDrawable_android_enterFadeDuration = 7971;

        public static final int StateListDrawable_android_exitFadeDuration = 7972;

        public static final int StateListDrawable_android_variablePadding = 7969;

        public static final int StateListDrawable_android_visible = 7968;

        /**
         * SwitchButton holds two name families: 22 ksw entries at 7974–7995 and 18 sb_ entries at
         * 7996–8013.
         */
        public static final int SwitchButton_kswAnimationDuration = 7974;

        public static final int SwitchButton_kswBackColor = 7975;

        public static final int SwitchButton_kswBackDrawable = 7976;

        public static final int SwitchButton_kswBackRadius = 7977;

        public static final int SwitchButton_kswFadeBack = 7978;

        public static final int SwitchButton_kswTextAdjust = 7979;

        public static final int SwitchButton_kswTextExtra = 7980;

        public static final int SwitchButton_kswTextOff = 7981;

        public static final int SwitchButton_kswTextOn = 7982;

        public static final int SwitchButton_kswTextThumbInset = 7983;

        public static final int SwitchButton_kswThumbColor = 7984;

        public static final int SwitchButton_kswThumbDrawable = 7985;

        public static final int SwitchButton_kswThumbHeight = 7986;

        public static final int SwitchButton_kswThumbMargin = 7987;

        public static final int SwitchButton_kswThumbMarginBottom = 7988;

        public static final int SwitchButton_kswThumbMarginLeft = 7989;

        public static final int SwitchButton_kswThumbMarginRight = 7990;

        public static final int SwitchButton_kswThumbMarginTop = 7991;

        public static final int SwitchButton_kswThumbRadius = 7992;

        public static final int SwitchButton_kswThumbRangeRatio = 7993;

        public static final int SwitchButton_kswThumbWidth = 7994;

        public static final int SwitchButton_kswTintColor = 7995;

        /**
         * The sb_ run starts here at 7996, directly after kswTintColor at 7995.
         */
        public static final int SwitchButton_sb_background = 7996;

        public static final int SwitchButton_sb_border_width = 7997;

        public static final int SwitchButton_sb_button_color = 7998;

        public static final int SwitchButton_sb_checked = 7999;

        public static final int SwitchButton_sb_checked_color = 8000;

        public static final int SwitchButton_sb_checkline_color = 8001;

        public static final int SwitchButton_sb_checkline_width = 8002;

        public static final int SwitchButton_sb_effect_duration = 8003;

        public static final int SwitchButton_sb_enable_effect = 8004;

        public static final int SwitchButton_sb_shadow_color = 8005;

        public static final int SwitchButton_sb_shadow_effect = 8006;

        public static final int SwitchButton_sb_shadow_offset = 8007;

        public static final int SwitchButton_sb_shadow_radius = 8008;

        public static final int SwitchButton_sb_show_indicator = 8009;

        public static final int SwitchButton_sb_uncheck_color = 8010;

        public static final int SwitchButton_sb_uncheckcircle_color = 8011;

        public static final int SwitchButton_sb_uncheckcircle_radius = 8012;

        public static final int SwitchButton_sb_uncheckcircle_width = 8013;

        /**
         * The 14 SwitchCompat entries span 8014–8027. android_textOn (8014) is one below
         * android_textOff (8015), and android_thumb is 8016.
         */
        public static final int SwitchCompat_android_textOff = 8015;

        public static final int SwitchCompat_android_textOn = 8014;

        public static final int SwitchCompat_android_thumb = 8016;

        public static final int SwitchCompat_showText = 8017;

        public static final int SwitchCompat_splitTrack = 8018;

        public static final int SwitchCompat_switchMinWidth = 8019;

        public static final int SwitchCompat_switchPadding = 8020;

        public static final int SwitchCompat_switchTextAppearance = 8021;

        public static final int SwitchCompat_thumbTextPadding = 8022;

        public static final int SwitchCompat_thumbTint = 8023;

        public static final int SwitchCompat_thumbTintMode = 8024;

        public static final int SwitchCompat_track = 8025;

        public static final int SwitchCompat_trackTint = 8026;

        public static final int SwitchCompat_trackTintMode = 8027;

        /**
         * Three entries, 8028–8030: android_icon, android_layout, android_text.
         */
        public static final int TabItem_android_icon = 8028;

        public static final int TabItem_android_layout = 8029;

        public static final int TabItem_android_text = 8030;

        /**
         * The 25 TabLayout entries run 8031–8055 in name order, from tabBackground to
         * tabUnboundedRipple.
         */
        public static final int TabLayout_tabBackground = 8031;

        public static final int TabLayout_tabContentStart = 8032;

        public static final int TabLayout_tabGravity = 8033;

        public static final int TabLayout_tabIconTint = 8034;

        public static final int TabLayout_tabIconTintMode = 8035;

        public static final int TabLayout_tabIndicator = 8036;

        public static final int TabLayout_tabIndicatorAnimationDuration = 8037;

        public static final int TabLayout_tabIndicatorColor = 8038;

        public static final int TabLayout_tabIndicatorFullWidth = 8039;

        public static final int TabLayout_tabIndicatorGravity = 8040;

        public static final int TabLayout_tabIndicatorHeight = 8041;

        public static final int TabLayout_tabInlineLabel = 8042;

        public static final int TabLayout_tabMaxWidth = 8043;

        public static final int TabLayout_tabMinWidth = 8044;

        public static final int TabLayout_tabMode = 8045;

        public static final int TabLayout_tabPadding = 8046;

        public static final int TabLayout_tabPaddingBottom = 8047;

        public static final int TabLayout_tabPaddingEnd = 8048;

        public static final int TabLayout_tabPaddingStart = 8049;

        public static final int TabLayout_tabPaddingTop = 8050;

        public static final int TabLayout_tabRippleColor = 8051;

        public static final int TabLayout_tabSelectedTextColor = 8052;

        public static final int TabLayout_tabTextAppearance = 8053;

        public static final int TabLayout_tabTextColor = 8054;

        public static final int TabLayout_tabUnboundedRipple = 8055;

        /**
         * The android_ values run textSize 8056, typeface 8057, textStyle 8058, textColor 8059,
         * textColorHint 8060, textColorLink 8061, shadowColor through shadowRadius 8062–8065,
         * fontFamily 8066 and textFontWeight 8067.
         */
        public static final int TextAppearance_android_fontFamily = 8066;

        public static final int TextAppearance_android_shadowColor = 8062;

        public static final int TextAppearance_android_shadowDx = 8063;

        public static final int TextAppearance_android_shadowDy = 8064;

        public static final int TextAppearance_android_shadowRadius = 8065;

        public static final int TextAppearance_android_textColor = 8059;

        public static final int TextAppearance_android_textColorHint = 8060;

        public static final int TextAppearance_android_textColorLink = 8061;

        public static final int TextAppearance_android_textFontWeight = 8067;

        public static final int TextAppearance_android_textSize = 8056;

        public static final int TextAppearance_android_textStyle = 8058;

        public static final int TextAppearance_android_typeface = 8057;

        /**
         * TextAppearance_fontFamily is 8068, two above TextAppearance_android_fontFamily at 8066.
         * The two are separate constants.
         */
        public static final int TextAppearance_fontFamily = 8068;

        public static final int TextAppearance_fontVariationSettings = 8069;

        public static final int TextAppearance_textAllCaps = 8070;

        public static final int TextAppearance_textLocale = 8071;

        /**
         * The 28 TextInputLayout entries span 8072–8099. android_textColorHint (8072) is one below
         * android_hint (8073).
         */
        public static final int TextInputLayout_android_hint = 8073;

        public static final int TextInputLayout_android_textColorHint = 8072;

        public static final int TextInputLayout_boxBackgroundColor = 8074;

        public static final int TextInputLayout_boxBackgroundMode = 8075;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 8076;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8077;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8078;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8079;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 8080;

        public static final int TextInputLayout_boxStrokeColor = 8081;

        public static final int TextInputLayout_boxStrokeWidth = 8082;

        public static final int TextInputLayout_counterEnabled = 8083;

        public static final int TextInputLayout_counterMaxLength = 8084;

        public static final int TextInputLayout_counterOverflowTextAppearance = 8085;

        public static final int TextInputLayout_counterTextAppearance = 8086;

        public static final int TextInputLayout_errorEnabled = 8087;

        public static final int TextInputLayout_errorTextAppearance = 8088;

        public static final int TextInputLayout_helperText = 8089;

        public static final int TextInputLayout_helperTextEnabled = 8090;

        public static final int TextInputLayout_helperTextTextAppearance = 8091;

        public static final int TextInputLayout_hintAnimationEnabled = 8092;

        public static final int TextInputLayout_hintEnabled = 8093;

        public static final int TextInputLayout_hintTextAppearance = 8094;

        public static final int TextInputLayout_passwordToggleContentDescription = 8095;

        public static final int TextInputLayout_passwordToggleDrawable = 8096;

        public static final int TextInputLayout_passwordToggleEnabled = 8097;

        public static final int TextInputLayout_passwordToggleTint = 8098;

        public static final int TextInputLayout_passwordToggleTintMode = 8099;

        /**
         * Three entries, 8100–8102. ThemeEnforcement_android_textAppearance (8100) is separate
         * from the textAppearance entries of other owners.
         */
        public static final int ThemeEnforcement_android_textAppearance = 8100;

        public static final int ThemeEnforcement_enforceMaterialTheme = 8101;

        public static final int ThemeEnforcement_enforceTextAppearance = 8102;

        /**
         * The 30 Toolbar entries span 8103–8132. Toolbar's contentInset entries (8108–8113) are
         * separate from ActionBar's (6721–6726).
         */
        public static final int Toolbar_android_gravity = 8103;

        public static final int Toolbar_android_minHeight = 8104;

        public static final int Toolbar_buttonGravity = 8105;

        public static final int Toolbar_collapseContentDescription = 8106;

        public static final int Toolbar_collapseIcon = 8107;

        public static final int Toolbar_contentInsetEnd = 8108;

        public static final int Toolbar_contentInsetEndWithActions = 8109;

        public static final int Toolbar_contentInsetLeft = 8110;

        public static final int Toolbar_contentInsetRight = 8111;

        public static final int Toolbar_contentInsetStart = 8112;

        public static final int Toolbar_contentInsetStartWithNavigation = 8113;

        public static final int Toolbar_logo = 8114;

        public static final int Toolbar_logoDescription = 8115;

        public static final int Toolbar_maxButtonHeight = 8116;

        public static final int Toolbar_menu = 8117;

        public static final int Toolbar_navigationContentDescription = 8118;

        public static final int Toolbar_navigationIcon = 8119;

        public static final int Toolbar_popupTheme = 8120;

        public static final int Toolbar_subtitle = 8121;

        public static final int Toolbar_subtitleTextAppearance = 8122;

        public static final int Toolbar_subtitleTextColor = 8123;

        public static final int Toolbar_title = 8124;

        public static final int Toolbar_titleMargin = 8125;

        public static final int Toolbar_titleMarginBottom = 8126;

        public static final int Toolbar_titleMarginEnd = 8127;

        public static final int Toolbar_titleMarginStart = 8128;

        public static final int Toolbar_titleMarginTop = 8129;

        public static final int Toolbar_titleMargins = 8130;

        public static final int Toolbar_titleTextAppearance = 8131;

        public static final int Toolbar_titleTextColor = 8132;

        /**
         * Three entries, 8138–8140, numbered after View_ even though they are declared before it.
         */
        public static final int ViewBackgroundHelper_android_background = 8138;

        public static final int ViewBackgroundHelper_backgroundTint = 8139;

        public static final int ViewBackgroundHelper_backgroundTintMode = 8140;

        /**
         * The three values run android_id 8141, android_layout 8142 and android_inflatedId 8143,
         * the highest styleable value in this class.
         */
        public static final int ViewStubCompat_android_id = 8141;

        public static final int ViewStubCompat_android_inflatedId = 8143;

        public static final int ViewStubCompat_android_layout = 8142;

        /**
         * Declared last, yet View_ holds 8133–8137, below ViewBackgroundHelper. View_android_theme
         * (8133) and View_theme (8137) are different constants.
         */
        public static final int View_android_focusable = 8134;

        public static final int View_android_theme = 8133;

        public static final int View_paddingEnd = 8135;

        public static final int View_paddingStart = 8136;

        public static final int View_theme = 8137;
    }


    /**
     * Two entries, 6183 and 6184, one and two above the last string value, 0x1826 (6182).
     */
    public static final class style {
        public static final int ActionButton = 6183;
        public static final int ActionSheetDialogAnimation = 6184;
    }


	/**
	 * The 306 string entries run from 0x16f5 (5877) to 0x1826 (6182), rising by one per line, with
	 * tab indentation.
	 */
	public static final class string {
		public static final int Confirm_password_cannot_be_empty=0x16f5;
		/**
		 * The name also appears in id, where Extract_data is 0x7c5. Nested classes are separate
		 * namespaces, so R2.string.Extract_data (0x16f6) and R2.id.Extract_data are distinct
		 * constants.
		 */
		public static final int Extract_data=0x16f6;
		public static final int NetworkConnected_Error=0x16f7;
		public static final int Password_cannot_be_empty=0x16f8;
		public static final int Password_cannot_conform=0x16f9;
		public static final int Phone_number_cannot_be_empty=0x16fa;
		public static final int Phone_number_input_wrong=0x16fb;
		public static final int Subject_scene_vocabulary=0x16fc;
		public static final int TPO_speakingRecording_modelessay=0x16fd;
		public static final int Two_input_password=0x16fe;
		public static final int User_account_locked=0x16ff;
		public static final int User_code_cannot_be_empty=0x1700;
		public static final int User_code_wrong=0x1701;
		public static final int User_name_cannot_be_empty=0x1702;
		public static final int User_not_exsit=0x1703;
		public static final int Vocabulary_radio=0x1704;
		/**
		 * Names beginning with a capital, which end with Vocabulary_radio at 0x1704, precede the
		 * lowercase ones. abc_action_bar_home_description therefore takes the next value, 0x1705.
		 */
		public static final int abc_action_bar_home_description=0x1705;
		public static final int abc_action_bar_up_description=0x1706;
		public static final int abc_action_menu_overflow_description=0x1707;
		public static final int abc_action_mode_done=0x1708;
		public static final int abc_activity_chooser_view_see_all=0x1709;
		public static final int abc_activitychooserview_choose_application=0x170a;
		public static final int abc_capital_off=0x170b;
		public static final int abc_capital_on=0x170c;
		public static final int abc_menu_alt_shortcut_label=0x170d;
		public static final int abc_menu_ctrl_shortcut_label=0x170e;
		public static final int abc_menu_delete_shortcut_label=0x170f;
		public static final int abc_menu_enter_shortcut_label=0x1710;
		public static final int abc_menu_function_shortcut_label=0x1711;
		public static final int abc_menu_meta_shortcut_label=0x1712;
		public static final int abc_menu_shift_shortcut_label=0x1713;
		public static final int abc_menu_space_shortcut_label=0x1714;
		public static final int abc_menu_sym_shortcut_label=0x1715;
		public static final int abc_prepend_shortcut_label=0x1716;
		public static final int abc_search_hint=0x1717;
		public static final int abc_searchview_description_clear=0x1718;
		public static final int abc_searchview_description_query=0x1719;
		public static final int abc_searchview_description_search=0x171a;
		public static final int abc_searchview_description_submit=0x171b;
		public static final int abc_searchview_description_voice=0x171c;
		public static final int abc_shareactionprovider_share_with=0x171d;
		public static final int abc_shareactionprovider_share_with_application=0x171e;
		public static final int abc_toolbar_collapse_description=0x171f;
		public static final int about_us=0x1720;
		public static final int abstract_hearing=0x1721;
		public static final int abstract_hearing_introduce=0x1722;
		public static final int account_nonormal=0x1723;
		public static final int account_password=0x1724;
		public static final int account_password_illegal=0x1725;
		public static final int add_newWord=0x1726;
		public static final int add_new_words_askGroup=0x1727;
		public static final int add_to=0x1728;
		public static final int agentweb_camera=0x1729;
		public static final int agentweb_cancel=0x172a;
		public static final int agentweb_click_open=0x172b;
		public static final int agentweb_coming_soon_download=0x172c;
		public static final int agentweb_current_downloaded_length=0x172d;
		public static final int agentweb_current_downloading_progress=0x172e;
		public static final int agentweb_default_page_error=0x172f;
		public static final int agentweb_download=0x1730;
		public static final int agentweb_download_fail=0x1731;
		public static final int agentweb_download_task_has_been_exist=0x1732;
		public static final int agentweb_file_chooser=0x1733;
		public static final int agentweb_file_download=0x1734;
		public static final int agentweb_honeycomblow=0x1735;
		public static final int agentweb_leave=0x1736;
		public static final int agentweb_leave_app_and_go_other_page=0x1737;
		public static final int agentweb_loading=0x1738;
		public static final int agentweb_max_file_length_limit=0x1739;
		public static final int agentweb_tips=0x173a;
		public static final int agentweb_trickter=0x173b;
		public static final int agreement=0x173c;
		public static final int all_words=0x173d;
		public static final int analysis=0x173e;
		public static final int analysised_not_can_click=0x173f;
		public static final int app_name=0x1740;
		public static final int appbar_scrolling_view_behavior=0x1741;
		public static final int audio_collection=0x1742;
		public static final int automatic_pronunciation=0x1743;
		public static final int base_vocabulary=0x1744;
		public static final int biaozhi=0x1745;
		public static final int bottom_sheet_behavior=0x1746;
		public static final int brvah_app_name=0x1747;
		public static final int brvah_load_end=0x1748;
		public static final int brvah_load_failed=0x1749;
		public static final int brvah_loading=0x174a;
		public static final int cancel=0x174b;
		public static final int character_counter_content_description=0x174c;
		public static final int character_counter_pattern=0x174d;
		public static final int choice_question_mode=0x174e;
		public static final int clear_cache=0x174f;
		public static final int click_fulltext=0x1750;
		public static final int close=0x1751;
		public static final int collect=0x1752;
		public static final int compile=0x1753;
		public static final int create=0x1754;
		public static final int create_classification=0x1755;
		public static final int current_version=0x1756;
		public static final int cycle=0x1757;
		public static final int delete=0x1758;
		public static final int delete_newWord=0x1759;
		public static final int detailed_interpretation=0x175a;
		public static final int dialogutil_btn_cancel=0x175b;
		public static final int dialogutil_btn_neutral=0x175c;
		public static final int dialogutil_btn_sure=0x175d;
		public static final int dialogutil_downloading=0x175e;
		public static final int dialogutil_loading=0x175f;
		public static final int dialogutil_uploading=0x1760;
		public static final int doubleclick_zoom=0x1761;
		public static final int download_all=0x1762;
		public static final int download_cancel=0x1763;
		public static final int email=0x1764;
		public static final int empty=0x1765;
		public static final int essencelistens_panlistens=0x1766;
		public static final int exam_date=0x1767;
		public static final int exam_grade=0x1768;
		public static final int example_text=0x1769;
		public static final int exercise_results=0x176a;
		public static final int fab_transformation_scrim_behavior=0x176b;
		public static final int fab_transformation_sheet_behavior=0x176c;
		public static final int feed_back=0x176d;
		public static final int feedback_contact_hint=0x176e;
		public static final int feedback_content_hint=0x176f;
		public static final int fillin_nickname=0x1770;
		public static final int finish=0x1771;
		/**
		 * The 84 fn_ entries span 0x1772–0x17c5 in name order. Their names are kept exactly as
		 * written, because any reference must match them character for character.
		 */
		public static final int fn_afogybc53=0x1772;
		public static final int fn_akmayy24=0x1773;
		public static final int fn_bgwylzb51=0x1774;
		public static final int fn_bvvfkj9=0x1775;
		public static final int fn_ceskpxc75=0x1776;
		public static final int fn_cvxmaw22=0x1777;
		public static final int fn_daclwu20=0x1778;
		public static final int fn_dcpoutc71=0x1779;
		public static final int fn_dgzadp15=0x177a;
		public static final int fn_dmatvkb36=0x177b;
		public static final int fn_dyamgfb31=0x177c;
		public static final int fn_dzuimd3=0x177d;
		public static final int fn_eaqqydd81=0x177e;
		public static final int fn_epwaynb39=0x177f;
		public static final int fn_etcvbbd79=0x1780;
		public static final int fn_fnqgmwc74=0x1781;
		public static final int fn_gcqjqfd83=0x1782;
		public static final int fn_gjqufjc61=0x1783;
		public static final int fn_guwwumb38=0x1784;
		public static final int fn_gwbwwuc72=0x1785;
		public static final int fn_gzgmbt19=0x1786;
		public static final int fn_hruznac52=0x1787;
		public static final int fn_iddxfa0=0x1788;
		public static final int fn_iecykec56=0x1789;
		public static final int fn_iglszq16=0x178a;
		public static final int fn_ikrzlgb32=0x178b;
		public static final int fn_kfhxmsc70=0x178c;
		public static final int fn_kgnffnc65=0x178d;
		public static final int fn_kqskbbb27=0x178e;
		public static final int fn_kvccyr17=0x178f;
		public static final int fn_kxuwmf5=0x1790;
		public static final int fn_lxlghh7=0x1791;
		public static final int fn_mabrkdc55=0x1792;
		public static final int fn_mbllemc64=0x1793;
		public static final int fn_mzmcizc77=0x1794;
		public static final int fn_ngfnvsb44=0x1795;
		public static final int fn_ngnezk10=0x1796;
		public static final int fn_nkbqgkc62=0x1797;
		public static final int fn_nmmwkm12=0x1798;
		public static final int fn_nrqacb1=0x1799;
		public static final int fn_oboyovb47=0x179a;
		public static final int fn_ogcjwrc69=0x179b;
		public static final int fn_oroqefc57=0x179c;
		public static final int fn_otnldl11=0x179d;
		public static final int fn_peoxddb29=0x179e;
		public static final int fn_phvuqlc63=0x179f;
		public static final int fn_pxkkwhb33=0x17a0;
		public static final int fn_pypihjb35=0x17a1;
		public static final int fn_qbgavcb28=0x17a2;
		public static final int fn_qhxzuab26=0x17a3;
		public static final int fn_qjeuteb30=0x17a4;
		public static final int fn_qrwvsqc68=0x17a5;
		public static final int fn_qunzdn13=0x17a6;
		public static final int fn_rctferb43=0x17a7;
		public static final int fn_rcwejic60=0x17a8;
		public static final int fn_reoelqb42=0x17a9;
		public static final int fn_rzxyae4=0x17aa;
		public static final int fn_sbfmmo14=0x17ab;
		public static final int fn_sezbws18=0x17ac;
		public static final int fn_siziqz25=0x17ad;
		public static final int fn_sjpvlad78=0x17ae;
		public static final int fn_sllortb45=0x17af;
		public static final int fn_sucygvc73=0x17b0;
		public static final int fn_sxvfhcd80=0x17b1;
		public static final int fn_teoxogc58=0x17b2;
		public static final int fn_tfdtmub46=0x17b3;
		public static final int fn_uagfccc54=0x17b4;
		public static final int fn_uduwtxb49=0x17b5;
		public static final int fn_ulruvlb37=0x17b6;
		public static final int fn_uwttxwb48=0x17b7;
		public static final int fn_villpib34=0x17b8;
		public static final int fn_wavcryb50=0x17b9;
		public static final int fn_wtyndyc76=0x17ba;
		public static final int fn_wvwbdoc66=0x17bb;
		public static final int fn_xgxrbed82=0x17bc;
		public static final int fn_ydisyob40=0x17bd;
		public static final int fn_yhcdig6=0x17be;
		public static final int fn_yhsvahc59=0x17bf;
		public static final int fn_yjbmsc2=0x17c0;
		public static final int fn_zcvewpc67=0x17c1;
		public static final int fn_zjhjkv21=0x17c2;
		public static final int fn_zpxpmi8=0x17c3;
		public static final int fn_zvgqkx23=0x17c4;
		public static final int fn_zzujupb41=0x17c5;
		/**
		 * Plain names resume at 0x17c6, one above the last fn_ entry.
		 */
		public static final int fourLevel_vocabulary_random=0x17c6;
		public static final int have_Eliminate_WrongTopic=0x17c7;
		public static final int hide_bottom_view_on_scroll_behavior=0x17c8;
		public static final int hide_interpretation=0x17c9;
		public static final int input_new_classify_name=0x17ca;
		public static final int listening=0x17cb;
		public static final int listening_current_score=0x17cc;
		public static final int listening_part=0x17cd;
		public static final int load_fail=0x17ce;
		public static final int load_succeed=0x17cf;
		public static final int modelessay=0x17d0;
		public static final int more=0x17d1;
		public static final int mtrl_chip_close_icon_content_description=0x17d2;
		public static final int my_message=0x17d3;
		public static final int my_nickname=0x17d4;
		public static final int new_word=0x17d5;
		public static final int new_word_ben=0x17d6;
		public static final int news=0x17d7;
		public static final int next_step=0x17d8;
		public static final int nickname=0x17d9;
		public static final int night_model=0x17da;
		public static final int no_text=0x17db;
		public static final int not_quick_click=0x17dc;
		public static final int old_toefl_partC=0x17dd;
		public static final int old_toefl_partC_introduce=0x17de;
		public static final int oneKeyDownload=0x17df;
		public static final int order_by_letter=0x17e0;
		public static final int order_by_time=0x17e1;
		public static final int other_error=0x17e2;
		public static final int overtime=0x17e3;
		public static final int password_toggle_content_description=0x17e4;
		public static final int path_password_eye=0x17e5;
		public static final int path_password_eye_mask_strike_through=0x17e6;
		public static final int path_password_eye_mask_visible=0x17e7;
		public static final int path_password_strike_through=0x17e8;
		public static final int perfect_account_information=0x17e9;
		public static final int personal_data=0x17ea;
		public static final int point_doubler_click_collect=0x17eb;
		public static final int praise_us=0x17ec;
		public static final int prompt_question=0x17ed;
		public static final int prompt_wrong_question=0x17ee;
		public static final int prompt_wrong_questionY=0x17ef;
		public static final int pull_to_refresh=0x17f0;
		public static final int pullup_to_load=0x17f1;
		public static final int question_collection=0x17f2;
		public static final int reading=0x17f3;
		public static final int reading_current_score=0x17f4;
		public static final int reading_part=0x17f5;
		public static final int recognition_mode=0x17f6;
		public static final int refresh_fail=0x17f7;
		public static final int refresh_succeed=0x17f8;
		public static final int refreshing=0x17f9;
		public static final int regist_fail=0x17fa;
		public static final int regist_succeed=0x17fb;
		public static final int release_to_load=0x17fc;
		public static final int release_to_refresh=0x17fd;
		public static final int report=0x17fe;
		public static final int retrieve_pass=0x17ff;
		public static final int save=0x1800;
		public static final int scene_vocabulary=0x1801;
		public static final int scientific_american_people=0x1802;
		public static final int scientific_american_people_introduce=0x1803;
		public static final int search_menu_title=0x1804;
		public static final int select_all=0x1805;
		public static final int select_classification=0x1806;
		public static final int select_no=0x1807;
		public static final int show_interpretation=0x1808;
		public static final int sms_send_fail=0x1809;
		public static final int source_text=0x180a;
		public static final int south_pactific=0x180b;
		public static final int south_pactific_introduce=0x180c;
		public static final int status_bar_notification_info_overflow=0x180d;
		public static final int submit=0x180e;
		public static final int sure=0x180f;
		public static final int sure_password_cannot_be_empty=0x1810;
		public static final int synchronization_success=0x1811;
		public static final int target_scores=0x1812;
		public static final int teachingmaterial_details=0x1813;
		public static final int text_size=0x1814;
		public static final int theme_vocabulary=0x1815;
		public static final int title_activity_new_word=0x1816;
		public static final int title_activity_paragraph_zoom=0x1817;
		public static final int title_activity_reading_tpo=0x1818;
		public static final int topic=0x1819;
		public static final int translation=0x181a;
		public static final int tuofu_core_vocabulary_21day=0x181b;
		public static final int unknown_error=0x181c;
		public static final int user_register_title=0x181d;
		public static final int voa=0x181e;
		public static final int voa_introduce=0x181f;
		public static final int wild_china=0x1820;
		public static final int wild_china_introduce=0x1821;
		public static final int word_detail=0x1822;
		public static final int word_review_mode=0x1823;
		public static final int words_number=0x1824;
		public static final int you_have_registered=0x1825;
		/**
		 * zoom, at 0x1826 (6182), is the last string value. style continues from 6183.
		 */
		public static final int zoom=0x1826;
    }


	/**
	 * Layout values start at 0x10e6 (4326), one above integer's last value, 0x10e5.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item=0x10e6;
		public static final int abc_action_bar_up_container=0x10e7;
		public static final int abc_action_menu_item_layout=0x10e8;
		public static final int abc_action_menu_layout=0x10e9;
		public static final int abc_action_mode_bar=0x10ea;
		public static final int abc_action_mode_close_item_material=0x10eb;
		public static final int abc_activity_chooser_view=0x10ec;
		public static final int abc_activity_chooser_view_list_item=0x10ed;
		public static final int abc_alert_dialog_button_bar_material=0x10ee;
		public static final int abc_alert_dialog_material=0x10ef;
		public static final int abc_alert_dialog_title_material=0x10f0;
		public static final int abc_cascading_menu_item_layout=0x10f1;
		public static final int abc_dialog_title_material=0x10f2;
		public static final int abc_expanded_menu_layout=0x10f3;
		public static final int abc_list_menu_item_checkbox=0x10f4;
		public static final int abc_list_menu_item_icon=0x10f5;
		public static final int abc_list_menu_item_layout=0x10f6;
		public static final int abc_list_menu_item_radio=0x10f7;
		public static final int abc_popup_menu_header_item_layout=0x10f8;
		public static final int abc_popup_menu_item_layout=0x10f9;
		public static final int abc_screen_content_include=0x10fa;
		public static final int abc_screen_simple=0x10fb;
		public static final int abc_screen_simple_overlay_action_mode=0x10fc;
		public static final int abc_screen_toolbar=0x10fd;
		public static final int abc_search_dropdown_item_icons_2line=0x10fe;
		public static final int abc_search_view=0x10ff;
		public static final int abc_select_dialog_material=0x1100;
		public static final int abc_tooltip=0x1101;
		/**
		 * The activity_ entries run 0x1102–0x112d, from activity_abou_and to
		 * activity_words_classify_details.
		 */
		public static final int activity_abou_and=0x1102;
		public static final int activity_aboutus=0x1103;
		public static final int activity_account_password=0x1104;
		public static final int activity_clearcache=0x1105;
		public static final int activity_data=0x1106;
		public static final int activity_document=0x1107;
		public static final int activity_eliminate_wrongtopic=0x1108;
		public static final int activity_essencelistenspanlistens=0x1109;
		public static final int activity_feedback=0x110a;
		public static final int activity_jijing_speaking=0x110b;
		public static final int activity_jijingcatalog=0x110c;
		public static final int activity_jijingdetails=0x110d;
		public static final int activity_main=0x110e;
		public static final int activity_message=0x110f;
		public static final int activity_messagedetails=0x1110;
		public static final int activity_morefunction=0x1111;
		public static final int activity_new_word=0x1112;
		public static final int activity_new_words=0x1113;
		public static final int activity_newpwd=0x1114;
		public static final int activity_nsdeta=0x1115;
		public static final int activity_paragraph_zoom=0x1116;
		public static final int activity_perfectaccount=0x1117;
		public static final int activity_personal_data=0x1118;
		public static final int activity_question_collect=0x1119;
		public static final int activity_question_topractice=0x111a;
		public static final int activity_reading_practice_results=0x111b;
		public static final int activity_reading_tpo=0x111c;
		public static final int activity_recording_modelessay=0x111d;
		public static final int activity_recording_modelessayplay=0x111e;
		public static final int activity_report=0x111f;
		public static final int activity_revice_mode=0x1120;
		public static final int activity_speaking_tpo=0x1121;
		public static final int activity_spokenrecording_modelessay=0x1122;
		public static final int activity_subject_word=0x1123;
		public static final int activity_subject_worddetails=0x1124;
		public static final int activity_subjectscene_vocabulary=0x1125;
		public static final int activity_teaching_materialdetails=0x1126;
		public static final int activity_textsize=0x1127;
		public static final int activity_tpo=0x1128;
		public static final int activity_tpolistening_details=0x1129;
		public static final int activity_vocabulary_radio=0x112a;
		public static final int activity_vocabularyradio_details=0x112b;
		public static final int activity_worddetail=0x112c;
		public static final int activity_words_classify_details=0x112d;
		public static final int add_words_popupwindow=0x112e;
		public static final int agentweb_error_page=0x112f;
		public static final int answer_sheet_item=0x1130;
		public static final int appstart=0x1131;
		public static final int bottomsheet_lv=0x1132;
		public static final int brvah_quick_view_load_more=0x1133;
		public static final int button_gre_type=0x1134;
		public static final int button_wrongtopicbook=0x1135;
		public static final int clear_cache_item=0x1136;
		public static final int collect_question_item=0x1137;
		public static final int common_flipping_loading_diloag=0x1138;
		public static final int common_toast=0x1139;
		public static final int create_classify_popupwindow=0x113a;
		public static final int custom_dialog=0x113b;
		public static final int custom_progressbar=0x113c;
		public static final int delete_words_classify=0x113d;
		public static final int design_bottom_navigation_item=0x113e;
		public static final int design_bottom_sheet_dialog=0x113f;
		public static final int design_layout_snackbar=0x1140;
		public static final int design_layout_snackbar_include=0x1141;
		public static final int design_layout_tab_icon=0x1142;
		public static final int design_layout_tab_text=0x1143;
		public static final int design_menu_item_action_area=0x1144;
		public static final int design_navigation_item=0x1145;
		public static final int design_navigation_item_header=0x1146;
		public static final int design_navigation_item_separator=0x1147;
		public static final int design_navigation_item_subheader=0x1148;
		public static final int design_navigation_menu=0x1149;
		public static final int design_navigation_menu_item=0x114a;
		public static final int design_text_input_password_icon=0x114b;
		public static final int dialog_ios_alert=0x114c;
		public static final int dialog_ios_alert_bottom=0x114d;
		public static final int dialog_ios_alert_vertical=0x114e;
		public static final int dialog_ios_center_item=0x114f;
		public static final int dialogutil_md_input=0x1150;
		public static final int document_catalog_item=0x1151;
		public static final int empty_layout=0x1152;
		public static final int empty_layout_night=0x1153;
		public static final int essencelistenspanlistens_more_pop=0x1154;
		public static final int first_dialog=0x1155;
		public static final int fl_back=0x1156;
		public static final int fl_back_50=0x1157;
		/**
		 * The shown aazmjjb35 entries run 0x1158–0x116d, one per line.
		 */
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_arpkpp15=0x1158;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_bjrflg6=0x1159;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_bpiybh7=0x115a;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_bwdabx23=0x115b;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_cgpcbl11=0x115c;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_dcsepo14=0x115d;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_dpsccgb32=0x115e;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_edrnma0=0x115f;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_eebltr17=0x1160;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_eqtufm12=0x1161;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_ezdbkb1=0x1162;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_fczlzs18=0x1163;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_fdympz25=0x1164;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_fpuwte4=0x1165;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_geqjfcb28=0x1166;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_gtjsgdb29=0x1167;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_hasaihb33=0x1168;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_hquyyab26=0x1169;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_hwvnkv21=0x116a;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_iykqpq16=0x116b;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_mcgdkfb31=0x116c;
		public static final int fn_com_velvirix_uapp_aazmjjb35_activity_mwbtvn13=0x116d;
    /**
     * The indentation changes here, but these fields are still members of layout, whose closing
     * brace comes after writing_frame_question. Values jump from 0x116d to 0x147d. The opbapib34
     * entries fill 35 values, 0x147d–0x149f.
     */
    public static final int fn_com_velvirix_uapp_opbapib34_activity_bisiox23=0x147d;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_daxzyd3=0x147e;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_dtktmeb30=0x147f;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_fgkvgn13=0x1480;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_gwujifb31=0x1481;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_icsivbb27=0x1482;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_iupmcc2=0x1483;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_jiruls18=0x1484;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_jyaatp15=0x1485;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_kvsype4=0x1486;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_lzetay24=0x1487;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_nbgpfh7=0x1488;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_nlfnicb28=0x1489;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_npynhdb29=0x148a;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_pfiwmab26=0x148b;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_qtcchhb33=0x148c;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_qvxdrw22=0x148d;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_rdoygj9=0x148e;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_rkvyzt19=0x148f;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_rplsam12=0x1490;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_rtluoo14=0x1491;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_rugfeq16=0x1492;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_sjdxua0=0x1493;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_sjilgz25=0x1494;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_tkgotl11=0x1495;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_towcpk10=0x1496;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_tzcbxb1=0x1497;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_uhaxii8=0x1498;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_ukchvf5=0x1499;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_uuaoeg6=0x149a;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_vpbyyu20=0x149b;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_xaczoib34=0x149c;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_yizdyv21=0x149d;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_yolyjr17=0x149e;

    public static final int fn_com_velvirix_uapp_opbapib34_activity_yxsfdgb32=0x149f;

    /**
     * The peoocq16 entries take the next 35 values, 0x14a0–0x14c2.
     */
    public static final int fn_com_velvirix_uapp_peoocq16_activity_cfnger17=0x14a0;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_cyyocf5=0x14a1;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_dqykjw22=0x14a2;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_fjcsdj9=0x14a3;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_foqmyb1=0x14a4;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_fpgsun13=0x14a5;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_gasnha0=0x14a6;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_gtinxq16=0x14a7;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_gumcwib34=0x14a8;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_hvmzkeb30=0x14a9;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_hzayfp15=0x14aa;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_ioucht19=0x14ab;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_kpmnyc2=0x14ac;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_lielbhb33=0x14ad;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_lnucicb28=0x14ae;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_lzsojab26=0x14af;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_mbslzu20=0x14b0;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_mvdfugb32=0x14b1;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_mytyjk10=0x14b2;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_nnintl11=0x14b3;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_nsdpgfb31=0x14b4;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_ohytqi8=0x14b5;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_opjxxbb27=0x14b6;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_qdlvhe4=0x14b7;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_qommiv21=0x14b8;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_rfqvbd3=0x14b9;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_rjgesx23=0x14ba;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_rwirby24=0x14bb;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_srxiym12=0x14bc;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_tahkkh7=0x14bd;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_vqeivz25=0x14be;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_wdbcudb29=0x14bf;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_xnenmg6=0x14c0;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_zowrao14=0x14c1;

    public static final int fn_com_velvirix_uapp_peoocq16_activity_zsrzqs18=0x14c2;

    /**
     * The rolbwg6 entries take 35 values, 0x14c3–0x14e5.
     */
    public static final int fn_com_velvirix_uapp_rolbwg6_activity_aehbjm12=0x14c3;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_akxobn13=0x14c4;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ccmfrd3=0x14c5;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_clhclfb31=0x14c6;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_egkpoe4=0x14c7;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_etaexq16=0x14c8;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_fjazep15=0x14c9;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ftfkkeb30=0x14ca;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_gbvqnab26=0x14cb;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_glpqiib34=0x14cc;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_gpuotl11=0x14cd;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_hntdgc2=0x14ce;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_hvxspx23=0x14cf;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_jalfta0=0x14d0;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_kpxqmy24=0x14d1;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_kwrbng6=0x14d2;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_lbmutgb32=0x14d3;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_lcymjw22=0x14d4;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_lijhvt19=0x14d5;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_lllvqo14=0x14d6;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_mnobhz25=0x14d7;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ogjhhbb27=0x14d8;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_pxswgdb29=0x14d9;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_qbiwdv21=0x14da;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_qqzpwf5=0x14db;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ryuuob1=0x14dc;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_sgiaaj9=0x14dd;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_sncjgi8=0x14de;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_tomzchb33=0x14df;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_tpyrhcb28=0x14e0;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ukvrps18=0x14e1;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_vupoak10=0x14e2;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_xdugph7=0x14e3;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_xrxmsu20=0x14e4;

    public static final int fn_com_velvirix_uapp_rolbwg6_activity_ykodnr17=0x14e5;

    /**
     * The ruvkkx23 entries take 35 values, 0x14e6–0x1508.
     */
    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_agcarr17=0x14e6;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_asjzbp15=0x14e7;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_bkpwpf5=0x14e8;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_brqzhy24=0x14e9;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_bvmzea0=0x14ea;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_cffxfw22=0x14eb;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_cjcuvgb32=0x14ec;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_ckndxeb30=0x14ed;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_dotjgj9=0x14ee;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_dtircz25=0x14ef;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_dwkmyt19=0x14f0;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_ecjcxe4=0x14f1;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_grazwi8=0x14f2;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_hrfqnbb27=0x14f3;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_htbvwc2=0x14f4;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_jmbykn13=0x14f5;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_lumtyo14=0x14f6;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_micyyib34=0x14f7;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_mnyidd3=0x14f8;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_njvkgx23=0x14f9;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_ocnricb28=0x14fa;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_pqokph7=0x14fb;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_qcatdk10=0x14fc;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_rfylqab26=0x14fd;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_rsyetl11=0x14fe;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_szquvhb33=0x14ff;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_tihrsq16=0x1500;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_usztvv21=0x1501;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_uygtxb1=0x1502;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_wiicgfb31=0x1503;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_wmfzym12=0x1504;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_wwyildb29=0x1505;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_xsvzlu20=0x1506;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_yqdlvs18=0x1507;

    public static final int fn_com_velvirix_uapp_ruvkkx23_activity_zqckdg6=0x1508;

    /**
     * The tthdgj9 entries take 35 values, 0x1509–0x152b.
     */
    public static final int fn_com_velvirix_uapp_tthdgj9_activity_akyheeb30=0x1509;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_aqncrgb32=0x150a;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_bdfrgl11=0x150b;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_efgaqk10=0x150c;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_enjjkcb28=0x150d;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_frrlad3=0x150e;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_fwkqebb27=0x150f;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_fyndli8=0x1510;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_hwrzdq16=0x1511;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_idurhb1=0x1512;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_jestqr17=0x1513;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_joggaw22=0x1514;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_jvkrrfb31=0x1515;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_kokhrj9=0x1516;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_loogyp15=0x1517;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_nciqddb29=0x1518;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_nylzlu20=0x1519;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_oiljvhb33=0x151a;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_orraoa0=0x151b;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_pjkjet19=0x151c;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_qekpyv21=0x151d;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_qfeyro14=0x151e;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_qzspee4=0x151f;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_riykuib34=0x1520;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_rmifis18=0x1521;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_tdaley24=0x1522;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_tedgkab26=0x1523;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_tjkyzf5=0x1524;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_veewzn13=0x1525;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_vftbjh7=0x1526;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_vfxtyg6=0x1527;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_vujlmc2=0x1528;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_wdrcwz25=0x1529;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_xqcxgm12=0x152a;

    public static final int fn_com_velvirix_uapp_tthdgj9_activity_zzpzhx23=0x152b;

    /**
     * The uliuac2 entries take 35 values, 0x152c–0x154e. The group continues across the formatting
     * change below.
     */
    public static final int fn_com_velvirix_uapp_uliuac2_activity_advasa0=0x152c;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_ausunf5=0x152d;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_cxeyndb29=0x152e;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_efoyml11=0x152f;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_ewicwn13=0x1530;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_fdgpli8=0x1531;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_gtpdvhb33=0x1532;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_hidnkd3=0x1533;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_hijlsz25=0x1534;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_hmkcqt19=0x1535;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_imbfzc2=0x1536;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_kxcvwe4=0x1537;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_kxriiib34=0x1538;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_lvbmjr17=0x1539;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_lvvgyo14=0x153a;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_masitj9=0x153b;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_mbfxgq16=0x153c;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_mwtmbp15=0x153d;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_nikfsfb31=0x153e;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_onwudk10=0x153f;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_oqebjh7=0x1540;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_rawlpeb30=0x1541;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_rdrggab26=0x1542;

    public static final int fn_com_velvirix_uapp_uliuac2_activity_rpzinu20=0x1543;
        /**
         * From here values carry leading zeros, as in 0x00001544. That is the same int as 0x1544,
         * one above rpzinu20's 0x1543.
         */
        public static final int fn_com_velvirix_uapp_uliuac2_activity_udfmtg6 = 0x00001544;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_uidlnb1 = 0x00001545;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_uvozym12 = 0x00001546;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_wtneigb32 = 0x00001547;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xcqqwx23 = 0x00001548;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xdjfey24 = 0x00001549;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xofgjs18 = 0x0000154a;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xtnorbb27 = 0x0000154b;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_ymmvrw22 = 0x0000154c;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_zpzfdcb28 = 0x0000154d;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_zxhdav21 = 0x0000154e;
        /**
         * The vjqdlr17 entries take 35 values, 0x154f–0x1571.
         */
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_aawusv21 = 0x0000154f;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_acbpgm12 = 0x00001550;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_cyhboab26 = 0x00001551;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_czcwlz25 = 0x00001552;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_dahbzp15 = 0x00001553;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_dmdffhb33 = 0x00001554;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ehiozgb32 = 0x00001555;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_hgblks18 = 0x00001556;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_hyfqbeb30 = 0x00001557;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ilurit19 = 0x00001558;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_imlvki8 = 0x00001559;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ipyxaj9 = 0x0000155a;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_jbwfwo14 = 0x0000155b;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_keexix23 = 0x0000155c;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_lepsge4 = 0x0000155d;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_llhbaf5 = 0x0000155e;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_mdmsgbb27 = 0x0000155f;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_mkdzsdb29 = 0x00001560;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_mnxzgq16 = 0x00001561;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_nftbac2 = 0x00001562;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_njskxy24 = 0x00001563;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_pldrjg6 = 0x00001564;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_povwzu20 = 0x00001565;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_sjpnyl11 = 0x00001566;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_skwsvfb31 = 0x00001567;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_uhjker17 = 0x00001568;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ujkbocb28 = 0x00001569;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_utazwh7 = 0x0000156a;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_wkeawk10 = 0x0000156b;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_xtufcb1 = 0x0000156c;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_yinbkib34 = 0x0000156d;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ynaftw22 = 0x0000156e;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ziljqd3 = 0x0000156f;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_ztqlgn13 = 0x00001570;
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_zznqoa0 = 0x00001571;
        /**
         * The wgtsek10 entries take 35 values, 0x1572–0x1594.
         */
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_aqhxhb1 = 0x00001572;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_cgogza0 = 0x00001573;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_czsrqh7 = 0x00001574;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_dcxhgz25 = 0x00001575;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_dnupsq16 = 0x00001576;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_ducsqw22 = 0x00001577;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_ejnxydb29 = 0x00001578;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_evjbzj9 = 0x00001579;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_fzjqsib34 = 0x0000157a;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_gllcwbb27 = 0x0000157b;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_gyarkp15 = 0x0000157c;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_hnglxd3 = 0x0000157d;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_hsdjat19 = 0x0000157e;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_hzfyrf5 = 0x0000157f;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_ifstvx23 = 0x00001580;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_itwwzy24 = 0x00001581;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_jomrreb30 = 0x00001582;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_jxuzmgb32 = 0x00001583;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_lltqkv21 = 0x00001584;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_mwrarn13 = 0x00001585;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_ncbjzl11 = 0x00001586;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_nlwrnfb31 = 0x00001587;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_osxtfe4 = 0x00001588;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_ppmjgc2 = 0x00001589;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_qqxyqhb33 = 0x0000158a;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_rnggsab26 = 0x0000158b;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_stcstcb28 = 0x0000158c;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_tsgysu20 = 0x0000158d;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_wlojvg6 = 0x0000158e;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_wvcffo14 = 0x0000158f;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_yyabqs18 = 0x00001590;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_yzoztm12 = 0x00001591;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_zhlnxk10 = 0x00001592;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_zhugwi8 = 0x00001593;
        public static final int fn_com_velvirix_uapp_wgtsek10_activity_zqoiyr17 = 0x00001594;
        /**
         * The xblhzp15 entries take 35 values, 0x1595–0x15b7.
         */
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_aljexib34 = 0x00001595;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_awbqcdb29 = 0x00001596;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_bdzsgeb30 = 0x00001597;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_cugltc2 = 0x00001598;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ezjtjj9 = 0x00001599;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_fvukqhb33 = 0x0000159a;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_gupgan13 = 0x0000159b;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_henldcb28 = 0x0000159c;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_hutcmo14 = 0x0000159d;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ihppmh7 = 0x0000159e;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_iojiwq16 = 0x0000159f;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_iutfpw22 = 0x000015a0;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_kkeqmz25 = 0x000015a1;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_klretf5 = 0x000015a2;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_kpgwka0 = 0x000015a3;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_luhtuu20 = 0x000015a4;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_luyjni8 = 0x000015a5;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ndpogy24 = 0x000015a6;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_nhxhem12 = 0x000015a7;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_oazhae4 = 0x000015a8;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ofrwqx23 = 0x000015a9;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_onazgg6 = 0x000015aa;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_owrxbl11 = 0x000015ab;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_rnznpd3 = 0x000015ac;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_sxuztp15 = 0x000015ad;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_tnghct19 = 0x000015ae;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_uccoafb31 = 0x000015af;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ujlgbr17 = 0x000015b0;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_upbeiab26 = 0x000015b1;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_usugcgb32 = 0x000015b2;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_uwkanbb27 = 0x000015b3;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_vbczws18 = 0x000015b4;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_wdusiv21 = 0x000015b5;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_xwfzdk10 = 0x000015b6;
        public static final int fn_com_velvirix_uapp_xblhzp15_activity_ymikeb1 = 0x000015b7;
        /**
         * The xftvez25 entries take 35 values, 0x15b8–0x15da.
         */
        public static final int fn_com_velvirix_uapp_xftvez25_activity_aijcmk10 = 0x000015b8;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_atlldy24 = 0x000015b9;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_azelcg6 = 0x000015ba;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_biaywcb28 = 0x000015bb;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_csjqiv21 = 0x000015bc;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_cwprveb30 = 0x000015bd;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_dphwwgb32 = 0x000015be;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_efvgen13 = 0x000015bf;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_etnlkx23 = 0x000015c0;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_eyxpiu20 = 0x000015c1;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_fiutvp15 = 0x000015c2;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_gaefjr17 = 0x000015c3;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_hythzs18 = 0x000015c4;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_ikhvsz25 = 0x000015c5;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_jobygh7 = 0x000015c6;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_kdqchab26 = 0x000015c7;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_kdtprhb33 = 0x000015c8;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_lqnyrm12 = 0x000015c9;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_oflgzl11 = 0x000015ca;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_pjycec2 = 0x000015cb;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_supebd3 = 0x000015cc;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_tmhokf5 = 0x000015cd;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_tpjbto14 = 0x000015ce;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_tublvdb29 = 0x000015cf;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_vkkobi8 = 0x000015d0;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_vlqfha0 = 0x000015d1;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_vrcbifb31 = 0x000015d2;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_weujtb1 = 0x000015d3;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_wgkhbib34 = 0x000015d4;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_wssclq16 = 0x000015d5;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_wzbvsbb27 = 0x000015d6;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_xbzlqw22 = 0x000015d7;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_yaeqje4 = 0x000015d8;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_ybwspj9 = 0x000015d9;
        public static final int fn_com_velvirix_uapp_xftvez25_activity_zpfhvt19 = 0x000015da;
        /**
         * The xllxpv21 entries take 35 values, 0x15db–0x15fd.
         */
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_aucuneb30 = 0x000015db;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_azilqn13 = 0x000015dc;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_djttoa0 = 0x000015dd;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_dtzvxm12 = 0x000015de;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_dyhxzab26 = 0x000015df;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_enxepf5 = 0x000015e0;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_ergrhk10 = 0x000015e1;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_fdpdpcb28 = 0x000015e2;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_fewcqc2 = 0x000015e3;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_fjuhii8 = 0x000015e4;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_fndnks18 = 0x000015e5;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_fruijj9 = 0x000015e6;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_gflwdb1 = 0x000015e7;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_hccuoe4 = 0x000015e8;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_heoood3 = 0x000015e9;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_hgwlzt19 = 0x000015ea;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_ilswov21 = 0x000015eb;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_jdtpru20 = 0x000015ec;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_jnrgyx23 = 0x000015ed;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_lrgdahb33 = 0x000015ee;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_lunpmy24 = 0x000015ef;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_mrtmvo14 = 0x000015f0;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_mvmkaib34 = 0x000015f1;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_oihleq16 = 0x000015f2;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_qgfjfz25 = 0x000015f3;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_rmmntw22 = 0x000015f4;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_rubdrgb32 = 0x000015f5;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_sfzoyg6 = 0x000015f6;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_tatzor17 = 0x000015f7;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_tlcarl11 = 0x000015f8;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_uelitfb31 = 0x000015f9;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_wdhgkbb27 = 0x000015fa;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_wsegbp15 = 0x000015fb;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_xpatldb29 = 0x000015fc;
        public static final int fn_com_velvirix_uapp_xllxpv21_activity_xtgrzh7 = 0x000015fd;
        /**
         * The xscuqt19 entries take 35 values, 0x15fe–0x1620.
         */
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_adrvbf5 = 0x000015fe;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ayhyzc2 = 0x000015ff;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_cclchm12 = 0x00001600;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_dowsbhb33 = 0x00001601;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_edusrfb31 = 0x00001602;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_erggue4 = 0x00001603;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_fqzfor17 = 0x00001604;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_guohebb27 = 0x00001605;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_hkefcj9 = 0x00001606;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ieuspu20 = 0x00001607;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_irmnteb30 = 0x00001608;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_lomkcs18 = 0x00001609;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_mljywq16=0x0000160a;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_mnmrwy24=0x0000160b;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_mqbypcb28=0x0000160c;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_mskxiib34=0x0000160d;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_mtrbno14=0x0000160e;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_nrbbbh7=0x0000160f;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ocabkv21=0x00001610;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_oyadndb29=0x00001611;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_pabhsa0=0x00001612;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_qircei8=0x00001613;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_rtisiab26=0x00001614;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_rxpwtz25=0x00001615;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ryrwob1=0x00001616;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ryvvot19=0x00001617;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_svlogw22=0x00001618;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_swbfex23=0x00001619;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_tnghdd3=0x0000161a;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_wzmatk10=0x0000161b;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_xoxxvg6=0x0000161c;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ymvstp15=0x0000161d;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_zediggb32=0x0000161e;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_zuknrn13=0x0000161f;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_zvxeal11=0x00001620;
        /**
         * The xujcve4 entries take 35 values, 0x1621–0x1643.
         */
        public static final int fn_com_velvirix_uapp_xujcve4_activity_barmmdb29=0x00001621;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_dauorg6=0x00001622;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_ebeuxo14=0x00001623;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_eddhkn13=0x00001624;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_ftvbnl11=0x00001625;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_gejblt19=0x00001626;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_gtefnm12=0x00001627;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_gzepefb31=0x00001628;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_hwqaob1=0x00001629;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_hwqmrs18=0x0000162a;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_iwfmehb33=0x0000162b;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_kvrewcb28=0x0000162c;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_liydwz25=0x0000162d;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_nlqjbab26=0x0000162e;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_nwqtaj9=0x0000162f;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_oewdxv21=0x00001630;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_ogvilx23=0x00001631;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_oknakf5=0x00001632;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_opusbw22=0x00001633;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_ouyold3=0x00001634;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_pgvtvi8=0x00001635;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_plknru20=0x00001636;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_qlwmve4=0x00001637;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_qxmmfk10=0x00001638;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_rpiodq16=0x00001639;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_rsoykr17=0x0000163a;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_smvghy24=0x0000163b;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_tupefh7=0x0000163c;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_txodhib34=0x0000163d;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_uqnkyp15=0x0000163e;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_vupfbbb27=0x0000163f;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_wawbbeb30=0x00001640;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_wmvuvc2=0x00001641;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_xvfwma0=0x00001642;
        public static final int fn_com_velvirix_uapp_xujcve4_activity_yzcxcgb32=0x00001643;
        /**
         * The yduwrn13 entries take 35 values, 0x1644–0x1666.
         */
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_bxvhcgb32=0x00001644;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_ccwwkf5=0x00001645;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_ceckcib34=0x00001646;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_culgrl11=0x00001647;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_dtnjzfb31=0x00001648;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_eoqbra0=0x00001649;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_fmlttt19=0x0000164a;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_fssplo14=0x0000164b;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_gavcsm12=0x0000164c;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_gylzce4=0x0000164d;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_idmrhn13=0x0000164e;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_ihjqkv21=0x0000164f;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_inmfau20=0x00001650;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_jesbok10=0x00001651;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_juevrhb33=0x00001652;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_kcblreb30=0x00001653;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_kchuic2=0x00001654;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_kcltpd3=0x00001655;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_mwyzqi8=0x00001656;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_ncnhlj9=0x00001657;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_ovqztx23=0x00001658;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_pbefih7=0x00001659;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_phacor17=0x0000165a;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_pomorab26=0x0000165b;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_uapgxdb29=0x0000165c;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_uipjkz25=0x0000165d;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_uxnnucb28=0x0000165e;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_vmmigy24=0x0000165f;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_vnlmfb1=0x00001660;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_xgnhtw22=0x00001661;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_yaxouq16=0x00001662;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_yhqetp15=0x00001663;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_yzixvbb27=0x00001664;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_zlreps18=0x00001665;
        public static final int fn_com_velvirix_uapp_yduwrn13_activity_zplcsg6=0x00001666;
        /**
         * The zbztnfb31 entries take 35 values, 0x1667–0x1689.
         */
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_biczga0=0x00001667;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_btancg6=0x00001668;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_ctviuy24=0x00001669;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_etqueu20=0x0000166a;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_ezguzeb30=0x0000166b;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_fwyhbab26=0x0000166c;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_gawqshb33=0x0000166d;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_gebddh7=0x0000166e;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_gtvlnm12=0x0000166f;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_gtyfpgb32=0x00001670;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_gwpiwbb27=0x00001671;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_hxnptdb29=0x00001672;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_ilamocb28=0x00001673;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_jdagze4=0x00001674;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_kewkot19=0x00001675;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_kkqrlfb31=0x00001676;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_lezjod3=0x00001677;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_lfmflz25=0x00001678;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_lsjivo14=0x00001679;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_mcucfq16=0x0000167a;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_ndcfjr17=0x0000167b;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_nywpjf5=0x0000167c;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_odipok10=0x0000167d;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_odtrbl11=0x0000167e;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_rimecib34=0x0000167f;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_saospj9=0x00001680;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_ufqjvp15=0x00001681;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_umkdxc2=0x00001682;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_vsajtv21=0x00001683;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_vvrars18=0x00001684;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_vxqxlb1=0x00001685;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_wsefln13=0x00001686;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_xrgzbi8=0x00001687;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_xssgqw22=0x00001688;
        public static final int fn_com_velvirix_uapp_zbztnfb31_activity_zpydbx23=0x00001689;
        /**
         * Plain names resume at 0x168a. The fragment_ entries follow at 0x168b–0x169a.
         */
        public static final int foot_layout=0x0000168a;
        public static final int fragment_clearcache=0x0000168b;
        public static final int fragment_document=0x0000168c;
        public static final int fragment_layout=0x0000168d;
        public static final int fragment_listening_muti=0x0000168e;
        public static final int fragment_listening_questionpractice=0x0000168f;
        public static final int fragment_listening_regular=0x00001690;
        public static final int fragment_listening_table=0x00001691;
        public static final int fragment_my_setting=0x00001692;
        public static final int fragment_news=0x00001693;
        public static final int fragment_reading_muti=0x00001694;
        public static final int fragment_reading_mutidag=0x00001695;
        public static final int fragment_reading_questionpractice=0x00001696;
        public static final int fragment_reading_regular=0x00001697;
        public static final int fragment_report=0x00001698;
        public static final int fragment_tpolistening_order=0x00001699;
        public static final int fragment_wrong_topic_book=0x0000169a;
        public static final int grid_item=0x0000169b;
        public static final int guide_popupwindow=0x0000169c;
        public static final int head_layout=0x0000169d;
        public static final int hint_dialog=0x0000169e;
        public static final int imagebutton_tab_home=0x0000169f;
        public static final int item_bottomsheet_gv=0x000016a0;
        public static final int item_bottomsheet_lv=0x000016a1;
        public static final int item_bowe=0x000016a2;
        public static final int item_btn_bottomalert=0x000016a3;
        public static final int item_md_choose_multi=0x000016a4;
        public static final int item_md_choose_single=0x000016a5;
        public static final int jijing_child_item=0x000016a6;
        public static final int jijing_details_item=0x000016a7;
        public static final int jijing_group_item=0x000016a8;
        public static final int layout_material_dialog=0x000016a9;
        public static final int listening_frame_text=0x000016aa;
        public static final int listening_layout_analysis_body=0x000016ab;
        public static final int listview=0x000016ac;
        public static final int listview_item_header=0x000016ad;
        public static final int ll_back=0x000016ae;
        public static final int load_more=0x000016af;
        public static final int loading=0x000016b0;
        public static final int look_text_popopwindow=0x000016b1;
        public static final int main_bottom=0x000016b2;
        public static final int main_tab_home=0x000016b3;
        public static final int message_item=0x000016b4;
        public static final int mtrl_layout_snackbar=0x000016b5;
        public static final int mtrl_layout_snackbar_include=0x000016b6;
        public static final int mutidrag_custom_button=0x000016b7;
        public static final int news_item=0x000016b8;
        public static final int newword_classification_form=0x000016b9;
        /**
         * The notification_ entries run 0x16ba–0x16c8.
         */
        public static final int notification_action=0x000016ba;
        public static final int notification_action_tombstone=0x000016bb;
        public static final int notification_media_action=0x000016bc;
        public static final int notification_media_cancel_action=0x000016bd;
        public static final int notification_template_big_media=0x000016be;
        public static final int notification_template_big_media_custom=0x000016bf;
        public static final int notification_template_big_media_narrow=0x000016c0;
        public static final int notification_template_big_media_narrow_custom=0x000016c1;
        public static final int notification_template_custom_big=0x000016c2;
        public static final int notification_template_icon_group=0x000016c3;
        public static final int notification_template_lines_media=0x000016c4;
        public static final int notification_template_media=0x000016c5;
        public static final int notification_template_media_custom=0x000016c6;
        public static final int notification_template_part_chronometer=0x000016c7;
        public static final int notification_template_part_time=0x000016c8;
        public static final int option_layout=0x000016c9;
        public static final int playaudio_relativelayout=0x000016ca;
        public static final int pop_window=0x000016cb;
        public static final int popup_menu=0x000016cc;
        public static final int popwindow_topright=0x000016cd;
        public static final int progressview_wrapconent=0x000016ce;
        public static final int promptbox_layout=0x000016cf;
        public static final int reading_frame_question=0x000016d0;
        public static final int reading_frame_text=0x000016d1;
        public static final int reading_layout_analysis_body=0x000016d2;
        public static final int refresh_head=0x000016d3;
        public static final int rl_back=0x000016d4;
        public static final int select_dialog_item_material=0x000016d5;
        public static final int select_dialog_multichoice_material=0x000016d6;
        public static final int select_dialog_singlechoice_material=0x000016d7;
        public static final int set_downloadurl_dialog_item=0x000016d8;
        public static final int speaking_frame_nulltext=0x000016d9;
        public static final int speaking_frame_text=0x000016da;
        public static final int speaking_frame_text1=0x000016db;
        public static final int stop_record_dialog=0x000016dc;
        public static final int subject_word_details_item=0x000016dd;
        public static final int subject_word_item=0x000016de;
        public static final int support_simple_spinner_dropdown_item=0x000016df;
        public static final int teachingmaterial_details_head=0x000016e0;
        public static final int teachingmaterial_details_item=0x000016e1;
        public static final int textview_item=0x000016e2;
        public static final int time_open=0x000016e3;
        public static final int timepicker=0x000016e4;
        public static final int toast_view_actionsheet=0x000016e5;
        public static final int toast_view_alertdialog=0x000016e6;
        public static final int toolbar=0x000016e7;
        public static final int tpo_grid_view=0x000016e8;
        public static final int tpo_list_item_view=0x000016e9;
        public static final int tpo_list_title_view=0x000016ea;
        public static final int view_cycle_viewpager_contet=0x000016eb;
        public static final int view_cycle_viewpager_indicator=0x000016ec;
        public static final int vocabulary_radio_item=0x000016ed;
        public static final int wheelcity_classes_layout=0x000016ee;
        public static final int wheelcity_education_layout=0x000016ef;
        public static final int word_dialog=0x000016f0;
        public static final int word_revice_mode_item=0x000016f1;
        public static final int words_classifydetails_compile_item=0x000016f2;
        public static final int words_classifydetails_item=0x000016f3;
        /**
         * The last layout value is 0x16f4 (5876). string begins at 0x16f5.
         */
        public static final int writing_frame_question=0x000016f4;
    }


    /**
     * The 15 integer entries run 0x10d7 (4311) to 0x10e5 (4325). Each field holds an identifier,
     * not the amount its name describes: abc_config_activityShortDur is simply 0x10d8, the
     * neighbour of DefaultDur.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur=0x000010d7;
        public static final int abc_config_activityShortDur=0x000010d8;
        public static final int app_bar_elevation_anim_duration=0x000010d9;
        public static final int bottom_sheet_slide_duration=0x000010da;
        public static final int cancel_button_image_alpha=0x000010db;
        public static final int config_tooltipAnimTime=0x000010dc;
        public static final int design_snackbar_text_max_lines=0x000010dd;
        public static final int design_tab_indicator_anim_duration_ms=0x000010de;
        public static final int hide_password_duration=0x000010df;
        public static final int mtrl_btn_anim_delay_ms=0x000010e0;
        public static final int mtrl_btn_anim_duration_ms=0x000010e1;
        public static final int mtrl_chip_anim_duration=0x000010e2;
        public static final int mtrl_tab_indicator_anim_duration_ms=0x000010e3;
        public static final int show_password_duration=0x000010e4;
        public static final int status_bar_notification_info_maxnum=0x000010e5;
    }


    /**
     * The id values span 0x7bc (1980) to 0x10d6 (4310). After accessibility_custom_action_20 at
     * 0x7e6, the next declared value is 0xf1d.
     */
    public static final class id {
        /**
         * Names beginning with a capital come first here, from ALT at 0x7bc to VRD_seekBar at
         * 0x7d7.
         */
        public static final int ALT=0x000007bc;
        public static final int BL_TR=0x000007bd;
        public static final int BOTTOM_TOP=0x000007be;
        public static final int BR_TL=0x000007bf;
        public static final int BaseQuickAdapter_databinding_support=0x000007c0;
        public static final int BaseQuickAdapter_dragging_support=0x000007c1;
        public static final int BaseQuickAdapter_swiping_support=0x000007c2;
        public static final int BaseQuickAdapter_viewholder_support=0x000007c3;
        public static final int CTRL=0x000007c4;
        public static final int Extract_data=0x000007c5;
        public static final int FILL=0x000007c6;
        public static final int FUNCTION=0x000007c7;
        public static final int LEFT_RIGHT=0x000007c8;
        public static final int ListView=0x000007c9;
        public static final int META=0x000007ca;
        public static final int RIGHT_LEFT=0x000007cb;
        public static final int RoundProgressBar_details=0x000007cc;
        public static final int RoundProgressBar_vocabulary=0x000007cd;
        public static final int SHIFT=0x000007ce;
        public static final int STROKE=0x000007cf;
        public static final int SYM=0x000007d0;
        public static final int Sequential_play=0x000007d1;
        public static final int Single_cycle=0x000007d2;
        public static final int StickyGridHeadersGridView=0x000007d3;
        public static final int TL_BR=0x000007d4;
        public static final int TOP_BOTTOM=0x000007d5;
        public static final int TR_BL=0x000007d6;
        public static final int VRD_seekBar=0x000007d7;
        public static final int accessibility_action_clickable_span=0x000007d8;
        /**
         * The suffixes sort as text, not as numbers: _1 is 0x7da, _10 through _19 are 0x7db–0x7e4,
         * and _2 is 0x7e5. An id therefore cannot be computed from the suffix number.
         */
        public static final int accessibility_custom_action_0=0x000007d9;
        public static final int accessibility_custom_action_1=0x000007da;
        public static final int accessibility_custom_action_10=0x000007db;
        public static final int accessibility_custom_action_11=0x000007dc;
        public static final int accessibility_custom_action_12=0x000007dd;
        public static final int accessibility_custom_action_13=0x000007de;
        public static final int accessibility_custom_action_14=0x000007df;
        public static final int accessibility_custom_action_15=0x000007e0;
        public static final int accessibility_custom_action_16=0x000007e1;
        public static final int accessibility_custom_action_17=0x000007e2;
        public static final int accessibility_custom_action_18=0x000007e3;
        public static final int accessibility_custom_action_19=0x000007e4;
        public static final int accessibility_custom_action_2=0x000007e5;
        public static final int accessibility_custom_action_20=0x000007e6;

        /**
         * The 370 tv_text_ entries run 0xf1d–0x108e in name order. Their names are used exactly as
         * written.
         */
        public static final int tv_text_tbwijh = 0x00000f1d;
        public static final int tv_text_tcjzup = 0x00000f1e;
        public static final int tv_text_tcljkq = 0x00000f1f;
        public static final int tv_text_tdgbkp = 0x00000f20;
        public static final int tv_text_tewcir = 0x00000f21;
        public static final int tv_text_texzrn = 0x00000f22;
        public static final int tv_text_tfhnnu = 0x00000f23;
        public static final int tv_text_tfidxp = 0x00000f24;
        public static final int tv_text_tfptqw = 0x00000f25;
        public static final int tv_text_tglstt = 0x00000f26;
        public static final int tv_text_tgosev = 0x00000f27;
        public static final int tv_text_thegac = 0x00000f28;
        public static final int tv_text_thslgn = 0x00000f29;
        public static final int tv_text_tiocix = 0x00000f2a;
        public static final int tv_text_tiovqn = 0x00000f2b;
        public static final int tv_text_tiqmsj = 0x00000f2c;
        public static final int tv_text_tirikw = 0x00000f2d;
        public static final int tv_text_tjirni = 0x00000f2e;
        public static final int tv_text_tjndal = 0x00000f2f;
        public static final int tv_text_tkcuag = 0x00000f30;
        public static final int tv_text_tkerie = 0x00000f31;
        public static final int tv_text_tksliq = 0x00000f32;
        public static final int tv_text_tlbrct = 0x00000f33;
        public static final int tv_text_tlyjwg = 0x00000f34;
        public static final int tv_text_tlzpjy = 0x00000f35;
        public static final int tv_text_tmcgzg = 0x00000f36;
        public static final int tv_text_tmhgcp = 0x00000f37;
        public static final int tv_text_tmreuu = 0x00000f38;
        public static final int tv_text_tomsfx = 0x00000f39;
        public static final int tv_text_toojnt = 0x00000f3a;
        public static final int tv_text_toqfpu = 0x00000f3b;
        public static final int tv_text_tpfacy = 0x00000f3c;
        public static final int tv_text_tpfeos = 0x00000f3d;
        public static final int tv_text_tpyrfv = 0x00000f3e;
        public static final int tv_text_tqgerw = 0x00000f3f;
        public static final int tv_text_tqhjlj = 0x00000f40;
        public static final int tv_text_tqoick = 0x00000f41;
        public static final int tv_text_tsfqhv = 0x00000f42;
        public static final int tv_text_tsszkl = 0x00000f43;
        public static final int tv_text_ttokyz = 0x00000f44;
        public static final int tv_text_ttxbar = 0x00000f45;
        public static final int tv_text_tvlahy = 0x00000f46;
        public static final int tv_text_tvssnr = 0x00000f47;
        public static final int tv_text_twagee = 0x00000f48;
        public static final int tv_text_twkflm = 0x00000f49;
        public static final int tv_text_twphqm = 0x00000f4a;
        public static final int tv_text_txodee = 0x00000f4b;
        public static final int tv_text_tyfluw = 0x00000f4c;
        public static final int tv_text_tymssn = 0x00000f4d;
        public static final int tv_text_tzakra = 0x00000f4e;
        public static final int tv_text_tzmdxz = 0x00000f4f;
        public static final int tv_text_uadlvr = 0x00000f50;
        public static final int tv_text_uaflij = 0x00000f51;
        public static final int tv_text_uapjhu = 0x00000f52;
        public static final int tv_text_uawril = 0x00000f53;
        public static final int tv_text_ubbdif = 0x00000f54;
        public static final int tv_text_ubgysd = 0x00000f55;
        public static final int tv_text_ubvapx = 0x00000f56;
        public static final int tv_text_ucbtin = 0x00000f57;
        public static final int tv_text_ucslle = 0x00000f58;
        public static final int tv_text_uddkkb = 0x00000f59;
        public static final int tv_text_udhxlw = 0x00000f5a;
        public static final int tv_text_uedton = 0x00000f5b;
        public static final int tv_text_ufxxxz = 0x00000f5c;
        public static final int tv_text_ugmmet = 0x00000f5d;
        public static final int tv_text_uhezfk = 0x00000f5e;
        public static final int tv_text_uhibqy = 0x00000f5f;
        public static final int tv_text_uhkulu = 0x00000f60;
        public static final int tv_text_uicshy = 0x00000f61;
        public static final int tv_text_uiefyq = 0x00000f62;
        public static final int tv_text_ujbaeh = 0x00000f63;
        public static final int tv_text_ujlvkq = 0x00000f64;
        public static final int tv_text_ujuzpb = 0x00000f65;
        public static final int tv_text_ujvlan = 0x00000f66;
        public static final int tv_text_ukkhke = 0x00000f67;
        public static final int tv_text_unuecm = 0x00000f68;
        public static final int tv_text_uohkat = 0x00000f69;
        public static final int tv_text_uoseoh = 0x00000f6a;
        public static final int tv_text_uowopw = 0x00000f6b;
        public static final int tv_text_upcgni = 0x00000f6c;
        public static final int tv_text_uprpxx = 0x00000f6d;
        public static final int tv_text_upzgyq = 0x00000f6e;
        public static final int tv_text_uqmoxd = 0x00000f6f;
        public static final int tv_text_uqvacn = 0x00000f70;
        public static final int tv_text_urdeil = 0x00000f71;
        public static final int tv_text_urppep = 0x00000f72;
        public static final int tv_text_usmvcr = 0x00000f73;
        public static final int tv_text_usoatf = 0x00000f74;
        public static final int tv_text_utpwwt = 0x00000f75;
        public static final int tv_text_uudgmi = 0x00000f76;
        public static final int tv_text_uulryj = 0x00000f77;
        public static final int tv_text_uuwalp = 0x00000f78;
        public static final int tv_text_uvccvn = 0x00000f79;
        public static final int tv_text_uvoqri = 0x00000f7a;
        public static final int tv_text_uvsmwm = 0x00000f7b;
        public static final int tv_text_uwkalf = 0x00000f7c;
        public static final int tv_text_uwkasu = 0x00000f7d;
        public static final int tv_text_uxcute = 0x00000f7e;
        public static final int tv_text_uxdggi = 0x00000f7f;
        public static final int tv_text_uxfubk = 0x00000f80;
        public static final int tv_text_uxloik = 0x00000f81;
        public static final int tv_text_uyarba = 0x00000f82;
        public static final int tv_text_uzhjjt = 0x00000f83;
        public static final int tv_text_uzonuj = 0x00000f84;
        public static final int tv_text_uzzwhk = 0x00000f85;
        public static final int tv_text_uzzygk = 0x00000f86;
        public static final int tv_text_vapuix = 0x00000f87;
        public static final int tv_text_vapwhd = 0x00000f88;
        public static final int tv_text_vaqxab = 0x00000f89;
        public static final int tv_text_vatqak = 0x00000f8a;
        public static final int tv_text_vbaxjo = 0x00000f8b;
        public static final int tv_text_vbnlrt = 0x00000f8c;
        public static final int tv_text_vdmxqg = 0x00000f8d;
        public static final int tv_text_vefzaj = 0x00000f8e;
        public static final int tv_text_vegesd = 0x00000f8f;
        public static final int tv_text_vepyap = 0x00000f90;
        public static final int tv_text_vfheds = 0x00000f91;
        public static final int tv_text_vfwvvy = 0x00000f92;
        public static final int tv_text_vgeqks = 0x00000f93;
        public static final int tv_text_vgjigs = 0x00000f94;
        public static final int tv_text_vgmrhq = 0x00000f95;
        public static final int tv_text_vgovrr = 0x00000f96;
        public static final int tv_text_vgvjpi = 0x00000f97;
        public static final int tv_text_vgvodp = 0x00000f98;
        public static final int tv_text_vgzzbv = 0x00000f99;
        public static final int tv_text_vigbhm = 0x00000f9a;
        public static final int tv_text_vjkgzs = 0x00000f9b;
        public static final int tv_text_vjnxnr = 0x00000f9c;
        public static final int tv_text_vjtgdt = 0x00000f9d;
        public static final int tv_text_vkxaid = 0x00000f9e;
        public static final int tv_text_vldywx = 0x00000f9f;
        public static final int tv_text_vnjogs = 0x00000fa0;
        public static final int tv_text_voafmc = 0x00000fa1;
        public static final int tv_text_voxqpw = 0x00000fa2;
        public static final int tv_text_vppger = 0x00000fa3;
        public static final int tv_text_vpuuub = 0x00000fa4;
        public static final int tv_text_vqzgds = 0x00000fa5;
        public static final int tv_text_vrupll = 0x00000fa6;
        public static final int tv_text_vsjnmj = 0x00000fa7;
        public static final int tv_text_vtmdtd = 0x00000fa8;
        public static final int tv_text_vtmeko = 0x00000fa9;
        public static final int tv_text_vugphl = 0x00000faa;
        public static final int tv_text_vurusq = 0x00000fab;
        public static final int tv_text_vwrriz = 0x00000fac;
        public static final int tv_text_vwsnrw = 0x00000fad;
        public static final int tv_text_vwwqks = 0x00000fae;
        public static final int tv_text_vwxtct = 0x00000faf;
        public static final int tv_text_vxemwx = 0x00000fb0;
        public static final int tv_text_vxhjmr = 0x00000fb1;
        public static final int tv_text_vyhzcn = 0x00000fb2;
        public static final int tv_text_vytyjh = 0x00000fb3;
        public static final int tv_text_vzmmkl = 0x00000fb4;
        public static final int tv_text_vzsxuo = 0x00000fb5;
        public static final int tv_text_vzwkro = 0x00000fb6;
        public static final int tv_text_wavhyc = 0x00000fb7;
        public static final int tv_text_wcmttu = 0x00000fb8;
        public static final int tv_text_wcnamt = 0x00000fb9;
        public static final int tv_text_wcucry = 0x00000fba;
        public static final int tv_text_wdcegj = 0x00000fbb;
        public static final int tv_text_wdeixz = 0x00000fbc;
        public static final int tv_text_wdigyg = 0x00000fbd;
        public static final int tv_text_wdoakw = 0x00000fbe;
        public static final int tv_text_weluwx = 0x00000fbf;
        public static final int tv_text_wfhejd = 0x00000fc0;
        public static final int tv_text_wfmrrz = 0x00000fc1;
        public static final int tv_text_wgngiv = 0x00000fc2;
        public static final int tv_text_wgnhqn = 0x00000fc3;
        public static final int tv_text_whbgji = 0x00000fc4;
        public static final int tv_text_whgubk = 0x00000fc5;
        public static final int tv_text_whjych = 0x00000fc6;
        public static final int tv_text_wiezxi = 0x00000fc7;
        public static final int tv_text_wiqsbu = 0x00000fc8;
        public static final int tv_text_wjfnot = 0x00000fc9;
        public static final int tv_text_wjizaq = 0x00000fca;
        public static final int tv_text_wjurih = 0x00000fcb;
        public static final int tv_text_wkikio = 0x00000fcc;
        public static final int tv_text_wkxbzp = 0x00000fcd;
        public static final int tv_text_wlzzix = 0x00000fce;
        public static final int tv_text_wmasiw = 0x00000fcf;
        public static final int tv_text_wmlhtj = 0x00000fd0;
        public static final int tv_text_wmzbkq = 0x00000fd1;
        public static final int tv_text_wnlyhw = 0x00000fd2;
        public static final int tv_text_wnmvzd = 0x00000fd3;
        public static final int tv_text_wosypd = 0x00000fd4;
        public static final int tv_text_wpsstp = 0x00000fd5;
        public static final int tv_text_wpswwj = 0x00000fd6;
        public static final int tv_text_wpvavb = 0x00000fd7;
        public static final int tv_text_wqabza = 0x00000fd8;
        public static final int tv_text_wqllro = 0x00000fd9;
        public static final int tv_text_wquatp = 0x00000fda;
        public static final int tv_text_wrdmxf = 0x00000fdb;
        public static final int tv_text_wrhkjz = 0x00000fdc;
        public static final int tv_text_wrrvng = 0x00000fdd;
        public static final int tv_text_wsanyq = 0x00000fde;
        public static final int tv_text_wsgjjg = 0x00000fdf;
        public static final int tv_text_wtcaic = 0x00000fe0;
        public static final int tv_text_wtcxfs = 0x00000fe1;
        public static final int tv_text_wtdpox = 0x00000fe2;
        public static final int tv_text_wtsrhr = 0x00000fe3;
        public static final int tv_text_wtwxaa = 0x00000fe4;
        public static final int tv_text_wubask = 0x00000fe5;
        public static final int tv_text_wuvlgr = 0x00000fe6;
        public static final int tv_text_wvpsdp = 0x00000fe7;
        public static final int tv_text_wwzitn = 0x00000fe8;
        public static final int tv_text_wxmkxo = 0x00000fe9;
        public static final int tv_text_wyztpf = 0x00000fea;
        public static final int tv_text_wziavn = 0x00000feb;
        public static final int tv_text_wzmsey = 0x00000fec;
        public static final int tv_text_wzsxvh = 0x00000fed;
        public static final int tv_text_xacxut = 0x00000fee;
        public static final int tv_text_xaxdxe = 0x00000fef;
        public static final int tv_text_xbksuk = 0x00000ff0;
        public static final int tv_text_xbnwgk = 0x00000ff1;
        public static final int tv_text_xcdski = 0x00000ff2;
        public static final int tv_text_xcslgn = 0x00000ff3;
        public static final int tv_text_xdkldt = 0x00000ff4;
        public static final int tv_text_xdscdt = 0x00000ff5;
        public static final int tv_text_xekycq = 0x00000ff6;
        public static final int tv_text_xgunws = 0x00000ff7;
        public static final int tv_text_xhsytx = 0x00000ff8;
        public static final int tv_text_xhyphh = 0x00000ff9;
        public static final int tv_text_xibybk = 0x00000ffa;
        public static final int tv_text_xjsuhk = 0x00000ffb;
        public static final int tv_text_xklcip = 0x00000ffc;
        public static final int tv_text_xksqvs = 0x00000ffd;
        public static final int tv_text_xlaawv = 0x00000ffe;
        public static final int tv_text_xlaijo = 0x00000fff;
        public static final int tv_text_xlcvcr = 0x00001000;
        public static final int tv_text_xmchma = 0x00001001;
        public static final int tv_text_xmloux = 0x00001002;
        public static final int tv_text_xmytgg = 0x00001003;
        public static final int tv_text_xnefsg = 0x00001004;
        public static final int tv_text_xngtkn = 0x00001005;
        public static final int tv_text_xnndcu = 0x00001006;
        public static final int tv_text_xobhca = 0x00001007;
        public static final int tv_text_xombkd = 0x00001008;
        public static final int tv_text_xoqkqq = 0x00001009;
        public static final int tv_text_xpiyqf = 0x0000100a;
        public static final int tv_text_xpponi = 0x0000100b;
        public static final int tv_text_xpvtog = 0x0000100c;
        public static final int tv_text_xpzizi = 0x0000100d;
        public static final int tv_text_xqrmos = 0x0000100e;
        public static final int tv_text_xqrzdz = 0x0000100f;
        public static final int tv_text_xrbdjz = 0x00001010;
        public static final int tv_text_xrpbcz = 0x00001011;
        public static final int tv_text_xrujut = 0x00001012;
        public static final int tv_text_xsazpz = 0x00001013;
        public static final int tv_text_xtezoo = 0x00001014;
        public static final int tv_text_xucutp = 0x00001015;
        public static final int tv_text_xuhfav = 0x00001016;
        public static final int tv_text_xumjxj = 0x00001017;
        public static final int tv_text_xursiw = 0x00001018;
        public static final int tv_text_xvhxyg = 0x00001019;
        public static final int tv_text_xvmqkn = 0x0000101a;
        public static final int tv_text_xvryop = 0x0000101b;
        public static final int tv_text_xvwtyl = 0x0000101c;
        public static final int tv_text_xvxrfc = 0x0000101d;
        public static final int tv_text_xwwlkx = 0x0000101e;
        public static final int tv_text_xwxxpf = 0x0000101f;
        public static final int tv_text_xwzajz = 0x00001020;
        public static final int tv_text_xxageb = 0x00001021;
        public static final int tv_text_xxfoym = 0x00001022;
        public static final int tv_text_xxipye = 0x00001023;
        public static final int tv_text_xxmbes = 0x00001024;
        public static final int tv_text_xygmhc = 0x00001025;
        public static final int tv_text_xyxpzv = 0x00001026;
        public static final int tv_text_xyypsr = 0x00001027;
        public static final int tv_text_ybarms = 0x00001028;
        public static final int tv_text_ybqdrn = 0x00001029;
        public static final int tv_text_ybqkyc = 0x0000102a;
        public static final int tv_text_yccxph = 0x0000102b;
        public static final int tv_text_yclrei = 0x0000102c;
        public static final int tv_text_ycyish = 0x0000102d;
        public static final int tv_text_yczlyk = 0x0000102e;
        public static final int tv_text_ydciwi = 0x0000102f;
        public static final int tv_text_ydpvjs = 0x00001030;
        public static final int tv_text_yetgsr = 0x00001031;
        public static final int tv_text_yfciqk = 0x00001032;
        public static final int tv_text_yggnai = 0x00001033;
        public static final int tv_text_ygofiq = 0x00001034;
        public static final int tv_text_ygvirt = 0x00001035;
        public static final int tv_text_yhdkzg = 0x00001036;
        public static final int tv_text_yhehbj = 0x00001037;
        public static final int tv_text_yhpegw = 0x00001038;
        public static final int tv_text_yhyoej = 0x00001039;
        public static final int tv_text_yixoxp = 0x0000103a;
        public static final int tv_text_yjlcvw = 0x0000103b;
        public static final int tv_text_ykghpj = 0x0000103c;
        public static final int tv_text_ykplak = 0x0000103d;
        public static final int tv_text_ykvefs = 0x0000103e;
        public static final int tv_text_ymacyz = 0x0000103f;
        public static final int tv_text_ymjhcv = 0x00001040;
        public static final int tv_text_ymlfcb = 0x00001041;
        public static final int tv_text_ymqraz = 0x00001042;
        public static final int tv_text_ymxwah = 0x00001043;
        public static final int tv_text_yncxln = 0x00001044;
        public static final int tv_text_ynobwy = 0x00001045;
        public static final int tv_text_yofesb = 0x00001046;
        public static final int tv_text_yoqddh = 0x00001047;
        public static final int tv_text_ypydeg = 0x00001048;
        public static final int tv_text_yqdvyl = 0x00001049;
        public static final int tv_text_yqtoaw = 0x0000104a;
        public static final int tv_text_yqwqjh = 0x0000104b;
        public static final int tv_text_yriuej = 0x0000104c;
        public static final int tv_text_yrjqnv = 0x0000104d;
        public static final int tv_text_yskkse = 0x0000104e;
        public static final int tv_text_ytdnvf = 0x0000104f;
        public static final int tv_text_ytxcnu = 0x00001050;
        public static final int tv_text_yuatpl = 0x00001051;
        public static final int tv_text_yunwfh = 0x00001052;
        public static final int tv_text_yvaseu = 0x00001053;
        public static final int tv_text_yvnvmw = 0x00001054;
        public static final int tv_text_yvuqly = 0x00001055;
        public static final int tv_text_ywcdxn = 0x00001056;
        public static final int tv_text_ywhiam = 0x00001057;
        public static final int tv_text_yxigrf = 0x00001058;
        public static final int tv_text_yxxgcl = 0x00001059;
        public static final int tv_text_yzaoyy = 0x0000105a;
        public static final int tv_text_yzdklh = 0x0000105b;
        public static final int tv_text_yzgcjo = 0x0000105c;
        public static final int tv_text_yzvagj = 0x0000105d;
        public static final int tv_text_yzxdmh = 0x0000105e;
        public static final int tv_text_zbegbx = 0x0000105f;
        public static final int tv_text_zbnfrb = 0x00001060;
        public static final int tv_text_zbpwoj = 0x00001061;
        public static final int tv_text_zcbwmt = 0x00001062;
        public static final int tv_text_zcmuzc = 0x00001063;
        public static final int tv_text_zcyete = 0x00001064;
        public static final int tv_text_zdekxm = 0x00001065;
        public static final int tv_text_zeetuu = 0x00001066;
        public static final int tv_text_zefpsy = 0x00001067;
        public static final int tv_text_zetnds = 0x00001068;
        public static final int tv_text_zewlnw = 0x00001069;
        public static final int tv_text_zfvslv = 0x0000106a;
        public static final int tv_text_zggyuz = 0x0000106b;
        public static final int tv_text_zhiijm = 0x0000106c;
        public static final int tv_text_zhiwpi = 0x0000106d;
        public static final int tv_text_zhzntx = 0x0000106e;
        public static final int tv_text_zigaps = 0x0000106f;
        public static final int tv_text_zjeqmh = 0x00001070;
        public static final int tv_text_zjhnwj = 0x00001071;
        public static final int tv_text_zjhwih = 0x00001072;
        public static final int tv_text_zkayri = 0x00001073;
        public static final int tv_text_zkbzhv = 0x00001074;
        public static final int tv_text_zlambe = 0x00001075;
        public static final int tv_text_zlhuay = 0x00001076;
        public static final int tv_text_zlihtm = 0x00001077;
        public static final int tv_text_zluwfb = 0x00001078;
        public static final int tv_text_zmjmqq = 0x00001079;
        public static final int tv_text_zmomhk = 0x0000107a;
        public static final int tv_text_znbjrt = 0x0000107b;
        public static final int tv_text_znqohy = 0x0000107c;
        public static final int tv_text_znquwy = 0x0000107d;
        public static final int tv_text_znyptu = 0x0000107e;
        public static final int tv_text_znzvyg = 0x0000107f;
        public static final int tv_text_zoycsl = 0x00001080;
        public static final int tv_text_zpyrkj = 0x00001081;
        public static final int tv_text_zqixte = 0x00001082;
        public static final int tv_text_zrbsdk = 0x00001083;
        public static final int tv_text_zrvzdv = 0x00001084;
        public static final int tv_text_ztyoqy = 0x00001085;
        public static final int tv_text_zvmvrk = 0x00001086;
        public static final int tv_text_zwaoec = 0x00001087;
        public static final int tv_text_zwkpjx = 0x00001088;
        public static final int tv_text_zwphht = 0x00001089;
        public static final int tv_text_zwyihn = 0x0000108a;
        public static final int tv_text_zxoygu = 0x0000108b;
        public static final int tv_text_zybcaq = 0x0000108c;
        public static final int tv_text_zzrrmn = 0x0000108d;
        public static final int tv_text_zzrtqa = 0x0000108e;
        /**
         * tv_theme_vocabulary continues at 0x108f, one above tv_text_zzrtqa.
         */
        public static final int tv_theme_vocabulary = 0x0000108f;
        public static final int tv_theme_vocabulary_line = 0x00001090;
        public static final int tv_time = 0x00001091;
        public static final int tv_title = 0x00001092;
        public static final int tv_topic = 0x00001093;
        public static final int tv_version = 0x00001094;
        public static final int tv_vocabulary21_title = 0x00001095;
        public static final int tv_vocabularyRadio_item = 0x00001096;
        public static final int tv_wordDetail_key1 = 0x00001097;
        public static final int tv_wordDetail_key2 = 0x00001098;
        public static final int tv_wordDetail_pos = 0x00001099;
        public static final int tv_wordDetail_ps1 = 0x0000109a;
        public static final int tv_wordDetail_ps2 = 0x0000109b;
        public static final int tv_wordDetail_sent = 0x0000109c;
        public static final int tv_wordDialog_ps = 0x0000109d;
        public static final int tv_wordDialog_word = 0x0000109e;
        public static final int tv_word_count = 0x0000109f;
        public static final int tv_word_revice_mode = 0x000010a0;
        public static final int tv_word_revice_mode_item = 0x000010a1;
        public static final int tv_word_size = 0x000010a2;
        public static final int tv_words_classifyDetails_close = 0x000010a3;
        public static final int tv_words_classifyDetails_compile = 0x000010a4;
        public static final int tv_words_classifyDetails_order = 0x000010a5;
        public static final int tv_words_classifyDetails_show = 0x000010a6;
        public static final int tv_words_classifyDetails_title = 0x000010a7;
        public static final int tv_writing_question = 0x000010a8;
        public static final int tv_writing_write = 0x000010a9;
        public static final int tv_wrongTopicBook_errorRate = 0x000010aa;
        public static final int tv_wrongTopicBook_questionCount = 0x000010ab;
        public static final int tv_wrongTopicBook_questionType = 0x000010ac;
        public static final int tv_xieyi_no = 0x000010ad;
        public static final int tv_xieyi_yes = 0x000010ae;
        public static final int txt_cancel = 0x000010af;
        public static final int txt_msg = 0x000010b0;
        public static final int txt_title = 0x000010b1;
        public static final int unchecked = 0x000010b2;
        public static final int uniform = 0x000010b3;
        public static final int unlabeled = 0x000010b4;
        public static final int up = 0x000010b5;
        public static final int useLogo = 0x000010b6;
        public static final int userName = 0x000010b7;
        public static final int v_line = 0x000010b8;
        public static final int viewPager = 0x000010b9;
        public static final int view_collect_line = 0x000010ba;
        public static final int view_cpllect = 0x000010bb;
        public static final int view_line = 0x000010bc;
        public static final int view_line_bottom = 0x000010bd;
        public static final int view_offset_helper = 0x000010be;
        public static final int view_other = 0x000010bf;
        public static final int visible = 0x000010c0;
        public static final int vp_clearCache = 0x000010c1;
        public static final int vp_document = 0x000010c2;
        public static final int vp_ft = 0x000010c3;
        public static final int vp_main = 0x000010c4;
        public static final int vp_speaking_main = 0x000010c5;
        public static final int web_parent_layout_id = 0x000010c6;
        public static final int webview = 0x000010c7;
        public static final int wheelcity_class = 0x000010c8;
        public static final int wheelcity_education = 0x000010c9;
        public static final int wheelcity_education_name = 0x000010ca;
        public static final int withText = 0x000010cb;
        public static final int wordDetails_back = 0x000010cc;
        public static final int words_classifyDetails_back = 0x000010cd;
        public static final int wrap = 0x000010ce;
        public static final int wrap_content = 0x000010cf;
        public static final int writing_bottom = 0x000010d0;
        public static final int wtb_wrongset_practiced = 0x000010d1;
        public static final int wv_message = 0x000010d2;
        public static final int xieyi = 0x000010d3;
        public static final int xieyi_text = 0x000010d4;
        public static final int year = 0x000010d5;
        /**
         * The last id value is 0x10d6 (4310). integer starts at 0x10d7.
         */
        public static final int zhou_default_image_tag_id = 0x000010d6;
    }


    /**
     * The eight drawable entries span 0x51b (1307) to 0x522 (1314), starting one above dimen's
     * last value, 1306.
     */
    public static final class drawable {

        public static final int abc_ab_share_pack_mtrl_alpha = 0x0000051b;
        public static final int abc_action_bar_item_background_material = 0x0000051c;
        public static final int abc_btn_borderless_material = 0x0000051d;
        public static final int abc_btn_check_material = 0x0000051e;
        public static final int abc_btn_check_material_anim = 0x0000051f;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x00000520;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x00000521;
        public static final int abc_btn_colored_material = 0x00000522;
    }


	/**
	 * Written as public final static, which is the same as static final. The 315 dimen entries run
	 * 992–1306.
	 */
	public static final class dimen {
		/**
		 * The names sort as text, so DIMEN_100DP (992) precedes DIMEN_10DP (994), and DIMEN_1DP
		 * (1014) comes after DIMEN_18SP (1013). The value is never the size itself: DIMEN_100DP
		 * holds 992.
		 */
		public final static int DIMEN_100DP = 992;

		public final static int DIMEN_100DPF = 993;

		public final static int DIMEN_10DP = 994;

		public final static int DIMEN_10SP = 995;

		public final static int DIMEN_110DP = 996;

		public final static int DIMEN_116DP = 997;

		public final static int DIMEN_11SP = 998;

		public final static int DIMEN_125DP = 999;

		public final static int DIMEN_12DP = 1000;

		public final static int DIMEN_12SP = 1001;

		public final static int DIMEN_13SP = 1002;

		public final static int DIMEN_14DP = 1003;

		public final static int DIMEN_14SP = 1004;

		public final static int DIMEN_150DP = 1005;

		public final static int DIMEN_15DP = 1006;

		public final static int DIMEN_15SP = 1007;

		public final static int DIMEN_16SP = 1008;

		public final static int DIMEN_17DP = 1009;

		public final static int DIMEN_17SP = 1010;

		public final static int DIMEN_180DP = 1011;

		public final static int DIMEN_18DP = 1012;

		public final static int DIMEN_18SP = 1013;

		public final static int DIMEN_1DP = 1014;

		public final static int DIMEN_1HALFDP = 1015;

		public final static int DIMEN_200DP = 1016;

		public final static int DIMEN_20DP = 1017;

		public final static int DIMEN_20SP = 1018;

		public final static int DIMEN_22SP = 1019;

		public final static int DIMEN_25DP = 1020;

		public final static int DIMEN_25SP = 1021;

		public final static int DIMEN_27DP = 1022;

		public final static int DIMEN_27SP = 1023;

		public final static int DIMEN_280DP = 1024;

		public final static int DIMEN_28DP = 1025;

		public final static int DIMEN_2DP = 1026;

		public final static int DIMEN_30DP = 1027;

		public final static int DIMEN_35DP = 1028;

		public final static int DIMEN_3DP = 1029;

		public final static int DIMEN_40DP = 1030;

		public final static int DIMEN_44DP = 1031;

		public final static int DIMEN_45DP = 1032;

		public final static int DIMEN_47DP = 1033;

		public final static int DIMEN_48DP = 1034;

		public final static int DIMEN_50DP = 1035;

		public final static int DIMEN_50SP = 1036;

		public final static int DIMEN_56DP = 1037;

		public final static int DIMEN_5DP = 1038;

		public final static int DIMEN_61DP = 1039;

		public final static int DIMEN_6DP = 1040;

		public final static int DIMEN_70DP = 1041;

		public final static int DIMEN_7DP = 1042;

		public final static int DIMEN_7SP = 1043;

		public final static int DIMEN_80DP = 1044;

		public final static int DIMEN_8DP = 1045;

		public final static int DIMEN_8SP = 1046;

		public final static int DIMEN_94DP = 1047;

		public final static int DIMEN_95DP = 1048;

		/**
		 * DIMEN_BOTTOM (1049) and DIMEN_TOP (1050) end the capitalized names. The lowercase abc_
		 * entries start at 1051.
		 */
		public final static int DIMEN_BOTTOM = 1049;

		public final static int DIMEN_TOP = 1050;

		public final static int abc_action_bar_content_inset_material = 1051;

		public final static int abc_action_bar_content_inset_with_nav = 1052;

		public final static int abc_action_bar_default_height_material = 1053;

		public final static int abc_action_bar_default_padding_end_material = 1054;

		public final static int abc_action_bar_default_padding_start_material = 1055;

		public final static int abc_action_bar_elevation_material = 1056;

		public final static int abc_action_bar_icon_vertical_padding_material = 1057;

		public final static int abc_action_bar_overflow_padding_end_material = 1058;

		public final static int abc_action_bar_overflow_padding_start_material = 1059;

		public final static int abc_action_bar_stacked_max_height = 1060;

		public final static int abc_action_bar_stacked_tab_max_width = 1061;

		public final static int abc_action_bar_subtitle_bottom_margin_material = 1062;

		public final static int abc_action_bar_subtitle_top_margin_material = 1063;

		public final static int abc_action_button_min_height_material = 1064;

		public final static int abc_action_button_min_width_material = 1065;

		public final static int abc_action_button_min_width_overflow_material = 1066;

		public final static int abc_alert_dialog_button_bar_height = 1067;

		public final static int abc_alert_dialog_button_dimen = 1068;

		public final static int abc_button_inset_horizontal_material = 1069;

		public final static int abc_button_inset_vertical_material = 1070;

		public final static int abc_button_padding_horizontal_material = 1071;

		public final static int abc_button_padding_vertical_material = 1072;

		public final static int abc_cascading_menus_min_smallest_width = 1073;

		public final static int abc_config_prefDialogWidth = 1074;

		public final static int abc_control_corner_material = 1075;

		public final static int abc_control_inset_material = 1076;

		public final static int abc_control_padding_material = 1077;

		public final static int abc_dialog_corner_radius_material = 1078;

		public final static int abc_dialog_fixed_height_major = 1079;

		public final static int abc_dialog_fixed_height_minor = 1080;

		public final static int abc_dialog_fixed_width_major = 1081;

		public final static int abc_dialog_fixed_width_minor = 1082;

		public final static int abc_dialog_list_padding_bottom_no_buttons = 1083;

		public final static int abc_dialog_list_padding_top_no_title = 1084;

		public final static int abc_dialog_min_width_major = 1085;

		public final static int abc_dialog_min_width_minor = 1086;

		public final static int abc_dialog_padding_material = 1087;

		public final static int abc_dialog_padding_top_material = 1088;

		public final static int abc_dialog_title_divider_material = 1089;

		public final static int abc_disabled_alpha_material_dark = 1090;

		public final static int abc_disabled_alpha_material_light = 1091;

		public final static int abc_dropdownitem_icon_width = 1092;

		public final static int abc_dropdownitem_text_padding_left = 1093;

		public final static int abc_dropdownitem_text_padding_right = 1094;

		public final static int abc_edit_text_inset_bottom_material = 1095;

		public final static int abc_edit_text_inset_horizontal_material = 1096;

		public final static int abc_edit_text_inset_top_material = 1097;

		public final static int abc_floating_window_z = 1098;

		public final static int abc_list_item_height_large_material = 1099;

		public final static int abc_list_item_height_material = 1100;

		public final static int abc_list_item_height_small_material = 1101;

		public final static int abc_list_item_padding_horizontal_material = 1102;

		public final static int abc_panel_menu_list_width = 1103;

		public final static int abc_progress_bar_height_material = 1104;

		public final static int abc_search_view_preferred_height = 1105;

		public final static int abc_search_view_preferred_width = 1106;

		public final static int abc_seekbar_track_background_height_material = 1107;

		public final static int abc_seekbar_track_progress_height_material = 1108;

		public final static int abc_select_dialog_padding_start_material = 1109;

		public final static int abc_switch_padding = 1110;

		public final static int abc_text_size_body_1_material = 1111;

		public final static int abc_text_size_body_2_material = 1112;

		public final static int abc_text_size_button_material = 1113;

		public final static int abc_text_size_caption_material = 1114;

		public final static int abc_text_size_display_1_material = 1115;

		public final static int abc_text_size_display_2_material = 1116;

		public final static int abc_text_size_display_3_material = 1117;

		public final static int abc_text_size_display_4_material = 1118;

		public final static int abc_text_size_headline_material = 1119;

		public final static int abc_text_size_large_material = 1120;

		public final static int abc_text_size_medium_material = 1121;

		public final static int abc_text_size_menu_header_material = 1122;

		public final static int abc_text_size_menu_material = 1123;

		public final static int abc_text_size_small_material = 1124;

		public final static int abc_text_size_subhead_material = 1125;

		public final static int abc_text_size_subtitle_material_toolbar = 1126;

		public final static int abc_text_size_title_material = 1127;

		public final static int abc_text_size_title_material_toolbar = 1128;

		public final static int action_button_height = 1129;

		public final static int action_button_min_width = 1130;

		public final static int action_button_padding_horizontal = 1131;

		public final static int action_button_text_size = 1132;

		public final static int activity_horizontal_margin = 1133;

		public final static int activity_vertical_margin = 1134;

		public final static int cardPadding = 1135;

		public final static int cardRadius = 1136;

		public final static int cardview_compat_inset_shadow = 1137;

		public final static int cardview_default_elevation = 1138;

		public final static int cardview_default_radius = 1139;

		public final static int compat_button_inset_horizontal_material = 1140;

		public final static int compat_button_inset_vertical_material = 1141;

		public final static int compat_button_padding_horizontal_material = 1142;

		public final static int compat_button_padding_vertical_material = 1143;

		public final static int compat_control_corner_material = 1144;

		public final static int compat_notification_large_icon_max_height = 1145;

		public final static int compat_notification_large_icon_max_width = 1146;

		public final static int def_height = 1147;

		public final static int design_appbar_elevation = 1148;

		public final static int design_bottom_navigation_active_item_max_width = 1149;

		public final static int design_bottom_navigation_active_item_min_width = 1150;

		public final static int design_bottom_navigation_active_text_size = 1151;

		public final static int design_bottom_navigation_elevation = 1152;

		public final static int design_bottom_navigation_height = 1153;

		public final static int design_bottom_navigation_icon_size = 1154;

		public final static int design_bottom_navigation_item_max_width = 1155;

		public final static int design_bottom_navigation_item_min_width = 1156;

		public final static int design_bottom_navigation_margin = 1157;

		public final static int design_bottom_navigation_shadow_height = 1158;

		public final static int design_bottom_navigation_text_size = 1159;

		public final static int design_bottom_sheet_modal_elevation = 1160;

		public final static int design_bottom_sheet_peek_height_min = 1161;

		public final static int design_fab_border_width = 1162;

		public final static int design_fab_elevation = 1163;

		public final static int design_fab_image_size = 1164;

		public final static int design_fab_size_mini = 1165;

		public final static int design_fab_size_normal = 1166;

		public final static int design_fab_translation_z_hovered_focused = 1167;

		public final static int design_fab_translation_z_pressed = 1168;

		public final static int design_navigation_elevation = 1169;

		public final static int design_navigation_icon_padding = 1170;

		public final static int design_navigation_icon_size = 1171;

		public final static int design_navigation_item_horizontal_padding = 1172;

		public final static int design_navigation_item_icon_padding = 1173;

		public final static int design_navigation_max_width = 1174;

		public final static int design_navigation_padding_bottom = 1175;

		public final static int design_navigation_separator_vertical_padding = 1176;

		public final static int design_snackbar_action_inline_max_width = 1177;

		public final static int design_snackbar_background_corner_radius = 1178;

		public final static int design_snackbar_elevation = 1179;

		public final static int design_snackbar_extra_spacing_horizontal = 1180;

		public final static int design_snackbar_max_width = 1181;

		public final static int design_snackbar_min_width = 1182;

		public final static int design_snackbar_padding_horizontal = 1183;

		public final static int design_snackbar_padding_vertical = 1184;

		public final static int design_snackbar_padding_vertical_2lines = 1185;

		public final static int design_snackbar_text_size = 1186;

		public final static int design_tab_max_width = 1187;

		public final static int design_tab_scrollable_min_width = 1188;

		public final static int design_tab_text_size = 1189;

		public final static int design_tab_text_size_2line = 1190;

		public final static int design_textinput_caption_translate_y = 1191;

		public final static int dialogutil_btn_txt_size = 1192;

		public final static int dialogutil_input_txt_size = 1193;

		public final static int dialogutil_item_txt_size = 1194;

		public final static int dialogutil_line_1px = 1195;

		public final static int dialogutil_msg_txt_size = 1196;

		public final static int dialogutil_round_corner = 1197;

		public final static int dialogutil_title_txt_size = 1198;

		public final static int disabled_alpha_material_dark = 1199;

		public final static int disabled_alpha_material_light = 1200;

		/**
		 * Text ordering puts dp_4 (1202) between dp_10 (1201) and dp_40 (1203).
		 */
		public final static int dp_10 = 1201;

		public final static int dp_4 = 1202;

		public final static int dp_40 = 1203;

		public final static int fastscroll_default_thickness = 1204;

		public final static int fastscroll_margin = 1205;

		public final static int fastscroll_minimum_range = 1206;

		public final static int glass_view_height = 1207;

		public final static int glass_view_width = 1208;

		public final static int highlight_alpha_material_colored = 1209;

		public final static int highlight_alpha_material_dark = 1210;

		public final static int highlight_alpha_material_light = 1211;

		public final static int hint_alpha_material_dark = 1212;

		public final static int hint_alpha_material_light = 1213;

		public final static int hint_pressed_alpha_material_dark = 1214;

		public final static int hint_pressed_alpha_material_light = 1215;

		public final static int item_touch_helper_max_drag_scroll_per_frame = 1216;

		public final static int item_touch_helper_swipe_escape_max_velocity = 1217;

		public final static int item_touch_helper_swipe_escape_velocity = 1218;

		public final static int ksw_md_thumb_ripple_size = 1219;

		public final static int ksw_md_thumb_shadow_inset = 1220;

		public final static int ksw_md_thumb_shadow_inset_bottom = 1221;

		public final static int ksw_md_thumb_shadow_inset_top = 1222;

		public final static int ksw_md_thumb_shadow_offset = 1223;

		public final static int ksw_md_thumb_shadow_size = 1224;

		public final static int ksw_md_thumb_solid_inset = 1225;

		public final static int ksw_md_thumb_solid_size = 1226;

		public final static int mtrl_bottomappbar_fabOffsetEndMode = 1227;

		public final static int mtrl_bottomappbar_fab_cradle_margin = 1228;

		public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1229;

		public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 1230;

		public final static int mtrl_bottomappbar_height = 1231;

		public final static int mtrl_btn_corner_radius = 1232;

		public final static int mtrl_btn_dialog_btn_min_width = 1233;

		public final static int mtrl_btn_disabled_elevation = 1234;

		public final static int mtrl_btn_disabled_z = 1235;

		public final static int mtrl_btn_elevation = 1236;

		public final static int mtrl_btn_focused_z = 1237;

		public final static int mtrl_btn_hovered_z = 1238;

		public final static int mtrl_btn_icon_btn_padding_left = 1239;

		public final static int mtrl_btn_icon_padding = 1240;

		public final static int mtrl_btn_inset = 1241;

		public final static int mtrl_btn_letter_spacing = 1242;

		public final static int mtrl_btn_padding_bottom = 1243;

		public final static int mtrl_btn_padding_left = 1244;

		public final static int mtrl_btn_padding_right = 1245;

		public final static int mtrl_btn_padding_top = 1246;

		public final static int mtrl_btn_pressed_z = 1247;

		public final static int mtrl_btn_stroke_size = 1248;

		public final static int mtrl_btn_text_btn_icon_padding = 1249;

		public final static int mtrl_btn_text_btn_padding_left = 1250;

		public final static int mtrl_btn_text_btn_padding_right = 1251;

		public final static int mtrl_btn_text_size = 1252;

		public final static int mtrl_btn_z = 1253;

		public final static int mtrl_card_elevation = 1254;

		public final static int mtrl_card_spacing = 1255;

		public final static int mtrl_chip_pressed_translation_z = 1256;

		public final static int mtrl_chip_text_size = 1257;

		public final static int mtrl_fab_elevation = 1258;

		public final static int mtrl_fab_translation_z_hovered_focused = 1259;

		public final static int mtrl_fab_translation_z_pressed = 1260;

		public final static int mtrl_navigation_elevation = 1261;

		public final static int mtrl_navigation_item_horizontal_padding = 1262;

		public final static int mtrl_navigation_item_icon_padding = 1263;

		public final static int mtrl_snackbar_background_corner_radius = 1264;

		public final static int mtrl_snackbar_margin = 1265;

		public final static int mtrl_textinput_box_bottom_offset = 1266;

		public final static int mtrl_textinput_box_corner_radius_medium = 1267;

		public final static int mtrl_textinput_box_corner_radius_small = 1268;

		public final static int mtrl_textinput_box_label_cutout_padding = 1269;

		public final static int mtrl_textinput_box_padding_end = 1270;

		public final static int mtrl_textinput_box_stroke_width_default = 1271;

		public final static int mtrl_textinput_box_stroke_width_focused = 1272;

		public final static int mtrl_textinput_outline_box_expanded_padding = 1273;

		public final static int mtrl_toolbar_default_height = 1274;

		public final static int notification_action_icon_size = 1275;

		public final static int notification_action_text_size = 1276;

		public final static int notification_big_circle_margin = 1277;

		public final static int notification_content_margin_start = 1278;

		public final static int notification_large_icon_height = 1279;

		public final static int notification_large_icon_width = 1280;

		public final static int notification_main_column_padding_top = 1281;

		public final static int notification_media_narrow_margin = 1282;

		public final static int notification_right_icon_size = 1283;

		public final static int notification_right_side_padding_top = 1284;

		public final static int notification_small_icon_background_padding = 1285;

		public final static int notification_small_icon_size_as_large = 1286;

		public final static int notification_subtext_size = 1287;

		public final static int notification_top_pad = 1288;

		public final static int notification_top_pad_large_text = 1289;

		public final static int shadowBottom = 1290;

		public final static int shadowRight = 1291;

		public final static int shadowTop = 1292;

		public final static int shadowleft = 1293;

		/**
		 * sp_14 is 1294 and DIMEN_14SP is 1004. Names that read alike are still separate
		 * constants.
		 */
		public final static int sp_14 = 1294;

		public final static int subtitle_corner_radius = 1295;

		public final static int subtitle_outline_width = 1296;

		public final static int subtitle_shadow_offset = 1297;

		public final static int subtitle_shadow_radius = 1298;

		public final static int tooltip_corner_radius = 1299;

		public final static int tooltip_horizontal_padding = 1300;

		public final static int tooltip_margin = 1301;

		public final static int tooltip_precise_anchor_extra_offset = 1302;

		public final static int tooltip_precise_anchor_threshold = 1303;

		public final static int tooltip_vertical_padding = 1304;

		public final static int tooltip_y_offset_non_touch = 1305;

		public final static int tooltip_y_offset_touch = 1306;
    }


    /**
     * Four entries, 770–773, holding ints rather than truth values. color continues at 774.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 770;
        public static final int abc_allow_stacked_button_bar = 771;
        public static final int abc_config_actionMenuItemAllCaps = 772;
        public static final int mtrl_btn_textappearance_all_caps = 773;
    }


    /**
     * The 265 attr entries run 49–313 and carry no owner prefix. ActionBar_background (6718) in
     * styleable and attr.background (99) share a suffix but not a value.
     */
    public static final class attr {
        public static final int actionBarDivider = 49;
        public static final int actionBarItemBackground = 50;
        public static final int actionBarPopupTheme = 51;
        public static final int actionBarSize = 52;
        public static final int actionBarSplitStyle = 53;
        public static final int actionBarStyle = 54;
        public static final int actionBarTabBarStyle = 55;
        public static final int actionBarTabStyle = 56;
        public static final int actionBarTabTextStyle = 57;
        public static final int actionBarTheme = 58;
        public static final int actionBarWidgetTheme = 59;
        public static final int actionButtonStyle = 60;
        public static final int actionDropDownStyle = 61;
        public static final int actionLayout = 62;
        public static final int actionMenuTextAppearance = 63;
        public static final int actionMenuTextColor = 64;
        public static final int actionModeBackground = 65;
        public static final int actionModeCloseButtonStyle = 66;
        public static final int actionModeCloseDrawable = 67;
        public static final int actionModeCopyDrawable = 68;
        public static final int actionModeCutDrawable = 69;
        public static final int actionModeFindDrawable = 70;
        public static final int actionModePasteDrawable = 71;
        public static final int actionModePopupWindowStyle = 72;
        public static final int actionModeSelectAllDrawable = 73;
        public static final int actionModeShareDrawable = 74;
        public static final int actionModeSplitBackground = 75;
        public static final int actionModeStyle = 76;
        public static final int actionModeWebSearchDrawable = 77;
        public static final int actionOverflowButtonStyle = 78;
        public static final int actionOverflowMenuStyle = 79;
        public static final int actionProviderClass = 80;
        public static final int actionViewClass = 81;
        public static final int activityChooserViewStyle = 82;
        public static final int alertDialogButtonGroupStyle = 83;
        public static final int alertDialogCenterButtons = 84;
        public static final int alertDialogStyle = 85;
        public static final int alertDialogTheme = 86;
        public static final int allowStacking = 87;
        public static final int alpha = 88;
        public static final int alphabeticModifiers = 89;
        public static final int arrowHeadLength = 90;
        public static final int arrowShaftLength = 91;
        public static final int artical_catalog = 92;
        public static final int autoCompleteTextViewStyle = 93;
        public static final int autoSizeMaxTextSize = 94;
        public static final int autoSizeMinTextSize = 95;
        public static final int autoSizePresetSizes = 96;
        public static final int autoSizeStepGranularity = 97;
        public static final int autoSizeTextType = 98;
        public static final int background = 99;
        public static final int backgroundSplit = 100;
        public static final int backgroundStacked = 101;
        public static final int backgroundTint = 102;
        public static final int backgroundTintMode = 103;
        public static final int background_checked = 104;
        public static final int background_normal = 105;
        public static final int background_pressed = 106;
        public static final int background_selected = 107;
        public static final int background_unable = 108;
        public static final int barLength = 109;
        public static final int barrierAllowsGoneWidgets = 110;
        public static final int barrierDirection = 111;
        public static final int behavior_autoHide = 112;
        public static final int behavior_fitToContents = 113;
        public static final int behavior_hideable = 114;
        public static final int behavior_overlapTop = 115;
        public static final int behavior_peekHeight = 116;
        public static final int behavior_skipCollapsed = 117;
        public static final int borderWidth = 118;
        public static final int border_color = 119;
        public static final int border_color_checked = 120;
        public static final int border_color_normal = 121;
        public static final int border_color_pressed = 122;
        public static final int border_color_selected = 123;
        public static final int border_color_unable = 124;
        public static final int border_dash_gap = 125;
        public static final int border_dash_width = 126;
        public static final int border_width = 127;
        public static final int border_width_checked = 128;
        public static final int border_width_normal = 129;
        public static final int border_width_pressed = 130;
        public static final int border_width_selected = 131;
        public static final int border_width_unable = 132;
        public static final int borderlessButtonStyle = 133;
        public static final int bottomAppBarStyle = 134;
        public static final int bottomNavigationStyle = 135;
        public static final int bottomSheetDialogTheme = 136;
        public static final int bottomSheetStyle = 137;
        public static final int boxBackgroundColor = 138;
        public static final int boxBackgroundMode = 139;
        public static final int boxCollapsedPaddingTop = 140;
        public static final int boxCornerRadiusBottomEnd = 141;
        public static final int boxCornerRadiusBottomStart = 142;
        public static final int boxCornerRadiusTopEnd = 143;
        public static final int boxCornerRadiusTopStart = 144;
        public static final int boxStrokeColor = 145;
        public static final int boxStrokeWidth = 146;
        public static final int buttonBarButtonStyle = 147;
        public static final int buttonBarNegativeButtonStyle = 148;
        public static final int buttonBarNeutralButtonStyle = 149;
        public static final int buttonBarPositiveButtonStyle = 150;
        public static final int buttonBarStyle = 151;
        public static final int buttonCompat = 152;
        public static final int buttonGravity = 153;
        public static final int buttonIconDimen = 154;
        public static final int buttonPanelSideLayout = 155;
        public static final int buttonStyle = 156;
        public static final int buttonStyleSmall = 157;
        public static final int buttonTint = 158;
        public static final int buttonTintMode = 159;
        public static final int cardBackgroundColor = 160;
        public static final int cardCornerRadius = 161;
        public static final int cardElevation = 162;
        public static final int cardMaxElevation = 163;
        public static final int cardPreventCornerOverlap = 164;
        public static final int cardUseCompatPadding = 165;
        public static final int cardViewStyle = 166;
        public static final int catalog_item = 167;
        public static final int chainUseRtl = 168;
        public static final int checkboxStyle = 169;
        public static final int checkedChip = 170;
        public static final int checkedIcon = 171;
        public static final int checkedIconEnabled = 172;
        public static final int checkedIconVisible = 173;
        public static final int checkedTextViewStyle = 174;
        public static final int chipBackgroundColor = 175;
        public static final int chipCornerRadius = 176;
        public static final int chipEndPadding = 177;
        public static final int chipGroupStyle = 178;
        public static final int chipIcon = 179;
        public static final int chipIconEnabled = 180;
        public static final int chipIconSize = 181;
        public static final int chipIconTint = 182;
        public static final int chipIconVisible = 183;
        public static final int chipMinHeight = 184;
        public static final int chipSpacing = 185;
        public static final int chipSpacingHorizontal = 186;
        public static final int chipSpacingVertical = 187;
        public static final int chipStandaloneStyle = 188;
        public static final int chipStartPadding = 189;
        public static final int chipStrokeColor = 190;
        public static final int chipStrokeWidth = 191;
        public static final int chipStyle = 192;
        public static final int click_sentence_bg = 193;
        public static final int clip_layout = 194;
        public static final int closeIcon = 195;
        public static final int closeIconEnabled = 196;
        public static final int closeIconEndPadding = 197;
        public static final int closeIconSize = 198;
        public static final int closeIconStartPadding = 199;
        public static final int closeIconTint = 200;
        public static final int closeIconVisible = 201;
        public static final int closeItemLayout = 202;
        public static final int collapseContentDescription = 203;
        public static final int collapseIcon = 204;
        public static final int collapsedTitleGravity = 205;
        public static final int collapsedTitleTextAppearance = 206;
        public static final int color = 207;
        public static final int colorAccent = 208;
        public static final int colorBackgroundFloating = 209;
        public static final int colorButtonNormal = 210;
        public static final int colorControlActivated = 211;
        public static final int colorControlHighlight = 212;
        public static final int colorControlNormal = 213;
        public static final int colorError = 214;
        public static final int colorPrimary = 215;
        public static final int colorPrimaryDark = 216;
        public static final int colorSecondary = 217;
        public static final int colorSwitchThumbNormal = 218;
        public static final int commitIcon = 219;
        public static final int constraintSet = 220;
        public static final int constraint_referenced_ids = 221;
        public static final int content = 222;
        public static final int contentDescription = 223;
        public static final int contentInsetEnd = 224;
        public static final int contentInsetEndWithActions = 225;
        public static final int contentInsetLeft = 226;
        public static final int contentInsetRight = 227;
        public static final int contentInsetStart = 228;
        public static final int contentInsetStartWithNavigation = 229;
        public static final int contentPadding = 230;
        public static final int contentPaddingBottom = 231;
        public static final int contentPaddingLeft = 232;
        public static final int contentPaddingRight = 233;
        public static final int contentPaddingTop = 234;
        public static final int contentScrim = 235;
        public static final int controlBackground = 236;
        public static final int coordinatorLayoutStyle = 237;
        /**
         * cornerRadius (238) and corner_radius (239) are adjacent but distinct entries, and each
         * matches its own styleable fields.
         */
        public static final int cornerRadius = 238;
        public static final int corner_radius = 239;
        public static final int corner_radius_bottom_left = 240;
        public static final int corner_radius_bottom_right = 241;
        public static final int corner_radius_top_left = 242;
        public static final int corner_radius_top_right = 243;
        public static final int corners_bg = 244;
        public static final int corners_white_bg = 245;
        public static final int counterEnabled = 246;
        public static final int counterMaxLength = 247;
        public static final int counterOverflowTextAppearance = 248;
        public static final int counterTextAppearance = 249;
        public static final int customNavigationLayout = 250;
        public static final int defaultQueryHint = 251;
        public static final int dialogCornerRadius = 252;
        public static final int dialogPreferredPadding = 253;
        public static final int dialogTheme = 254;
        public static final int displayOptions = 255;
        public static final int divider = 256;
        public static final int dividerHorizontal = 257;
        public static final int dividerPadding = 258;
        public static final int dividerVertical = 259;
        public static final int drawableBottomCompat = 260;
        public static final int drawableEndCompat = 261;
        public static final int drawableLeftCompat = 262;
        public static final int drawableRightCompat = 263;
        public static final int drawableSize = 264;
        public static final int drawableStartCompat = 265;
        public static final int drawableTint = 266;
        public static final int drawableTintMode = 267;
        public static final int drawableTopCompat = 268;
        public static final int drawerArrowStyle = 269;
        public static final int dropDownListViewStyle = 270;
        public static final int dropdownListPreferredItemHeight = 271;
        public static final int editTextBackground = 272;
        public static final int editTextColor = 273;
        public static final int editTextStyle = 274;
        /**
         * A single attr entry, 275. styleable has several elevation fields, such as
         * ActionBar_elevation 6730 and AppBarLayout_elevation 6780, each with its own value.
         */
        public static final int elevation = 275;
        public static final int emptyVisibility = 276;
        public static final int enabled = 277;
        public static final int enforceMaterialTheme = 278;
        public static final int enforceTextAppearance = 279;
        public static final int errorEnabled = 280;
        public static final int errorTextAppearance = 281;
        public static final int expandActivityOverflowButtonDrawable = 282;
        public static final int expanded = 283;
        public static final int expandedTitleGravity = 284;
        public static final int expandedTitleMargin = 285;
        public static final int expandedTitleMarginBottom = 286;
        public static final int expandedTitleMarginEnd = 287;
        public static final int expandedTitleMarginStart = 288;
        public static final int expandedTitleMarginTop = 289;
        public static final int expandedTitleTextAppearance = 290;
        public static final int fabAlignmentMode = 291;
        public static final int fabCradleMargin = 292;
        public static final int fabCradleRoundedCornerRadius = 293;
        public static final int fabCradleVerticalOffset = 294;
        public static final int fabCustomSize = 295;
        public static final int fabSize = 296;
        public static final int fastScrollEnabled = 297;
        public static final int fastScrollHorizontalThumbDrawable = 298;
        public static final int fastScrollHorizontalTrackDrawable = 299;
        public static final int fastScrollVerticalThumbDrawable = 300;
        public static final int fastScrollVerticalTrackDrawable = 301;
        public static final int firstBaselineToTopHeight = 302;
        public static final int floatingActionButtonStyle = 303;
        public static final int font = 304;
        public static final int fontFamily = 305;
        public static final int fontProviderAuthority = 306;
        public static final int fontProviderCerts = 307;
        public static final int fontProviderFetchStrategy = 308;
        public static final int fontProviderFetchTimeout = 309;
        public static final int fontProviderPackage = 310;
        public static final int fontProviderQuery = 311;
        public static final int fontStyle = 312;
        public static final int fontVariationSettings = 313;
    }


    /**
     * The 218 color entries run 774–991. dimen begins at 992.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 774;
        public static final int abc_background_cache_hint_selector_material_light = 775;
        public static final int abc_btn_colored_borderless_text_material = 776;
        public static final int abc_btn_colored_text_material = 777;
        public static final int abc_color_highlight_material = 778;
        public static final int abc_hint_foreground_material_dark = 779;
        public static final int abc_hint_foreground_material_light = 780;
        public static final int abc_input_method_navigation_guard = 781;
        public static final int abc_primary_text_disable_only_material_dark = 782;
        public static final int abc_primary_text_disable_only_material_light = 783;
        public static final int abc_primary_text_material_dark = 784;
        public static final int abc_primary_text_material_light = 785;
        public static final int abc_search_url_text = 786;
        public static final int abc_search_url_text_normal = 787;
        public static final int abc_search_url_text_pressed = 788;
        public static final int abc_search_url_text_selected = 789;
        public static final int abc_secondary_text_material_dark = 790;
        public static final int abc_secondary_text_material_light = 791;
        public static final int abc_tint_btn_checkable = 792;
        public static final int abc_tint_default = 793;
        public static final int abc_tint_edittext = 794;
        public static final int abc_tint_seek_thumb = 795;
        public static final int abc_tint_spinner = 796;
        public static final int abc_tint_switch_track = 797;
        public static final int accent_material_dark = 798;
        public static final int accent_material_light = 799;
        public static final int actionsheet_blue = 800;
        public static final int actionsheet_gray = 801;
        public static final int alphapartingline = 802;
        public static final int alread_learn = 803;
        public static final int answersheet_item_notdone = 804;
        public static final int answersheet_item_truedone = 805;
        public static final int answersheet_item_wrongdone = 806;
        public static final int baby_blue = 807;
        public static final int baby_green = 808;
        public static final int background_floating_material_dark = 809;
        public static final int background_floating_material_light = 810;
        public static final int background_material_dark = 811;
        public static final int background_material_light = 812;
        public static final int bg = 813;
        public static final int black = 814;
        public static final int black_de = 815;
        public static final int blue = 816;
        public static final int bright_foreground_disabled_material_dark = 817;
        public static final int bright_foreground_disabled_material_light = 818;
        public static final int bright_foreground_inverse_material_dark = 819;
        public static final int bright_foreground_inverse_material_light = 820;
        public static final int bright_foreground_material_dark = 821;
        public static final int bright_foreground_material_light = 822;
        public static final int button_material_dark = 823;
        public static final int button_material_light = 824;
        public static final int cardBodyColor = 825;
        public static final int cardBodyColor_gray = 826;
        public static final int cardShadowColor_1 = 827;
        public static final int cardShadowColor_2 = 828;
        public static final int cardShadowColor_3 = 829;
        public static final int cardShadowColor_4 = 830;
        public static final int cardShadowColor_5 = 831;
        public static final int cardShadowColor_6 = 832;
        public static final int cardShadowColor_7 = 833;
        public static final int cardShadowColor_8 = 834;
        public static final int card_background = 835;
        public static final int card_shadow = 836;
        public static final int cardview_dark_background = 837;
        public static final int cardview_light_background = 838;
        public static final int cardview_shadow_end_color = 839;
        public static final int cardview_shadow_start_color = 840;
        public static final int catalog_itemclick_day = 841;
        public static final int catalog_itemclick_night = 842;
        public static final int collectaudio_bg = 843;
        public static final int color_222 = 844;
        public static final int color_ff7e00 = 845;
        public static final int dark_blue = 846;
        public static final int dark_green = 847;
        public static final int dark_read = 848;
        public static final int design_bottom_navigation_shadow_color = 849;
        public static final int design_default_color_primary = 850;
        public static final int design_default_color_primary_dark = 851;
        public static final int design_error = 852;
        public static final int design_fab_shadow_end_color = 853;
        public static final int design_fab_shadow_mid_color = 854;
        public static final int design_fab_shadow_start_color = 855;
        public static final int design_fab_stroke_end_inner_color = 856;
        public static final int design_fab_stroke_end_outer_color = 857;
        public static final int design_fab_stroke_top_inner_color = 858;
        public static final int design_fab_stroke_top_outer_color = 859;
        public static final int design_snackbar_background_color = 860;
        public static final int design_tint_password_toggle = 861;
        public static final int dialogutil_bg_white = 862;
        public static final int dialogutil_btn_alert = 863;
        public static final int dialogutil_ios_btn_normal = 864;
        public static final int dialogutil_ios_btn_pressed = 865;
        public static final int dialogutil_ios_btntext_blue = 866;
        public static final int dialogutil_line_dd = 867;
        public static final int dialogutil_text_black = 868;
        public static final int dialogutil_text_black_light = 869;
        public static final int dialogutil_text_black_lighter = 870;
        public static final int dialogutil_text_gray = 871;
        public static final int dialogutil_text_gray_light = 872;
        public static final int dialogutil_text_input_44 = 873;
        public static final int dialogutil_text_item_33 = 874;
        public static final int dialogutil_text_msg_33 = 875;
        public static final int dialogutil_text_title_11 = 876;
        public static final int dim_foreground_disabled_material_dark = 877;
        public static final int dim_foreground_disabled_material_light = 878;
        public static final int dim_foreground_material_dark = 879;
        public static final int dim_foreground_material_light = 880;
        public static final int error_color_material_dark = 881;
        public static final int error_color_material_light = 882;
        public static final int foreground_material_dark = 883;
        public static final int foreground_material_light = 884;
        public static final int gray = 885;
        public static final int graybg = 886;
        public static final int graybord = 887;
        public static final int header_line = 888;
        public static final int highlighted_text_material_dark = 889;
        public static final int highlighted_text_material_light = 890;
        public static final int ksw_md_back_color = 891;
        public static final int ksw_md_ripple_checked = 892;
        public static final int ksw_md_ripple_normal = 893;
        public static final int ksw_md_solid_checked = 894;
        public static final int ksw_md_solid_checked_disable = 895;
        public static final int ksw_md_solid_disable = 896;
        public static final int ksw_md_solid_normal = 897;
        public static final int ksw_md_solid_shadow = 898;
        public static final int lightGray = 899;
        public static final int light_textcolor = 900;
        public static final int lightblue = 901;
        public static final int lite_blue = 902;
        public static final int lucency = 903;
        public static final int main_background = 904;
        public static final int main_background_bord = 905;
        public static final int main_translucent = 906;
        public static final int material_blue_grey_800 = 907;
        public static final int material_blue_grey_900 = 908;
        public static final int material_blue_grey_950 = 909;
        public static final int material_deep_teal_200 = 910;
        public static final int material_deep_teal_500 = 911;
        public static final int material_grey_100 = 912;
        public static final int material_grey_300 = 913;
        public static final int material_grey_50 = 914;
        public static final int material_grey_600 = 915;
        public static final int material_grey_800 = 916;
        public static final int material_grey_850 = 917;
        public static final int material_grey_900 = 918;
        public static final int menu_press = 919;
        public static final int mtrl_bottom_nav_colored_item_tint = 920;
        public static final int mtrl_bottom_nav_item_tint = 921;
        public static final int mtrl_btn_bg_color_disabled = 922;
        public static final int mtrl_btn_bg_color_selector = 923;
        public static final int mtrl_btn_ripple_color = 924;
        public static final int mtrl_btn_stroke_color_selector = 925;
        public static final int mtrl_btn_text_btn_ripple_color = 926;
        public static final int mtrl_btn_text_color_disabled = 927;
        public static final int mtrl_btn_text_color_selector = 928;
        public static final int mtrl_btn_transparent_bg_color = 929;
        public static final int mtrl_chip_background_color = 930;
        public static final int mtrl_chip_close_icon_tint = 931;
        public static final int mtrl_chip_ripple_color = 932;
        public static final int mtrl_chip_text_color = 933;
        public static final int mtrl_fab_ripple_color = 934;
        public static final int mtrl_scrim_color = 935;
        public static final int mtrl_tabs_colored_ripple_color = 936;
        public static final int mtrl_tabs_icon_color_selector = 937;
        public static final int mtrl_tabs_icon_color_selector_colored = 938;
        public static final int mtrl_tabs_legacy_text_color_selector = 939;
        public static final int mtrl_tabs_ripple_color = 940;
        public static final int mtrl_text_btn_text_color_selector = 941;
        public static final int mtrl_textinput_default_box_stroke_color = 942;
        public static final int mtrl_textinput_disabled_color = 943;
        public static final int mtrl_textinput_filled_box_default_background_color = 944;
        public static final int mtrl_textinput_hovered_box_stroke_color = 945;
        public static final int night_bar = 946;
        public static final int night_bar2 = 947;
        public static final int night_main_bg = 948;
        public static final int night_main_textcolor = 949;
        public static final int night_main_titlebg = 950;
        public static final int normal_textcolor = 951;
        public static final int notification_action_color_filter = 952;
        public static final int notification_icon_bg_color = 953;
        public static final int notification_material_background_media_default_color = 954;
        public static final int partingline = 955;
        public static final int primary_dark_material_dark = 956;
        public static final int primary_dark_material_light = 957;
        public static final int primary_material_dark = 958;
        public static final int primary_material_light = 959;
        public static final int primary_text_default_material_dark = 960;
        public static final int primary_text_default_material_light = 961;
        public static final int primary_text_disabled_material_dark = 962;
        public static final int primary_text_disabled_material_light = 963;
        public static final int question_shape_bg = 964;
        public static final int recite_word_bord = 965;
        public static final int ripple_material_dark = 966;
        public static final int ripple_material_light = 967;
        public static final int secondary_text_default_material_dark = 968;
        public static final int secondary_text_default_material_light = 969;
        public static final int secondary_text_disabled_material_dark = 970;
        public static final int secondary_text_disabled_material_light = 971;
        public static final int select_color = 972;
        public static final int simple_blue = 973;
        public static final int simple_textcolor = 974;
        public static final int spoken_model_bg = 975;
        public static final int subject_word_no_know = 976;
        public static final int switch_thumb_disabled_material_dark = 977;
        public static final int switch_thumb_disabled_material_light = 978;
        public static final int switch_thumb_material_dark = 979;
        public static final int switch_thumb_material_light = 980;
        public static final int switch_thumb_normal_material_dark = 981;
        public static final int switch_thumb_normal_material_light = 982;
        public static final int textgray = 983;
        public static final int timebg = 984;
        public static final int tooltip_background_dark = 985;
        public static final int tooltip_background_light = 986;
        public static final int white = 987;
        public static final int whitebord = 988;
        public static final int window_background = 989;
        public static final int words_classifyDetails_compile_normal = 990;
        /**
         * The last color value, 991, sits one below DIMEN_100DP at 992.
         */
        public static final int words_classifyDetails_compile_pressed = 991;
    }
}
