package com.dranetor.sdk.exception.internal;

/**
 * Every member of an interface is implicitly public, static and final, so each id here is a
 * compile-time constant. Java copies its value into each class that reads it, so changing a value
 * only takes effect after every user is recompiled. Any class that implements this interface can
 * use the names without qualification. No two ids in this file share a value. A new id must use a
 * number no other entry holds, or two messages will become indistinguishable.
 */
public interface ServerMsgIDs
{
    /**
     * The first block runs from 45343 to 45407 but is not continuous. 45345 to 45363, 45365, 45369
     * and 45391 are skipped. Leave those gaps as they are: filling one gives an existing number a
     * new name, and renumbering a neighbour changes the number a compiled caller sends.
     */
    public static final int IDS_ERR_PE_OUTPUT_FAX2                             = 45343;
    public static final int IDS_FAX_NODRIVER_INFOSERVER                        = 45344;
    /**
     * This id jumps from 45344 to 45364. Nothing in between is declared in this file.
     */
    public static final int IDS_FAX_BLACKICEDRIVER                             = 45364;
    public static final int IDS_OPEN_INFOSERVER_PLUGIN_ERROR                   = 45366;
    public static final int IDS_FAILED_TO_CREATE_CDO_FOR_TOC                   = 45367;
    /**
     * The next id skips 45369, so IDS_NULL is 45370 rather than 45369.
     */
    public static final int IDS_INVALID_ARGUMENT                               = 45368;
    /**
     * The name says null, but this is an ordinary int id like the others. Zero is not used for it.
     */
    public static final int IDS_NULL                                           = 45370;
    public static final int IDS_USER_ERROR                                     = 45371;
    public static final int IDS_CALENDAR_BUSINESS                              = 45372;
    public static final int IDS_CALENDAR_HOLIDAY                               = 45373;
    public static final int IDS_CALENDAR_VACATION                              = 45374;
    public static final int IDS_CALENDAR_NONBUS                                = 45375;
    public static final int IDS_CALENDAR_WEEKDAY                               = 45376;
    public static final int IDS_CALENDAR_WEEKEND                               = 45377;
    public static final int IDS_DATE                                           = 45378;
    public static final int IDS_TIME                                           = 45379;
    public static final int IDS_DATETIME                                       = 45380;
    public static final int IDS_ERR_PROCESSSERVER_INIT                         = 45381;
    public static final int IDS_ERR_PROCESSSERVER_PLUGIN                       = 45382;
    public static final int IDS_ERR_PROCESSSERVER_INPROC                       = 45383;
    public static final int IDS_ERR_PROCESSSERVER_OUTPROC                      = 45384;
    public static final int IDS_ERR_PROCESSSERVER_INTERNAL                     = 45385;
    public static final int IDS_ERR_PROCESSSERVER_MAXLOAD                      = 45386;
    public static final int IDS_ERR_PROCESSSERVER_IOR                          = 45387;
    public static final int IDS_ERR_PROCESSSERVER_PIPE                         = 45388;
    public static final int IDS_ERR_PROCESSSERVER_MEM                          = 45389;
    /**
     * The next id skips 45391, so IDS_FAILURE_COPYREMOTEFILE is 45392. The later failure and
     * plugin ids continue one apart from there.
     */
    public static final int IDS_FAILURE_GETLASTMODIFIEDTIME                    = 45390;
    public static final int IDS_FAILURE_COPYREMOTEFILE                         = 45392;
    public static final int IDS_FAILURE_FRSCHECKIN                             = 45393;
    public static final int IDS_PLUGIN_LOAD_FAILED                             = 45394;
    public static final int IDS_PLUGIN_NO_FUNC                                 = 45395;
    public static final int IDS_PLUGIN_CAUSED_EXCEPTION                        = 45396;
    public static final int IDS_PLUGIN_RETURN_FALSE                            = 45397;
    public static final int IDS_ERR_PROCESSSERVER_DISABLED                     = 45398;
    /**
     * The IDS_JS_METRICS and IDS_JS_AUDIT ids run from 45399 to 45405 without a break. The
     * IDS_JS_ERR id at 45406 follows straight after them.
     */
    public static final int IDS_JS_METRICS_FREEDISKSPACE                       = 45399;
    public static final int IDS_JS_METRICS_JOBSPROCESSING                      = 45400;
    public static final int IDS_JS_METRICS_JOBRECEIVED                         = 45401;
    public static final int IDS_JS_METRICS_FAILEDJOBCREATE                     = 45402;
    public static final int IDS_JS_AUDIT_JOBSUCCESSFUL                         = 45403;
    public static final int IDS_JS_AUDIT_JOBFAILED                             = 45404;
    public static final int IDS_JS_AUDIT_JOBFAILBUTRETRY                       = 45405;
    public static final int IDS_JS_ERR_AUDITNOTIFICATION                       = 45406;
    
