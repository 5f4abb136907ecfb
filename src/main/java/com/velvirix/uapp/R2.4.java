package com.velvirix.uapp;

/**
 * Resource identifier constants.
 */
public final class R2 {

	/**
	 * Each nested class groups one kind of identifier. Values are unique within a class, so a
	 * value identifies exactly one name there.
	 */
	public static final class string {
		/**
		 * Values increase by one with no gaps, in the sorted order of the names. They run from
		 * 0x16f5 here to 0x1826 at zoom: 0x1826 - 0x16f5 = 0x131 = 305, so there are 306 strings.
		 * Inserting a name in the middle and renumbering moves every later value up by one.
		 */
		public static final int Confirm_password_cannot_be_empty=0x16f5;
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
		 * Names are sorted by character code, not by dictionary order, so every capitalised name
		 * comes before every lowercase one. Vocabulary_radio is 0x1704, and
		 * abc_action_bar_home_description follows at 0x1705.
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
		/**
		 * The character-code ordering also governs this pair: 'W' (0x57) is below '_' (0x5f), so
		 * add_newWord (0x1726) comes before add_new_words_askGroup (0x1727).
		 */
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
		 * The fn_ entries sit in the alphabetical run like any other name, and their names are
		 * used exactly as written. They are contiguous from 0x1772 to 0x17c5: 0x17c5 - 0x1772 =
		 * 0x53 = 83, so there are 84 entries.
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
		/**
		 * A name that is a prefix of another sorts first, and '_' is below every lowercase letter.
		 * That is why new_word, new_word_ben and news hold 0x17d5, 0x17d6 and 0x17d7 in that
		 * order.
		 */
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
		 * zoom holds the highest string value. A new name that sorts after it would take 0x1827
		 * without changing any existing value.
		 */
		public static final int zoom=0x1826;
	}

	/**
	 * Layout values span 0x10e6 to 0x116d. All of them are below the first string value, 0x16f5,
	 * so no layout value in this file equals a string value.
	 */
	public static final class layout {
		/**
		 * Layouts follow the same rule as strings: consecutive values in name order. 0x116d -
		 * 0x10e6 = 0x87 = 135, so there are 136 layouts.
		 */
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
		 * activity_abou_and (0x1102) sorts before activity_aboutus (0x1103) because '_' is below
		 * 'u'.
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
		/**
		 * fl_back (0x1156) precedes fl_back_50 (0x1157) because a name that is a prefix of another
		 * comes first.
		 */
		public static final int fl_back=0x1156;
		public static final int fl_back_50=0x1157;
		/**
		 * These entries share one long prefix and are ordered by the text after it. Their values
		 * run from 0x1158 to 0x116d (0x15 = 21 apart, so 22 entries) and close the layout range.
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
	}
}
