package com.velvirix.uapp;

/**
 * This class holds only nested classes of int constants, and nothing here needs an instance. The
 * three ranges do not overlap: id takes 0x7bc to 0x7e6, integer takes 0x10d7 to 0x10e5 and layout
 * takes 0x160a to 0x16f4. So a value names exactly one field in the whole class, and a new field
 * must keep that true.
 */
public final class R2 {
    public static final class layout {
        /**
         * Each value is one more than the field before it, in the text order of the names. The
         * layout values run without gaps from 0x160a to 0x16f4, which is 0xea + 1 = 235 fields.
         * Every field is a static final int with a constant initialiser, so javac copies the
         * number into each class that reads it. If a value here changes or shifts, every user must
         * be recompiled, or it keeps the old number.
         */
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
         * The middle segment sets the order before the trailing letters, so the whole xujcve4
         * group follows xscuqt19 and picks up at 0x1621, right after 0x1620. The number at the end
         * of each name plays no part, as _barmmdb29 coming first shows.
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
         * The yduwrn13 group starts at 0x1644, one past the last xujcve4 value, 0x1643. Inside the
         * group the order again follows the letters, not the trailing number.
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
         * zbztnfb31 sorts after yduwrn13, so its group begins at 0x1667, right after 0x1666.
         * kkqrlfb31 and dtnjzfb31 share a tail with the group name but are separate fields with
         * their own values.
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
         * foot_layout follows the whole fn_ block because 'n' sorts below 'o'. Its value 0x168a is
         * one past the last fn_ entry, 0x1689.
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
        /**
         * A name that is a prefix of another sorts first, so listview takes 0x16ac and
         * listview_item_header takes 0x16ad.
         */
        public static final int listview_item_header=0x000016ad;
        public static final int ll_back=0x000016ae;
        public static final int load_more=0x000016af;
        public static final int loading=0x000016b0;
        public static final int look_text_popopwindow=0x000016b1;
        public static final int main_bottom=0x000016b2;
        public static final int main_tab_home=0x000016b3;
        public static final int message_item=0x000016b4;
        public static final int mtrl_layout_snackbar=0x000016b5;
        /**
         * mtrl_layout_snackbar_include comes after mtrl_layout_snackbar because it extends that
         * name. Both are distinct fields, at 0x16b5 and 0x16b6.
         */
        public static final int mtrl_layout_snackbar_include=0x000016b6;
        public static final int mutidrag_custom_button=0x000016b7;
        public static final int news_item=0x000016b8;
        public static final int newword_classification_form=0x000016b9;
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
        /**
         * For the same prefix rule, speaking_frame_text (0x16da) comes before speaking_frame_text1
         * (0x16db). The digit adds a character and does not compare as a number.
         */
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
         * writing_frame_question holds the highest layout value, 0x16f4. A field added beyond it
         * must stay below 0x10d7 or above every other range to keep values unique across the
         * class.
         */
        public static final int writing_frame_question=0x000016f4;
    }

    /**
     * The integer values run from 0x10d7 to 0x10e5 without gaps, which is 0xe + 1 = 15 fields in
     * text order. This range sits between the id and layout ranges.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur comes before abc_config_activityShortDur because 'D' sorts
         * below 'S'. Field names are case-sensitive in Java, so references must use the case
         * shown.
         */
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
        /**
         * status_bar_notification_info_maxnum ends the integer range at 0x10e5.
         * show_password_duration comes just before it because 'h' sorts below 't'.
         */
        public static final int status_bar_notification_info_maxnum=0x000010e5;
    }

    /**
     * The id values run from 0x7bc to 0x7e6, which is 0x2a + 1 = 43 fields, the lowest range in
     * this class. They are compile-time constants, so they can serve as switch case labels. Two
     * fields with the same value used as labels in one switch would not compile.
     */
    public static final class id {
        /**
         * Names such as ALT, CTRL and SHIFT open the id list because uppercase letters sort before
         * lowercase ones. That is why the mixed-case names are spread among them rather than
         * grouped with the lowercase names.
         */
        public static final int ALT=0x000007bc;
        public static final int BL_TR=0x000007bd;
        public static final int BOTTOM_TOP=0x000007be;
        public static final int BR_TL=0x000007bf;
        /**
         * Names sort by character code, so every name starting with a capital comes before the
         * lowercase names and gets a lower value. BR_TL at 0x7bf comes before
         * BaseQuickAdapter_databinding_support at 0x7c0 because 'R' sorts below 'a'.
         */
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
        /**
         * Sequential_play and Single_cycle follow SYM because 'Y' sorts below both 'e' and 'i'.
         * StickyGridHeadersGridView then follows with 't'.
         */
        public static final int Sequential_play=0x000007d1;
        public static final int Single_cycle=0x000007d2;
        public static final int StickyGridHeadersGridView=0x000007d3;
        public static final int TL_BR=0x000007d4;
        public static final int TOP_BOTTOM=0x000007d5;
        public static final int TR_BL=0x000007d6;
        public static final int VRD_seekBar=0x000007d7;
        /**
         * accessibility_action_clickable_span comes before every accessibility_custom_action_
         * field because "action" sorts below "custom". It therefore takes 0x7d8 and the custom
         * actions start at 0x7d9.
         */
        public static final int accessibility_action_clickable_span=0x000007d8;
        public static final int accessibility_custom_action_0=0x000007d9;
        public static final int accessibility_custom_action_1=0x000007da;
        /**
         * Suffixes sort as text, not as numbers, so _10 through _19 take 0x7db to 0x7e4 and only
         * then does _2 get 0x7e5. Adding a suffix to accessibility_custom_action_0 (0x7d9)
         * therefore fails from 2 upward: 0x7d9 + 2 = 0x7db, which is _10, not _2.
         */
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
    }
 }