     /**
      * This id extends the first block by one, to 45407. Its extra leading space does not matter
      * to the compiler. Any new id for this block must come after 45407 and stay below 45500,
      * where the locale ids begin.
      */
     public static final int IDS_ERR_INTROSCOPE_DIR_BAD                        = 45407;

    /**
     * The locale ids start at 45500 and run one apart, with no gaps, to 45607. That makes 45607 -
     * 45500 + 1 = 108 entries. They are ordered alphabetically by the suffix after IDS_LOCALE_.
     * Putting a new locale in the middle would mean renumbering every entry after it. Add new ones
     * after 45607 instead.
     */
    public static final int IDS_LOCALE_AF_ZA                                   = 45500;
    public static final int IDS_LOCALE_AR_AE                                   = 45501;
    public static final int IDS_LOCALE_AR_BH                                   = 45502;
    public static final int IDS_LOCALE_AR_DZ                                   = 45503;
    public static final int IDS_LOCALE_AR_EG                                   = 45504;
    public static final int IDS_LOCALE_AR_IQ                                   = 45505;
    public static final int IDS_LOCALE_AR_JO                                   = 45506;
    public static final int IDS_LOCALE_AR_KW                                   = 45507;
    public static final int IDS_LOCALE_AR_LB                                   = 45508;
    public static final int IDS_LOCALE_AR_LY                                   = 45509;
    public static final int IDS_LOCALE_AR_MA                                   = 45510;
    public static final int IDS_LOCALE_AR_OM                                   = 45511;
    public static final int IDS_LOCALE_AR_QA                                   = 45512;
    public static final int IDS_LOCALE_AR_SA                                   = 45513;
    public static final int IDS_LOCALE_AR_SY                                   = 45514;
    public static final int IDS_LOCALE_AR_TN                                   = 45515;
    public static final int IDS_LOCALE_AR_YE                                   = 45516;
    public static final int IDS_LOCALE_BE_BY                                   = 45517;
    public static final int IDS_LOCALE_BG_BG                                   = 45518;
    public static final int IDS_LOCALE_CA_ES                                   = 45519;
    public static final int IDS_LOCALE_CS_CZ                                   = 45520;
    public static final int IDS_LOCALE_DA_DK                                   = 45521;
    public static final int IDS_LOCALE_DE_AT                                   = 45522;
    public static final int IDS_LOCALE_DE_CH                                   = 45523;
    public static final int IDS_LOCALE_DE_DE                                   = 45524;
    public static final int IDS_LOCALE_DE_LI                                   = 45525;
    public static final int IDS_LOCALE_DE_LU                                   = 45526;
    public static final int IDS_LOCALE_EL_GR                                   = 45527;
    public static final int IDS_LOCALE_EN_AU                                   = 45528;
    public static final int IDS_LOCALE_EN_BZ                                   = 45529;
    public static final int IDS_LOCALE_EN_CA                                   = 45530;
    public static final int IDS_LOCALE_EN_GB                                   = 45531;
    public static final int IDS_LOCALE_EN_IE                                   = 45532;
    public static final int IDS_LOCALE_EN_JM                                   = 45533;
    public static final int IDS_LOCALE_EN_NZ                                   = 45534;
    public static final int IDS_LOCALE_EN_PH                                   = 45535;
    public static final int IDS_LOCALE_EN_TT                                   = 45536;
    public static final int IDS_LOCALE_EN_US                                   = 45537;
    public static final int IDS_LOCALE_EN_VI                                   = 45538;
    public static final int IDS_LOCALE_EN_ZA                                   = 45539;
    public static final int IDS_LOCALE_EN_ZW                                   = 45540;
    public static final int IDS_LOCALE_ES_AR                                   = 45541;
    public static final int IDS_LOCALE_ES_BO                                   = 45542;
    public static final int IDS_LOCALE_ES_CL                                   = 45543;
    public static final int IDS_LOCALE_ES_CO                                   = 45544;
    public static final int IDS_LOCALE_ES_CR                                   = 45545;
    public static final int IDS_LOCALE_ES_DO                                   = 45546;
    public static final int IDS_LOCALE_ES_EC                                   = 45547;
    public static final int IDS_LOCALE_ES_ES                                   = 45548;
    public static final int IDS_LOCALE_ES_GT                                   = 45549;
    public static final int IDS_LOCALE_ES_HN                                   = 45550;
    public static final int IDS_LOCALE_ES_MX                                   = 45551;
    public static final int IDS_LOCALE_ES_NI                                   = 45552;
    public static final int IDS_LOCALE_ES_PA                                   = 45553;
    public static final int IDS_LOCALE_ES_PE                                   = 45554;
    public static final int IDS_LOCALE_ES_PR                                   = 45555;
    public static final int IDS_LOCALE_ES_PY                                   = 45556;
    public static final int IDS_LOCALE_ES_SV                                   = 45557;
    public static final int IDS_LOCALE_ES_UY                                   = 45558;
    public static final int IDS_LOCALE_ES_VE                                   = 45559;
    public static final int IDS_LOCALE_EU_ES                                   = 45560;
    public static final int IDS_LOCALE_FA_IR                                   = 45561;
    public static final int IDS_LOCALE_FI_FI                                   = 45562;
    public static final int IDS_LOCALE_FO_FO                                   = 45563;
    public static final int IDS_LOCALE_FR_BE                                   = 45564;
    public static final int IDS_LOCALE_FR_CA                                   = 45565;
    public static final int IDS_LOCALE_FR_CH                                   = 45566;
    public static final int IDS_LOCALE_FR_FR                                   = 45567;
    public static final int IDS_LOCALE_FR_LU                                   = 45568;
    public static final int IDS_LOCALE_FR_MC                                   = 45569;
    public static final int IDS_LOCALE_HI_IN                                   = 45570;
    public static final int IDS_LOCALE_HR_HR                                   = 45571;
    public static final int IDS_LOCALE_HU_HU                                   = 45572;
    public static final int IDS_LOCALE_HY_AM                                   = 45573;
    public static final int IDS_LOCALE_ID_ID                                   = 45574;
    public static final int IDS_LOCALE_IS_IS                                   = 45575;
    public static final int IDS_LOCALE_IT_CH                                   = 45576;
    public static final int IDS_LOCALE_IT_IT                                   = 45577;
    public static final int IDS_LOCALE_IW_IL                                   = 45578;
    public static final int IDS_LOCALE_JA_JP                                   = 45579;
    /**
     * KOK_IN comes before KO_KR because in a character-by-character comparison the letter K sorts
     * before the underscore. That keeps the list alphabetical with no gap at 45580.
     */
    public static final int IDS_LOCALE_KOK_IN                                  = 45580;
    public static final int IDS_LOCALE_KO_KR                                   = 45581;
    public static final int IDS_LOCALE_MK_MK                                   = 45582;
    public static final int IDS_LOCALE_MR_IN                                   = 45583;
    public static final int IDS_LOCALE_NB_NO                                   = 45584;
    public static final int IDS_LOCALE_NL_BE                                   = 45585;
    public static final int IDS_LOCALE_NL_NL                                   = 45586;
    public static final int IDS_LOCALE_NO_NO                                   = 45587;
    public static final int IDS_LOCALE_PL_PL                                   = 45588;
    public static final int IDS_LOCALE_PT_BR                                   = 45589;
    public static final int IDS_LOCALE_PT_PT                                   = 45590;
    public static final int IDS_LOCALE_RO_RO                                   = 45591;
    public static final int IDS_LOCALE_RU_RU                                   = 45592;
    public static final int IDS_LOCALE_SK_SK                                   = 45593;
    public static final int IDS_LOCALE_SQ_AL                                   = 45594;
    public static final int IDS_LOCALE_SV_FI                                   = 45595;
    public static final int IDS_LOCALE_SV_SE                                   = 45596;
    public static final int IDS_LOCALE_SW_KE                                   = 45597;
    public static final int IDS_LOCALE_TA_IN                                   = 45598;
    public static final int IDS_LOCALE_TH_TH                                   = 45599;
    public static final int IDS_LOCALE_TR_TR                                   = 45600;
    public static final int IDS_LOCALE_UK_UA                                   = 45601;
    public static final int IDS_LOCALE_VI_VN                                   = 45602;
    public static final int IDS_LOCALE_ZH_CN                                   = 45603;
    public static final int IDS_LOCALE_ZH_HK                                   = 45604;
    public static final int IDS_LOCALE_ZH_MO                                   = 45605;
    public static final int IDS_LOCALE_ZH_SG                                   = 45606;
    public static final int IDS_LOCALE_ZH_TW                                   = 45607;

