package com.velvirix.uapp;

/**
 * Every field here is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so a changed number takes
 * effect only in classes that are compiled again. Classes that are not recompiled keep the old
 * value without any error.
 */
public final class R2 {

    /**
     * These two values are far below the styleable values (6183 against 7762 and up), so the style
     * and styleable sets do not overlap. The field names are still not unique across the two
     * nested classes, so always qualify a field by its nested class when reading it.
     */
    public static final class style {
        /**
         * ActionButton and ActionSheetDialogAnimation are consecutive, at 6183 and 6184.
         */
        public static final int ActionButton = 6183;
        public static final int ActionSheetDialogAnimation = 6184;
    }

    /**
     * The values run without a gap or repeat from 7762 up to 8143, so each number names exactly
     * one entry. Because they are all distinct constants, any of them can share one switch
     * statement as case labels without a duplicate-label compile error. A new entry must take a
     * value that is not already used here, or that property is lost.
     */
    public static final class styleable {
        /**
         * Each value is unique across the whole class, not a position counted from zero inside its
         * group. For example, RRadioButton_text_typeface is 7770 and
         * RRelativeLayout_background_normal, the next group's first entry, is 7771. To get an
         * offset within a group, subtract the group's lowest value: RRadioButton_shadow_radius
         * minus RRadioButton_shadow_dx gives 2.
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
        /**
         * The same suffix carries a different value in each group. shadow_dx is 7762 for
         * RRadioButton, 7802 for RRelativeLayout, 7875 for RTextView and 7914 for RView. So a
         * value taken from one group never stands in for the same name in another.
         */
        public static final int RRelativeLayout_shadow_color = 7801;
        public static final int RRelativeLayout_shadow_dx = 7802;
        public static final int RRelativeLayout_shadow_dy = 7803;
        public static final int RRelativeLayout_shadow_radius = 7804;
        /**
         * RTextView has checked entries for background, border color, border width, icon and text
         * color that RRelativeLayout and RView do not. The groups therefore do not share one set
         * of suffixes, and a mapping written for one group cannot be reused for another without
         * checking each name exists.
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
         * RecycleListView (7917 and 7918) and RecyclerView (7919 to 7929) are separate groups
         * despite the similar names, and their values do not overlap.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 7917;
        public static final int RecycleListView_paddingTopNoTitle = 7918;
        /**
         * Source order and value order differ here. descendantFocusability is listed first but
         * holds 7920, while orientation holds 7919. Nothing in this file keeps names and values in
         * the same order, so never find the lowest or highest value of a group by its first or
         * last line.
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
         * RoundProgressBar takes 7930 to 7937, eight entries in listed order. Its max field is a
         * value in this table, not a progress limit.
         */
        public static final int RoundProgressBar_max = 7930;
        public static final int RoundProgressBar_roundColor = 7931;
        public static final int RoundProgressBar_roundProgressColor = 7932;
        public static final int RoundProgressBar_roundWidth = 7933;
        public static final int RoundProgressBar_style = 7934;
        public static final int RoundProgressBar_textColor = 7935;
        public static final int RoundProgressBar_textIsDisplayable = 7936;
        public static final int RoundProgressBar_textSize = 7937;
        public static final int ScrimInsetsFrameLayout_insetForeground = 7938;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7939;
        public static final int SearchView_android_focusable = 7940;
        /**
         * SearchView's four android_ entries run focusable 7940, maxWidth 7941, inputType 7942,
         * imeOptions 7943, which is not their listed order. Code that loops from 7940 to 7943
         * meets them in that value order.
         */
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
         * The SnackbarLayout entries (7959 to 7961) sit above the Snackbar entries (7957 and
         * 7958), yet carry higher values. The Snackbar group still comes first in numeric order.
         */
        public static final int SnackbarLayout_android_maxWidth = 7959;
        public static final int SnackbarLayout_elevation = 7960;
        public static final int SnackbarLayout_maxActionInlineWidth = 7961;
        public static final int Snackbar_snackbarButtonStyle = 7957;
        public static final int Snackbar_snackbarStyle = 7958;
        public static final int Spinner_android_dropDownWidth = 7965;
        public static final int Spinner_android_entries = 7962;
        public static final int Spinner_android_popupBackground = 7963;
        public static final int Spinner_android_prompt = 7964;
        public static final int Spinner_popupTheme = 7966;
        /**
         * StateListDrawableItem_android_drawable is listed before the StateListDrawable group but
         * holds 7973, one past that group's highest value, 7972. Within StateListDrawable the
         * values also do not follow the listing: dither is 7967 and visible is 7968, while
         * constantSize is 7970.
         */
        public static final int StateListDrawableItem_android_drawable = 7973;
        public static final int StateListDrawable_android_constantSize = 7970;
        public static final int StateListDrawable_android_dither = 7967;
        public static final int StateListDrawable_android_enterFadeDuration = 7971;
        public static final int StateListDrawable_android_exitFadeDuration = 7972;
        public static final int StateListDrawable_android_variablePadding = 7969;
        public static final int StateListDrawable_android_visible = 7968;
        /**
         * This one group holds two naming families: ksw entries from 7974 to 7995 (22 entries) and
         * sb_ entries from 7996 to 8013 (18 entries), 40 in all. The value ranges do not
         * interleave, so the two families can be told apart by comparing against 7996.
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
         * textOff is 8015 and textOn is 8014, again the reverse of the listed order.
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
        public static final int TabItem_android_icon = 8028;
        public static final int TabItem_android_layout = 8029;
        public static final int TabItem_android_text = 8030;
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
         * TextAppearance spans 8056 to 8071, but its android_ entries are spread through that
         * range out of listed order. textSize is the lowest at 8056, and fontFamily, listed first,
         * is 8066. The non-android entries, fontFamily through textLocale, come after them at 8068
         * to 8071.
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
        public static final int TextAppearance_fontFamily = 8068;
        public static final int TextAppearance_fontVariationSettings = 8069;
        public static final int TextAppearance_textAllCaps = 8070;
        public static final int TextAppearance_textLocale = 8071;
        /**
         * android_hint is 8073 and android_textColorHint is 8072, so the group begins at 8072 with
         * the second line shown.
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
        public static final int ThemeEnforcement_android_textAppearance = 8100;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8101;
        public static final int ThemeEnforcement_enforceTextAppearance = 8102;
        /**
         * Toolbar holds 30 entries, 8103 to 8132, and its two android_ entries take the first two
         * values.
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
         * ViewBackgroundHelper (8138 to 8140) appears above View (8133 to 8137) but follows it in
         * value. In View, android_theme is 8133 and android_focusable is 8134, the reverse of
         * their listed order.
         */
        public static final int ViewBackgroundHelper_android_background = 8138;
        public static final int ViewBackgroundHelper_backgroundTint = 8139;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8140;
        /**
         * inflatedId holds 8143 and layout holds 8142, although they are listed the other way
         * round. 8143 is the highest value in this class.
         */
        public static final int ViewStubCompat_android_id = 8141;
        public static final int ViewStubCompat_android_inflatedId = 8143;
        public static final int ViewStubCompat_android_layout = 8142;
        public static final int View_android_focusable = 8134;
        public static final int View_android_theme = 8133;
        public static final int View_paddingEnd = 8135;
        public static final int View_paddingStart = 8136;
        public static final int View_theme = 8137;
    }
}
