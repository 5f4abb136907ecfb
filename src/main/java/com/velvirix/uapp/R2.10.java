package com.velvirix.uapp;

/**
 * Resource ID constants, grouped by resource type.
 */
public final class R2 {

    /**
     * Within each group an ID is one more than the entry before it, and entries are sorted by name
     * in case-sensitive character order: uppercase letters come before the underscore, and the
     * underscore comes before lowercase letters. Adding a name in the middle of a group renumbers
     * every entry after it. This group holds 770 to 773 and color starts at 774, so a fifth entry
     * here would take 774 and share its value with
     * color.abc_background_cache_hint_selector_material_dark.
     */
    public static final class bool {
        /**
         * Every field here is a static final int set from a literal, so it is a compile-time
         * constant. Its value is copied into each class that reads it when that class is compiled,
         * which is also why it can appear in switch case labels and annotation values. After any
         * renumbering, every class that uses these fields must be recompiled, or it keeps the old
         * numbers.
         */
        public static final int abc_action_bar_embed_tabs = 770;
        public static final int abc_allow_stacked_button_bar = 771;
        public static final int abc_config_actionMenuItemAllCaps = 772;
        public static final int mtrl_btn_textappearance_all_caps = 773;
    }

    /**
     * Attribute IDs run from 49 to 313 with no gaps, which is 313 - 49 + 1 = 265 entries. No
     * constant in this class uses 314 through 769, so that span is the only room for this group to
     * grow without overlapping bool or color.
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
        /**
         * background (99) sorts before backgroundSplit (100), which sorts before
         * background_checked (104), because 'S' precedes '_' in character order. A new camel-case
         * name and a new underscore name with the same prefix therefore land in different parts of
         * the list and shift different ranges of IDs.
         */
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
        /**
         * border_width (127) and borderWidth (118) are distinct fields with distinct IDs, and
         * cornerRadius (238) and corner_radius (239) follow the same pattern. A value looked up
         * under one name is never found under the other.
         */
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
        /**
         * This field named color lives inside attr and does not clash with the sibling class
         * color. R2.attr.color is the int 207, while R2.color names the nested class of color IDs.
         */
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
     * Color IDs run from 774 to 991, which is 991 - 774 + 1 = 218 entries, and they continue
     * directly after bool's 773. The three groups in this class do not overlap (attr 49–313, bool
     * 770–773, color 774–991), so an int value alone picks out exactly one entry here. Nothing in
     * this class sits above 991, so this group can grow at its end without colliding with another
     * group.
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
        /**
         * lightGray (899), light_textcolor (900) and lightblue (901) show the ordering rule at
         * work: 'G' sorts before '_', which sorts before 'b'.
         */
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
        public static final int words_classifyDetails_compile_pressed = 991;
    }

}