    // Time zone rule and description pairs
    public static final int IDS_TZ_GMTSTANDARD_RULES                           = 46000;
    /**
     * Starting at 46000, the time zone ids come in pairs. The rules id is even, and the
     * description id is always that rules id plus one. For example, rules 46000 pairs with
     * description 46001, and rules 46146 pairs with description 46147. A new zone must add both
     * ids together so the even/odd pattern stays intact.
     */
    public static final int IDS_TZ_GMTSTANDARD_DESCR                           = 46001;
    public static final int IDS_TZ_GMT_RULES                                   = 46002;
    public static final int IDS_TZ_GMT_DESCR                                   = 46003;
    public static final int IDS_TZ_WESTERNEUROPE_RULES                         = 46004;
    public static final int IDS_TZ_WESTERNEUROPE_DESCR                         = 46005;
    public static final int IDS_TZ_CENTRALEUROPE_RULES                         = 46006;
    public static final int IDS_TZ_CENTRALEUROPE_DESCR                         = 46007;
    public static final int IDS_TZ_ROMANCE_RULES                               = 46008;
    public static final int IDS_TZ_ROMANCE_DESCR                               = 46009;
    public static final int IDS_TZ_CENTRALEUROPEAN_RULES                       = 46010;
    public static final int IDS_TZ_CENTRALEUROPEAN_DESCR                       = 46011;
    public static final int IDS_TZ_WESTCENTRALAFRICA_RULES                     = 46012;
    public static final int IDS_TZ_WESTCENTRALAFRICA_DESCR                     = 46013;
    public static final int IDS_TZ_GTB_RULES                                   = 46014;
    public static final int IDS_TZ_GTB_DESCR                                   = 46015;
    public static final int IDS_TZ_EASTERNEUROPE_RULES                         = 46016;
    public static final int IDS_TZ_EASTERNEUROPE_DESCR                         = 46017;
    public static final int IDS_TZ_EGYPT_RULES                                 = 46018;
    public static final int IDS_TZ_EGYPT_DESCR                                 = 46019;
    public static final int IDS_TZ_SOUTHAFRICA_RULES                           = 46020;
    public static final int IDS_TZ_SOUTHAFRICA_DESCR                           = 46021;
    public static final int IDS_TZ_FLE_RULES                                   = 46022;
    public static final int IDS_TZ_FLE_DESCR                                   = 46023;
	/**
	 * The tab at the start of this line and a few below is only whitespace. The pair still follows
	 * the even-rules, odd-description rule: 46024 and 46025.
	 */
	public static final int IDS_TZ_JERUSALEM_RULES                             = 46024;
    public static final int IDS_TZ_JERUSALEM_DESCR                             = 46025;
	public static final int IDS_TZ_ARABIC_RULES                                = 46026;
    public static final int IDS_TZ_ARABIC_DESCR                                = 46027;
	public static final int IDS_TZ_ARAB_RULES                                  = 46028;
    public static final int IDS_TZ_ARAB_DESCR                                  = 46029;
	public static final int IDS_TZ_RUSSIAN_RULES                               = 46030;
    public static final int IDS_TZ_RUSSIAN_DESCR                               = 46031;
    public static final int IDS_TZ_EASTAFRICA_RULES                            = 46032;
    public static final int IDS_TZ_EASTAFRICA_DESCR                            = 46033;
	public static final int IDS_TZ_IRAN_RULES                                  = 46034;
    public static final int IDS_TZ_IRAN_DESCR                                  = 46035;
	public static final int IDS_TZ_ARABIAN_RULES                               = 46036;
    public static final int IDS_TZ_ARABIAN_DESCR                               = 46037;
    public static final int IDS_TZ_CAUCASUS_RULES                              = 46038;
    public static final int IDS_TZ_CAUCASUS_DESCR                              = 46039;
    public static final int IDS_TZ_AFGHANISTAN_RULES                           = 46040;
    public static final int IDS_TZ_AFGHANISTAN_DESCR                           = 46041;
    public static final int IDS_TZ_EKATERINBURG_RULES                          = 46042;
    public static final int IDS_TZ_EKATERINBURG_DESCR                          = 46043;
    public static final int IDS_TZ_WESTASIA_RULES                              = 46044;
    public static final int IDS_TZ_WESTASIA_DESCR                              = 46045;
    public static final int IDS_TZ_INDIA_RULES                                 = 46046;
    public static final int IDS_TZ_INDIA_DESCR                                 = 46047;
    public static final int IDS_TZ_NEPAL_RULES                                 = 46048;
    public static final int IDS_TZ_NEPAL_DESCR                                 = 46049;
    public static final int IDS_TZ_NORTHCENTRALASIA_RULES                      = 46050;
    public static final int IDS_TZ_NORTHCENTRALASIA_DESCR                      = 46051;
    public static final int IDS_TZ_CENTRALASIA_RULES                           = 46052;
    public static final int IDS_TZ_CENTRALASIA_DESCR                           = 46053;
    public static final int IDS_TZ_SRILANKA_RULES                              = 46054;
    public static final int IDS_TZ_SRILANKA_DESCR                              = 46055;
    public static final int IDS_TZ_MYANMAR_RULES                               = 46056;
    public static final int IDS_TZ_MYANMAR_DESCR                               = 46057;
    public static final int IDS_TZ_SOUTHEASTASIA_RULES                         = 46058;
    public static final int IDS_TZ_SOUTHEASTASIA_DESCR                         = 46059;
    public static final int IDS_TZ_NORTHASIA_RULES                             = 46060;
    public static final int IDS_TZ_NORTHASIA_DESCR                             = 46061;
    public static final int IDS_TZ_CHINA_RULES                                 = 46062;
    public static final int IDS_TZ_CHINA_DESCR                                 = 46063;
    public static final int IDS_TZ_NORTHASIAEAST_RULES                         = 46064;
    public static final int IDS_TZ_NORTHASIAEAST_DESCR                         = 46065;
    public static final int IDS_TZ_MALAYPENINSULA_RULES                        = 46066;
    public static final int IDS_TZ_MALAYPENINSULA_DESCR                        = 46067;
    public static final int IDS_TZ_WESTERNAUSTRALIA_RULES                      = 46068;
    public static final int IDS_TZ_WESTERNAUSTRALIA_DESCR                      = 46069;
    public static final int IDS_TZ_TAIPEI_RULES                                = 46070;
    public static final int IDS_TZ_TAIPEI_DESCR                                = 46071;
    public static final int IDS_TZ_TOKYO_RULES                                 = 46072;
    public static final int IDS_TZ_TOKYO_DESCR                                 = 46073;
    public static final int IDS_TZ_KOREA_RULES                                 = 46074;
    public static final int IDS_TZ_KOREA_DESCR                                 = 46075;
    public static final int IDS_TZ_YAKUTSK_RULES                               = 46076;
    public static final int IDS_TZ_YAKUTSK_DESCR                               = 46077;
    /**
     * CENTRALAUSTRALIA and AUSCENTRAL are separate pairs with different values, 46078/46079 and
     * 46080/46081. Either one can be changed without affecting the other.
     */
    public static final int IDS_TZ_CENTRALAUSTRALIA_RULES                      = 46078;
    public static final int IDS_TZ_CENTRALAUSTRALIA_DESCR                      = 46079;
    public static final int IDS_TZ_AUSCENTRAL_RULES                            = 46080;
    public static final int IDS_TZ_AUSCENTRAL_DESCR                            = 46081;
    /**
     * EASTERNAUSTRALIA and AUSEASTERN are also separate pairs, 46082/46083 and 46084/46085.
     */
    public static final int IDS_TZ_EASTERNAUSTRALIA_RULES                      = 46082;
    public static final int IDS_TZ_EASTERNAUSTRALIA_DESCR                      = 46083;
    public static final int IDS_TZ_AUSEASTERN_RULES                            = 46084;
    public static final int IDS_TZ_AUSEASTERN_DESCR                            = 46085;
    public static final int IDS_TZ_WESTPACIFIC_RULES                           = 46086;
    public static final int IDS_TZ_WESTPACIFIC_DESCR                           = 46087;
    public static final int IDS_TZ_TASMANIA_RULES                              = 46088;
    public static final int IDS_TZ_TASMANIA_DESCR                              = 46089;
    public static final int IDS_TZ_VLADIVOSTOK_RULES                           = 46090;
    public static final int IDS_TZ_VLADIVOSTOK_DESCR                           = 46091;
    public static final int IDS_TZ_CENTRALPACIFIC_RULES                        = 46092;
    public static final int IDS_TZ_CENTRALPACIFIC_DESCR                        = 46093;
    public static final int IDS_TZ_NEWZEALAND_RULES                            = 46094;
    public static final int IDS_TZ_NEWZEALAND_DESCR                            = 46095;
    public static final int IDS_TZ_FIJI_RULES                                  = 46096;
    public static final int IDS_TZ_FIJI_DESCR                                  = 46097;
    public static final int IDS_TZ_TONGA_RULES                                 = 46098;
    public static final int IDS_TZ_TONGA_DESCR                                 = 46099;
    public static final int IDS_TZ_CAPEVERDE_RULES                             = 46100;
    public static final int IDS_TZ_CAPEVERDE_DESCR                             = 46101;
    public static final int IDS_TZ_AZORES_RULES                                = 46102;
    public static final int IDS_TZ_AZORES_DESCR                                = 46103;
    public static final int IDS_TZ_MIDATLANTIC_RULES                           = 46104;
    public static final int IDS_TZ_MIDATLANTIC_DESCR                           = 46105;
    public static final int IDS_TZ_GREENLAND_RULES                             = 46106;
    public static final int IDS_TZ_GREENLAND_DESCR                             = 46107;
    public static final int IDS_TZ_SOUTHAMERICAEASTERN_RULES                   = 46108;
    public static final int IDS_TZ_SOUTHAMERICAEASTERN_DESCR                   = 46109;
    public static final int IDS_TZ_EASTSOUTHAMERICA_RULES                      = 46110;
    public static final int IDS_TZ_EASTSOUTHAMERICA_DESCR                      = 46111;
    public static final int IDS_TZ_NEWFOUNDLAND_RULES                          = 46112;
    public static final int IDS_TZ_NEWFOUNDLAND_DESCR                          = 46113;
    public static final int IDS_TZ_PACIFICSOUTHAMERICA_RULES                   = 46114;
    public static final int IDS_TZ_PACIFICSOUTHAMERICA_DESCR                   = 46115;
    public static final int IDS_TZ_SOUTHAMERICAWESTERN_RULES                   = 46116;
    public static final int IDS_TZ_SOUTHAMERICAWESTERN_DESCR                   = 46117;
    public static final int IDS_TZ_ATLANTIC_RULES                              = 46118;
    public static final int IDS_TZ_ATLANTIC_DESCR                              = 46119;
    /**
     * USEASTERN and EASTERN are two distinct pairs, 46120/46121 and 46122/46123. The same holds
     * for MOUNTAIN and USMOUNTAIN, 46134/46135 and 46136/46137, further down.
     */
    public static final int IDS_TZ_USEASTERN_RULES                             = 46120;
    public static final int IDS_TZ_USEASTERN_DESCR                             = 46121;
    public static final int IDS_TZ_EASTERN_RULES                               = 46122;
    public static final int IDS_TZ_EASTERN_DESCR                               = 46123;
    public static final int IDS_TZ_SOUTHAMERICAPACIFIC_RULES                   = 46124;
    public static final int IDS_TZ_SOUTHAMERICAPACIFIC_DESCR                   = 46125;
    public static final int IDS_TZ_CANADACENTRAL_RULES                         = 46126;
    public static final int IDS_TZ_CANADACENTRAL_DESCR                         = 46127;
    public static final int IDS_TZ_MEXICO_RULES                                = 46128;
    public static final int IDS_TZ_MEXICO_DESCR                                = 46129;
    public static final int IDS_TZ_CENTRAL_RULES                               = 46130;
    public static final int IDS_TZ_CENTRAL_DESCR                               = 46131;
    public static final int IDS_TZ_CENTRALAMERICA_RULES                        = 46132;
    public static final int IDS_TZ_CENTRALAMERICA_DESCR                        = 46133;
    public static final int IDS_TZ_MOUNTAIN_RULES                              = 46134;
    public static final int IDS_TZ_MOUNTAIN_DESCR                              = 46135;
    public static final int IDS_TZ_USMOUNTAIN_RULES                            = 46136;
    public static final int IDS_TZ_USMOUNTAIN_DESCR                            = 46137;
    public static final int IDS_TZ_PACIFIC_RULES                               = 46138;
    public static final int IDS_TZ_PACIFIC_DESCR                               = 46139;
    public static final int IDS_TZ_ALASKA_RULES                                = 46140;
    public static final int IDS_TZ_ALASKA_DESCR                                = 46141;
    public static final int IDS_TZ_HAWAII_RULES                                = 46142;
    public static final int IDS_TZ_HAWAII_DESCR                                = 46143;
    public static final int IDS_TZ_SAMOA_RULES                                 = 46144;
    public static final int IDS_TZ_SAMOA_DESCR                                 = 46145;
    /**
     * This is the last pair. (46147 - 46000 + 1) / 2 = 74 time zone pairs in total. The next free
     * pair would be 46148/46149, and the block must stay below 46180, where the next group starts.
     */
    public static final int IDS_TZ_DATELINE_RULES                              = 46146;
    public static final int IDS_TZ_DATELINE_DESCR                              = 46147;

