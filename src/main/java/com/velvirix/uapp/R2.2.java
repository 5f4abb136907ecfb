package com.velvirix.uapp;

/*
 * Int constants of the nested styleable class, one per attribute index of the
 * layout and widget styleable arrays.
 */
public final class R2 {
    /**
     * Each field is a static final int set from a constant, so Java copies the value into every
     * class that reads it. If a value changes, every reader must be recompiled or it keeps the old
     * number. The same property lets these fields appear in annotation arguments and in switch
     * case labels.
     */
    public static final class styleable {
        /**
         * This is the first value of the run at 0x1b8e. The ConstraintLayout_Layout fields take
         * 0x1b8e to 0x1bc4.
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
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x1bc4;
        /**
         * The two placeholder fields continue the ConstraintLayout numbering at 0x1bc5 and 0x1bc6,
         * even though their prefix differs from the Layout fields above.
         */
        public static final int ConstraintLayout_placeholder_content = 0x1bc5;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x1bc6;
        /**
         * Fields are listed by name, but values inside a group follow another order. The android_
         * attributes here take 0x1bc7 to 0x1be1, starting with orientation and not alpha. The
         * unprefixed ones then continue from 0x1be2. A field's place in the list says nothing
         * about its value.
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
        /**
         * At 0x1bc7 this is the first value after ConstraintLayout_placeholder_emptyVisibility
         * (0x1bc6), so the ConstraintSet group starts exactly where the ConstraintLayout group
         * stops.
         */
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
         * The unprefixed ConstraintSet names mirror the ConstraintLayout_Layout names, but the gap
         * between the two is not fixed. For example, chainUseRtl is 0x1b90 versus 0x1be4 (a gap of
         * 84), while constraint_referenced_ids is 0x1b92 versus 0x1be5 (a gap of 83). The step
         * changes because ConstraintSet has no constraintSet entry. Adding a fixed offset to map
         * one set onto the other gives wrong values.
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
         * The Layout group sorts before CoordinatorLayout_keylines but is numbered after it.
         * keylines and statusBarBackground take 0x1c17 and 0x1c18, and the Layout group takes
         * 0x1c19 to 0x1c1f.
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
        public static final int CustomTheme_gifMoviewViewStyle = 0x1c20;
        public static final int CustumAvatarImageView_border_color = 0x1c21;
        public static final int CustumAvatarImageView_border_width = 0x1c22;
        /**
         * DesignTheme and MaterialComponentsTheme both define bottomSheetDialogTheme and
         * bottomSheetStyle, with different values (0x1c23 and 0x1c24 here, 0x1c8a and 0x1c8b
         * there).
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 0x1c23;
        public static final int DesignTheme_bottomSheetStyle = 0x1c24;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x1c25;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x1c26;
        public static final int DrawerArrowToggle_barLength = 0x1c27;
        public static final int DrawerArrowToggle_color = 0x1c28;
        public static final int DrawerArrowToggle_drawableSize = 0x1c29;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x1c2a;
        public static final int DrawerArrowToggle_spinBars = 0x1c2b;
        public static final int DrawerArrowToggle_thickness = 0x1c2c;
        /**
         * This field is listed first but numbered last in its family. At 0x1c3a it comes one past
         * FloatingActionButton_useCompatPadding (0x1c39).
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x1c3a;
        public static final int FloatingActionButton_backgroundTint = 0x1c2d;
        public static final int FloatingActionButton_backgroundTintMode = 0x1c2e;
        public static final int FloatingActionButton_borderWidth = 0x1c2f;
        /**
         * This elevation (0x1c30) is a different value from ConstraintSet_android_elevation
         * (0x1be1).
         */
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
        public static final int FlowLayout_itemSpacing = 0x1c3b;
        public static final int FlowLayout_lineSpacing = 0x1c3c;
        /**
         * FontFamilyFont (0x1c43 to 0x1c4c) comes numerically after FontFamily (0x1c3d to 0x1c42),
         * even though it is listed first. Each font setting has two separate constants: the
         * android_ one in 0x1c43 to 0x1c47 and the unprefixed one in 0x1c48 to 0x1c4c. For
         * example, android_fontWeight is 0x1c44 and fontWeight is 0x1c4b, so the two are not
         * interchangeable.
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
        public static final int FontFamily_fontProviderAuthority = 0x1c3d;
        public static final int FontFamily_fontProviderCerts = 0x1c3e;
        public static final int FontFamily_fontProviderFetchStrategy = 0x1c3f;
        public static final int FontFamily_fontProviderFetchTimeout = 0x1c40;
        public static final int FontFamily_fontProviderPackage = 0x1c41;
        public static final int FontFamily_fontProviderQuery = 0x1c42;
        public static final int ForegroundLinearLayout_android_foreground = 0x1c4d;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1c4e;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1c4f;
        public static final int GifMoviewView_gif = 0x1c50;
        public static final int GifMoviewView_paused = 0x1c51;
        /**
         * GradientColorItem takes 0x1c5e and 0x1c5f, directly after GradientColor ends at 0x1c5d,
         * even though it is listed first.
         */
        public static final int GradientColorItem_android_color = 0x1c5e;
        public static final int GradientColorItem_android_offset = 0x1c5f;
        /**
         * Within GradientColor the values follow neither name order nor list order. startColor is
         * lowest at 0x1c52 and endY is highest at 0x1c5d.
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
        public static final int ImageButtonTabHome_image = 0x1c60;
        public static final int ImageButtonTabHome_text = 0x1c61;
        public static final int ImageButtonTabHome_text_size = 0x1c62;
        /**
         * This orientation constant (0x1c63) is separate from
         * LinearLayoutCompat_android_orientation (0x1c65) and ConstraintSet_android_orientation
         * (0x1bc7). Each one belongs only to its own group.
         */
        public static final int LinearConstraintLayout_android_orientation = 0x1c63;
        /**
         * LinearLayoutCompat_Layout takes 0x1c6d to 0x1c70, after the LinearLayoutCompat run of
         * 0x1c64 to 0x1c6c.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1c6d;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1c6f;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1c70;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1c6e;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x1c66;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x1c67;
        public static final int LinearLayoutCompat_android_gravity = 0x1c64;
        public static final int LinearLayoutCompat_android_orientation = 0x1c65;
        public static final int LinearLayoutCompat_android_weightSum = 0x1c68;
        public static final int LinearLayoutCompat_divider = 0x1c69;
        public static final int LinearLayoutCompat_dividerPadding = 0x1c6a;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x1c6b;
        public static final int LinearLayoutCompat_showDividers = 0x1c6c;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x1c71;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x1c72;
        public static final int LoadingView_loadding_color = 0x1c73;
        public static final int LoadingView_progress_style = 0x1c74;
        public static final int LoadingView_ring_radius = 0x1c75;
        public static final int LoadingView_ring_style = 0x1c76;
        public static final int LoadingView_ring_width = 0x1c77;
        /**
         * The insets are numbered left, right, top, bottom (0x1c78 to 0x1c7b), not in name order.
         * insetBottom comes first in the list but has the highest value.
         */
        public static final int MaterialButton_android_insetBottom = 0x1c7b;
        public static final int MaterialButton_android_insetLeft = 0x1c78;
        public static final int MaterialButton_android_insetRight = 0x1c79;
        public static final int MaterialButton_android_insetTop = 0x1c7a;
        /**
         * backgroundTint, rippleColor, strokeColor and strokeWidth also appear in other groups,
         * each with its own value. For example, rippleColor is 0x1c85 here and 0x1c37 under
         * FloatingActionButton, and strokeWidth is 0x1c87 here and 0x1c89 under MaterialCardView.
         * Always use the constant with the matching group prefix.
         */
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
        public static final int MaterialCardView_strokeColor = 0x1c88;
        public static final int MaterialCardView_strokeWidth = 0x1c89;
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
         * MenuGroup values start at enabled (0x1caa) and end at checkableBehavior (0x1caf), which
         * comes first in the list.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x1caf;
        public static final int MenuGroup_android_enabled = 0x1caa;
        public static final int MenuGroup_android_id = 0x1cab;
        public static final int MenuGroup_android_menuCategory = 0x1cad;
        public static final int MenuGroup_android_orderInCategory = 0x1cae;
        public static final int MenuGroup_android_visible = 0x1cac;
        /**
         * The android_ attributes of MenuItem take 0x1cb0 to 0x1cbc, running from icon to onClick.
         * The unprefixed ones, starting here, take 0x1cbd to 0x1cc6 in name order.
         */
        public static final int MenuItem_actionLayout = 0x1cbd;
        public static final int MenuItem_actionProviderClass = 0x1cbe;
        public static final int MenuItem_actionViewClass = 0x1cbf;
        public static final int MenuItem_alphabeticModifiers = 0x1cc0;
        /**
         * Within the android_ range, name order does not hold. icon is 0x1cb0, id is 0x1cb2 and
         * alphabeticShortcut is 0x1cb9.
         */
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
         * MenuView values run from windowAnimationStyle (0x1cc7) to preserveIconSpacing (0x1cce).
         * That last value is the end of the whole run.
         */
        public static final int MenuView_android_headerBackground = 0x1ccb;
        public static final int MenuView_android_horizontalDivider = 0x1cc9;
        public static final int MenuView_android_itemBackground = 0x1ccc;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x1ccd;
        public static final int MenuView_android_itemTextAppearance = 0x1cc8;
        public static final int MenuView_android_verticalDivider = 0x1cca;
        public static final int MenuView_android_windowAnimationStyle = 0x1cc7;
        public static final int MenuView_preserveIconSpacing = 0x1cce;
    }
}
