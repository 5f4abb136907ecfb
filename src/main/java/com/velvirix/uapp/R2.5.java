package com.velvirix.uapp;

/**
 * This holder has only nested constant tables, and being final it cannot be subclassed. Code reads
 * its ids directly as R2.layout.<name>, with no instance.
 */
public final class R2 {
  /**
   * Each constant is a static final int set from a literal, so it is a compile-time constant.
   * Javac copies the number into every class that reads it instead of loading it from here. If a
   * value changes, every class that uses it must be recompiled. Otherwise the old number stays in
   * those classes.
   */
  public static final class layout {
    /**
     * The values run without gaps or repeats from 0x147d (5245) to 0x1543 (5443). That is 5443 -
     * 5245 + 1 = 199 distinct ids, one per constant. Adding or removing an entry in the middle
     * would shift every later value by one.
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

    /**
     * The trailing digits do not set the order. Here the name ending in 0 sits in the middle of
     * its group, at 0x1493, because the entries are sorted by full name, letter by letter.
     */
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
     * A new name segment starts here at 0x14a0, one past the previous group's last value of
     * 0x149f. The first group, from 0x147d to 0x149f, holds 0x149f - 0x147d + 1 = 35 entries.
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
     * The third group runs from 0x14c3 to 0x14e5, again 35 entries, and keeps counting on from
     * 0x14c2 with no gap.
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
     * The fourth group covers 0x14e6 to 0x1508, 35 entries. The numbering carries across the
     * 0x14ff to 0x1500 boundary with no skipped value.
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
     * The fifth group spans 0x1509 to 0x152b, 35 entries. Across all groups, each value is one
     * greater than the value above it.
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
     * The last group is shorter: 0x152c through 0x1543 gives 0x1543 - 0x152c + 1 = 24 entries. The
     * group totals add up to 35 * 5 + 24 = 199.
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

    /**
     * This is the highest value in the table, 0x1543 (5443). Adding a constant that sorts after
     * this name would take the next number, 0x1544, only if the sequence keeps its current
     * pattern.
     */
    public static final int fn_com_velvirix_uapp_uliuac2_activity_rpzinu20=0x1543;
  }
}