    /**
     * This group uses 46180, 46181, 46182 and 46185, skipping 46183 and 46184. Its values are
     * independent of the time zone pairs above.
     */
    public static final int IDS_NAME_WAS_XN_REPORTVIEWER                       = 46180;
    public static final int IDS_AUDIT_COMPONENT_LOADED                         = 46181;
    public static final int IDS_AUDIT_COMPONENT_UNLOADED                       = 46182;
    /**
     * The run of tabs before the equals sign is only whitespace. The value is 46185.
     */
    public static final int IDS_WAS_RPTVIEW_EXLATE							   = 46185;
    
    /**
     * The IDS_WSCONN ids run one apart from 46202 to 46207, after a skip from 46185. IDS_LOCALHOST
     * takes the next value, 46208.
     */
    public static final int IDS_WSCONN_ERR_OUTOFMEMORY                         = 46202;
    public static final int IDS_WSCONN_ERR_CORBAINIT                           = 46203;
    public static final int IDS_WSCONN_ERR_NOWAS                               = 46204;
    public static final int IDS_WSCONN_ERR_NOIOR                               = 46205;
    public static final int IDS_WSCONN_ERR_WASERR                              = 46206;
    public static final int IDS_WSCONN_EXCEPTION_UNKNOWN                       = 46207;
    public static final int IDS_LOCALHOST                                      = 46208;

