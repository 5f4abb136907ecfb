package com.velvirix.uapp;

/**
 * Holds integer constants grouped by resource kind in nested classes. Every field is static final
 * with a literal initializer, so it is a compile-time constant. It can appear in annotation values
 * and switch case labels, where a non-final field is rejected. The compiler also copies each value
 * into every class that reads it, so after changing a number here, recompile the classes that use
 * it or they keep the old one.
 */
public final class R2 {

	/**
	 * Dimension names mapped to the unbroken run 992 to 1306, which is 315 fields. Names are in
	 * character-code order and each value is one more than the one before. Every value is unique
	 * within this class, so switch statements over these constants never hit duplicate case
	 * labels. Inserting or removing a name in the middle shifts the value of every name after it
	 * by one.
	 */
	public static final class dimen {
		/**
		 * Uppercase names come first because their letters have lower character codes than
		 * lowercase ones. That is why the DIMEN_ run fills 992 to 1050 and the lowercase names
		 * start at 1051.
		 */
		public final static int DIMEN_100DP = 992;

		/**
		 * A name sorts right after any shorter name it starts with, so DIMEN_100DPF (993) directly
		 * follows DIMEN_100DP (992).
		 */
		public final static int DIMEN_100DPF = 993;

		/**
		 * Digits are compared as characters, not as numbers. DIMEN_10DP gets 994, after
		 * DIMEN_100DPF, because its '0' meets 'D' in the other name and '0' has the lower code.
		 */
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

		/**
		 * Same text ordering: DIMEN_180DP (1011) and DIMEN_18DP (1012) precede DIMEN_1DP (1014),
		 * since '8' sorts before 'D'.
		 */
		public final static int DIMEN_180DP = 1011;

		public final static int DIMEN_18DP = 1012;

		public final static int DIMEN_18SP = 1013;

		/**
		 * DIMEN_1DP is 1014, not near the start, because numeric suffixes are ordered as text
		 * rather than by size.
		 */
		public final static int DIMEN_1DP = 1014;

		/**
		 * DIMEN_1HALFDP (1015) sorts after DIMEN_1DP because 'H' follows 'D'.
		 */
		public final static int DIMEN_1HALFDP = 1015;

		/**
		 * DIMEN_200DP (1016) is placed before DIMEN_20DP (1017) for the same reason that 100
		 * precedes 10 above.
		 */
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
		 * DIMEN_BOTTOM (1049) and DIMEN_TOP (1050) close the uppercase block. Letters after
		 * "DIMEN_" sort above every digit, so these two follow all the numeric names.
		 */
		public final static int DIMEN_BOTTOM = 1049;

		public final static int DIMEN_TOP = 1050;

		/**
		 * First lowercase name, value 1051 = 1050 + 1; the run continues without a gap across the
		 * case change.
		 */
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

		/**
		 * cardPadding and cardRadius (1135, 1136) keep their mixed case and still sort by
		 * character code. Both precede cardview_ because 'P' and 'R' are below 'v'.
		 */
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
		 * dp_10 (1201) precedes dp_4 (1202) and dp_40 (1203), again comparing digits as text.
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

		/**
		 * Mixed-case names sort by raw character code. shadowBottom, shadowRight and shadowTop
		 * (1290 to 1292) all precede shadowleft (1293) because 'B', 'R' and 'T' have lower codes
		 * than 'l'. Renaming any of them changes its position and the values of its neighbours.
		 */
		public final static int shadowBottom = 1290;

		public final static int shadowRight = 1291;

		public final static int shadowTop = 1292;

		public final static int shadowleft = 1293;

		/**
		 * sp_14 (1294) sits between the shadow names and the subtitle names since "sp" sorts after
		 * "sh" and before "su".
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

		/**
		 * Last value, 1306. A new name appended in order after this one would take 1307. A name
		 * that sorts earlier would instead push this field and the others after it up by one.
		 */
		public final static int tooltip_y_offset_touch = 1306;
	};
}
