package com.velvirix.uapp;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant
 * that javac copies into the classes that read it. Changing a value here has no effect on classes
 * already compiled against the old one until they are compiled again.
 */
public final class R2 {

    /**
     * Holds eight values, 0x51b through 0x522 (1307 to 1314). They increase by one in the same
     * order as the names sort. For example, abc_ab_share_pack_mtrl_alpha sorts before
     * abc_action_bar_item_background_material because "ab_" sorts before "act", so it gets the
     * lower value.
     */
    public static final class drawable {

        /**
         * Keep the initializers as plain literals. A constant expression is what lets these fields
         * serve as switch case labels or annotation element values. An initializer computed at run
         * time would stop any such use from compiling.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x0000051b;
        public static final int abc_action_bar_item_background_material = 0x0000051c;
        public static final int abc_btn_borderless_material = 0x0000051d;
        public static final int abc_btn_check_material = 0x0000051e;
        /**
         * The names are sorted by character code, not by word. That is why
         * abc_btn_check_material_anim (0x51f) comes after abc_btn_check_material (0x51e) and
         * before abc_btn_check_to_on_mtrl_000 (0x520): "material" sorts before "to_on".
         */
        public static final int abc_btn_check_material_anim = 0x0000051f;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x00000520;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x00000521;
        /**
         * This is the highest drawable value. The id values start at 0xf1d, so the two nested
         * classes share no number. A switch that mixes labels from both cannot hit a duplicate
         * case label as long as the ranges stay apart.
         */
        public static final int abc_btn_colored_material = 0x00000522;

    }

    /**
     * Holds 442 values, from 0xf1d to 0x10d6, each exactly one more than the line above. Check:
     * 0x10d6 - 0xf1d = 0x1b9 = 441 steps, plus the first entry, gives 442. Two ids must never
     * share a value, because two case labels with equal constants in one switch will not compile.
     */
    public static final class id {

        /**
         * The tv_text_ entries run from here to tv_text_zzrtqa at 0x108e. Their suffixes are used
         * exactly as written. Entries are ordered only by comparing the suffix characters one by
         * one.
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
        /**
         * Going from 0xfff to 0x1000 is just the next integer, 4095 to 4096. Nothing about the
         * field or its users depends on how many hex digits the value has.
         */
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
         * After the tv_text_ run, the sequence goes on by one without a gap. Uppercase letters and
         * digits sort before lowercase letters and '_', so tv_vocabulary21_title comes before
         * tv_vocabularyRadio_item, and tv_wordDetail_key1 comes before tv_word_count.
         */
        public static final int tv_theme_vocabulary = 0x0000108f;
        public static final int tv_theme_vocabulary_line = 0x00001090;
        public static final int tv_time = 0x00001091;
        public static final int tv_title = 0x00001092;
        public static final int tv_topic = 0x00001093;
        public static final int tv_version = 0x00001094;
        public static final int tv_vocabulary21_title = 0x00001095;
        public static final int tv_vocabularyRadio_item = 0x00001096;
        /**
         * The numbered pairs such as key1/key2 and ps1/ps2 get adjacent values only because their
         * names sort next to each other. No code here relates one value to another.
         */
        public static final int tv_wordDetail_key1 = 0x00001097;
        public static final int tv_wordDetail_key2 = 0x00001098;
        public static final int tv_wordDetail_pos = 0x00001099;
        public static final int tv_wordDetail_ps1 = 0x0000109a;
        public static final int tv_wordDetail_ps2 = 0x0000109b;
        public static final int tv_wordDetail_sent = 0x0000109c;
        public static final int tv_wordDialog_ps = 0x0000109d;
        public static final int tv_wordDialog_word = 0x0000109e;
        public static final int tv_word_count = 0x0000109f;
        /**
         * Spellings like revice and cpllect are part of the field names. Any code that refers to
         * these names must spell them the same way.
         */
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
        /**
         * The ordering is the same across prefixes. txt_ sorts after tv_ ('x' after 'v'), so
         * txt_cancel follows tv_xieyi_yes with the next value, 0x10af.
         */
        public static final int txt_cancel = 0x000010af;
        public static final int txt_msg = 0x000010b0;
        public static final int txt_title = 0x000010b1;
        public static final int unchecked = 0x000010b2;
        public static final int uniform = 0x000010b3;
        public static final int unlabeled = 0x000010b4;
        public static final int up = 0x000010b5;
        /**
         * useLogo comes before userName because 'L' has a lower character code than 'r'. Case is
         * not ignored when ordering these names.
         */
        public static final int useLogo = 0x000010b6;
        public static final int userName = 0x000010b7;
        public static final int v_line = 0x000010b8;
        /**
         * viewPager sorts before view_collect_line because 'P' has a lower character code than
         * '_'.
         */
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
        /**
         * A name that is a prefix of another sorts first, which is why wrap (0x10ce) is directly
         * before wrap_content (0x10cf).
         */
        public static final int wrap = 0x000010ce;
        public static final int wrap_content = 0x000010cf;
        public static final int writing_bottom = 0x000010d0;
        public static final int wtb_wrongset_practiced = 0x000010d1;
        public static final int wv_message = 0x000010d2;
        public static final int xieyi = 0x000010d3;
        public static final int xieyi_text = 0x000010d4;
        public static final int year = 0x000010d5;
        /**
         * This is the highest value in the file, 0x10d6 (4310). If a new name is added in sorted
         * position and the step of one is kept, every entry after it moves up by one. Classes
         * compiled earlier would still hold the old numbers until they are rebuilt.
         */
        public static final int zhou_default_image_tag_id = 0x000010d6;

    }

}