    /**
     * From 46300 to 46323 the ids run one apart with no gaps. This holds even though the prefixes
     * change between IDS_OSCA, IDS_ERR_PARAMETER, IDS_ERR_IA and IDS_SDK. A new entry should take
     * 46324 or later, not a number in between.
     */
    public static final int IDS_OSCA_ERR_NOPORT						           = 46300;   //No port available
    public static final int IDS_OSCA_ERR_COMMERR                               = 46301;
    public static final int IDS_OSCA_EXCEPTION_SOCKET                          = 46302;
    public static final int IDS_OSCA_EXCEPTION_NAMINGSERVICE                   = 46303;
    public static final int IDS_OSCA_EXCEPTION_ALREADYBOUND                    = 46304;
    public static final int IDS_OSCA_EXCEPTION_PARAMETERS                      = 46305;
    public static final int IDS_OSCA_EXCEPTION_UNKNOWN                         = 46306;
    /**
     * These two parameter range ids sit between the IDS_OSCA entries in number order. Their
     * position follows the numbering, not the prefix.
     */
    public static final int IDS_ERR_PARAMETER_RANGE_LOWERUPPER                 = 46307;
    public static final int IDS_ERR_PARAMETER_RANGE_LOWER                      = 46308;
    /**
     * The line is indented one space less than the others. Its value, 46309, still follows
     * directly after 46308.
     */
    public static final int IDS_OSCA_EXCEPTION_NAMESERVERDOWN                 = 46309;
    public static final int IDS_OSCA_FACTORY_BOUND    	     		   		   = 46310;
	public static final int IDS_ERR_IA_CANNOTDELETEGROUP                       = 46311;
	public static final int IDS_ERR_PARAMETER_DIR_NOTEXIST                     = 46312;
	public static final int IDS_ERR_IA_READONLYNAME_SPECIALGROUP               = 46313;
        /**
         * The deeper indentation here and on the next two lines does not change anything. The
         * values continue at 46314, 46315 and 46316.
         */
        public static final int IDS_UPDATINGSECURITY_OBJECTS 	     		   = 46314;
        public static final int IDS_SDK_RECONNECT                              = 46315;
        public static final int IDS_SDK_RECONNECTUNK                           = 46316;
	//Security key errors
	public static final int IDS_ERR_IA_INVALID_KEY                             = 46317;
	/**
	 * The security key ids run from 46317 to 46322, one apart. IDS_ERR_IA_UNKNOWN_KEYERROR at
	 * 46322 closes the group.
	 */
	public static final int IDS_ERR_IA_DUPLICATE_KEY                           = 46318;
	public static final int IDS_ERR_IA_EXPIRED_KEY                             = 46319;
	public static final int IDS_ERR_IA_MIXED_KEYS                              = 46320;
	public static final int IDS_ERR_IA_READONLY_KEYS                           = 46321;
	public static final int IDS_ERR_IA_UNKNOWN_KEYERROR                        = 46322;

        /**
         * This is the highest id in the file. The long run of tabs before the equals sign is only
         * whitespace, and the value continues the sequence at 46323.
         */
        public static final int IDS_ERR_INVALIDDIR							                 					= 46323;
}
