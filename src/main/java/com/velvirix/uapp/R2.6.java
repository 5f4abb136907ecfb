package com.velvirix.uapp;

/**
 * Holds compile-time constants only. Each field is a static final int with a literal value, so
 * javac copies the number into every class that reads it rather than looking it up here at run
 * time. If a value here changes, every class that reads it must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {

    // Numeric layout resource ids.
    public static final class layout {
        /**
         * The ids form one unbroken run, starting here at 0x1544 (5444) and ending at 0x1609
         * (5641). That is 198 values, one per field, each one above the field before it. Fields
         * are listed in ascending order of their full names, and the numbers follow that same
         * order. A value must not be reused: two names with one id would be indistinguishable
         * wherever the id is compared or looked up. Because they are constant expressions, they
         * can also serve as case labels in a switch. Making them non-final or computing them at
         * run time would break any such use.
         */
        public static final int fn_com_velvirix_uapp_uliuac2_activity_udfmtg6 = 0x00001544;
        /**
         * Each following id is the previous one plus one. For example, 0x1545 comes right after
         * 0x1544. Comparing two ids therefore also compares the names' sort order.
         */
        public static final int fn_com_velvirix_uapp_uliuac2_activity_uidlnb1 = 0x00001545;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_uvozym12 = 0x00001546;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_wtneigb32 = 0x00001547;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xcqqwx23 = 0x00001548;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xdjfey24 = 0x00001549;
        /**
         * Hex digits continue past 9 here, going from 0x1549 to 0x154a, which is 5449 to 5450 in
         * decimal. The sequence is still contiguous.
         */
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xofgjs18 = 0x0000154a;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_xtnorbb27 = 0x0000154b;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_ymmvrw22 = 0x0000154c;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_zpzfdcb28 = 0x0000154d;
        public static final int fn_com_velvirix_uapp_uliuac2_activity_zxhdav21 = 0x0000154e;
        /**
         * This group runs from 0x154f to 0x1571, 35 ids (0x1571 - 0x154f + 1 = 0x23 = 35). It
         * follows directly from 0x154e above, so there is no gap between groups.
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
        /**
         * Last of its group at 0x1571. The next line, 0x1572, starts the following group, so the
         * end of a group is marked only by the name change, not by any jump in value.
         */
        public static final int fn_com_velvirix_uapp_vjqdlr17_activity_zznqoa0 = 0x00001571;
        /**
         * This group runs from 0x1572 to 0x1594, again 35 ids. Its first value is one above the
         * last value of the group before it.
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
         * This group runs from 0x1595 to 0x15b7, 35 ids, and continues the run without a gap.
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
         * This group runs from 0x15b8 to 0x15da, 35 ids, and continues the run without a gap.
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
         * This group runs from 0x15db to 0x15fd, 35 ids, and continues the run without a gap.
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
         * The final group runs from 0x15fe to 0x1609, 12 ids. As a check on the whole table, 11 +
         * 5 × 35 + 12 = 198, which matches 0x1609 - 0x1544 + 1.
         */
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_adrvbf5 = 0x000015fe;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ayhyzc2 = 0x000015ff;
        /**
         * The run crosses from 0x15ff to 0x1600 here. The step is still exactly one, so no value
         * between the two groups is skipped or repeated.
         */
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_cclchm12 = 0x00001600;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_dowsbhb33 = 0x00001601;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_edusrfb31 = 0x00001602;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_erggue4 = 0x00001603;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_fqzfor17 = 0x00001604;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_guohebb27 = 0x00001605;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_hkefcj9 = 0x00001606;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_ieuspu20 = 0x00001607;
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_irmnteb30 = 0x00001608;
        /**
         * Last and highest id, 0x1609 (5641). The next free value after this run is 0x160a. A new
         * entry placed after this line stays contiguous only if it takes that value. Inserting a
         * name elsewhere in the list with a new number breaks the rule that name order and number
         * order agree.
         */
        public static final int fn_com_velvirix_uapp_xscuqt19_activity_lomkcs18 = 0x00001609;
    }
}
