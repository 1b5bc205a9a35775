package com.dranetor.sdk.exception.internal;

/*
 * This code contains message ids which will be used in the server known exceptions
 */
public interface ServerMsgIDs
{

    //Crystal Print Engine
    public final static int IDS_CRPEERROR219 = 40219;
    /**
     * Each field of an interface is implicitly public, static and final, so "public static final"
     * and "public final static" below mean the same. Each is a compile-time constant, so its value
     * is copied into every class that reads it. After a number changes, callers keep the old value
     * until they are recompiled.
     */
    public final static int IDS_CRPEERROR220 = 40220;
    public final static int IDS_CRPEERROR221 = 40221;
    public final static int IDS_CRPEERROR222 = 40222;
    public final static int IDS_CRPEERROR223 = 40223;
    public final static int IDS_CRPEERROR224 = 40224;
    public final static int IDS_CRPEERROR225 = 40225;
    public final static int IDS_CRPEERROR226 = 40226;
    public final static int IDS_CRPEERROR227 = 40227;
    public final static int IDS_CRPEERROR228 = 40228;
    public final static int IDS_CRPEERROR229 = 40229;
    public final static int IDS_CRPEERROR230 = 40230;
    public final static int IDS_CRPEERROR231 = 40231;
    public final static int IDS_CRPEERROR232 = 40232;
    public final static int IDS_CRPEERROR233 = 40233;
    public final static int IDS_CRPEERROR234 = 40234;
    public final static int IDS_CRPEERROR235 = 40235;
    public final static int IDS_CRPEERROR236 = 40236;
    public final static int IDS_CRPEERROR237 = 40237;
    public final static int IDS_CRPEERROR238 = 40238;
    public final static int IDS_CRPEERROR239 = 40239;
    public final static int IDS_CRPEERROR240 = 40240;
    public final static int IDS_CRPEERROR241 = 40241;
    public final static int IDS_CRPEERROR242 = 40242;
    public final static int IDS_CRPEERROR243 = 40243;
    public final static int IDS_CRPEERROR244 = 40244;
    public final static int IDS_CRPEERROR245 = 40245;
    public final static int IDS_CRPEERROR246 = 40246;
    public final static int IDS_CRPEERROR247 = 40247;
    public final static int IDS_CRPEERROR248 = 40248;
    public final static int IDS_CRPEERROR249 = 40249;
    public final static int IDS_CRPEERROR250 = 40250;
    public final static int IDS_CRPEERROR251 = 40251;
    public final static int IDS_CRPEERROR252 = 40252;
    public final static int IDS_CRPEERROR253 = 40253;
    public final static int IDS_CRPEERROR254 = 40254;
    public final static int IDS_CRPEERROR255 = 40255;
    public final static int IDS_CRPEERROR256 = 40256;
    public final static int IDS_CRPEERROR257 = 40257;
    public final static int IDS_CRPEERROR258 = 40258;
    public final static int IDS_CRPEERROR259 = 40259;
    public final static int IDS_CRPEERROR260 = 40260;
    public final static int IDS_CRPEERROR261 = 40261;
    public final static int IDS_CRPEERROR262 = 40262;
    public final static int IDS_CRPEERROR263 = 40263;
    public final static int IDS_CRPEERROR264 = 40264;
    public final static int IDS_CRPEERROR265 = 40265;
    public final static int IDS_CRPEERROR266 = 40266;
    public final static int IDS_CRPEERROR267 = 40267;
    public final static int IDS_CRPEERROR268 = 40268;
    public final static int IDS_CRPEERROR269 = 40269;
    public final static int IDS_CRPEERROR270 = 40270;
    public final static int IDS_CRPEERROR271 = 40271;
    public final static int IDS_CRPEERROR272 = 40272;
    public final static int IDS_CRPEERROR273 = 40273;
    public final static int IDS_CRPEERROR274 = 40274;
    public final static int IDS_CRPEERROR275 = 40275;
    public final static int IDS_CRPEERROR276 = 40276;
    public final static int IDS_CRPEERROR277 = 40277;
    public final static int IDS_CRPEERROR278 = 40278;
    public final static int IDS_CRPEERROR279 = 40279;
    public final static int IDS_CRPEERROR280 = 40280;
    public final static int IDS_CRPEERROR281 = 40281;
    public final static int IDS_CRPEERROR282 = 40282;
    public final static int IDS_CRPEERROR283 = 40283;
    public final static int IDS_CRPEERROR284 = 40284;
    public final static int IDS_CRPEERROR285 = 40285;
    /**
     * The CRPE ids end here at 40286, and the next group starts at 41608, so 40287 to 41607 is not
     * used in this interface.
     */
    public final static int IDS_CRPEERROR286 = 40286;

    //PROCESSING DESTINATION ERROR
    public static final int IDS_PROCDEST_ERR_DEST_INDEX_OUT_OF_BOUNDS           = 41608;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_GET_DEST_OPTIONS           = 41609;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_GET_DEST_NAME              = 41610;
    public static final int IDS_PROCDEST_ERR_DEST_INTERFACE_NULL                = 41611;
    public static final int IDS_PROCDEST_ERR_MISSING_FILE                       = 41612;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_ADD_FILE                   = 41613;
    /**
     * The PROCDEST ids run without gaps from 41608 to 41614. The next group starts at 42000, so
     * 41615 to 41999 is not used here.
     */
    public static final int IDS_PROCDEST_ERR_FAIL_TO_CLEAR_FILES                = 41614;

    //MISCELLANEOUS ERRORS
    public final static int IDS_ERR_S_UNKOWN_DATATYPE = 42000;
    /**
     * The ids from 42000 (IDS_ERR_S_UNKOWN_DATATYPE, just above) through 42231 form one run with
     * no gaps, in declaration order. It spans every blank-line group and section heading below.
     * Each value is one more than the previous one, so a new id inserted inside a group would
     * reuse a number already taken. The first number after the run is 42232.
     */
    public final static int IDS_ERR_S_MISSING_PARAMS  = 42001;
    public final static int IDS_ERR_S_INVALID_NUMBER = 42002;
    public final static int IDS_ERR_S_NO_USERNAME = 42003;
    public final static int IDS_ERR_S_NO_USERID = 42004;
    public final static int IDS_ERR_S_RIGHT_DENIED = 42005;
    public final static int IDS_ERR_S_WRONG_SERVER = 42006;
    public final static int IDS_ERR_S_CANNOT_CREATE_USER = 42007;
    public static final int IDS_ERR_S_DLL_UNAVAILABLE = 42008;
    public final static int IDS_ERR_S_WRONG_DLL = 42009;
    public final static int IDS_ERR_S_INVALID_TOKEN = 42010;
    public final static int IDS_ERR_DB2_VERSIONMISMATCH = 42011;
    public final static int IDS_ERR_S_PLUGIN_UNKNOWN_ERROR = 42012;
    public final static int IDS_ERR_S_PLUGIN_TOO_MANY_ERROR_PARAS = 42013;
    public final static int IDS_ERR_S_PLUGIN_WRONG_RET_STATUS = 42014;
    public final static int IDS_ERR_S_SERVICE_OBJECT_NULL = 42015;
    public final static int IDS_ERR_S_LOGOFF_FAILURE = 42016;
    public final static int IDS_ERR_S_CANNOT_CREATE_TOKEN  = 42017;
    public final static int IDS_ERR_S_BROADCAST = 42018;
    public final static int IDS_ERR_S_WRONG_RIGHT_TYPE = 42019;
    public final static int IDS_ERR_S_INVALID_TIME = 42020;
    public final static int IDS_ERR_S_WRONGTOKENCLIENT = 42021;
    public final static int IDS_ERR_S_INVALID_CHANNEL = 42022;
    public final static int IDS_ERR_S_FIPS_CLIENT_REQUIRED = 42023;

    public final static int IDS_ERR_CREATE_PROCEDURE_PRIVILEGE  = 42024;
    public final static int IDS_ERR_OBJECT_NOT_FOUND            = 42025;
    public final static int IDS_ERR_D_DB_ACCESS_FAILURE         = 42026;
    public final static int IDS_ERR_D_PLUGIN_NOT_EXIST          = 42027;
    public final static int IDS_ERR_D_INVALID_CATEGORY          = 42028;
    public final static int IDS_ERR_FILE_OPEN_FAILURE           = 42029;
    public final static int IDS_ERR_FILE_STATUS_FAILURE         = 42030;
    public final static int IDS_ERR_NOT_SUPPORTED               = 42031;
    public final static int IDS_ERR_BAD_PASSWORD                = 42032;
    public final static int IDS_ERR_USER_NOT_FOUND              = 42033;
    public final static int IDS_ERR_GROUP_NOT_FOUND             = 42034;
    public final static int IDS_ERR_MISSING_PROPERTY            = 42035;
    public final static int IDS_ERR_OBJECT_ALREADY_EXIST        = 42036;
    public final static int IDS_ERR_DLL_ALREADY_EXIST           = 42037;

    public final static int IDS_ERR_A_WRONG_VALUE_TYPE          = 42038;
    public final static int IDS_ERR_A_NO_SUCH_PARAMETER         = 42039;
    public final static int IDS_ERR_ENT_LOGON_FAILURE           = 42040;
    public final static int IDS_ERR_A_PARAMETER_TYPE            = 42041;
    public final static int IDS_ERR_A_UNDEFINED_ERROR           = 42042;
    public final static int IDS_ERR_A_NO_LISTENER_REGISTERED    = 42043;
    public final static int IDS_ERR_A_LISTENER_NOT_FOUND        = 42044;
    /**
     * IDS_ERR_DLL_EXIST (42045) and IDS_ERR_DLL_ALREADY_EXIST (42037) have different values. A
     * check against one of them does not match the other.
     */
    public final static int IDS_ERR_DLL_EXIST                   = 42045;
    public final static int IDS_ERR_DLL_NOT_EXIST               = 42046;

    public final static int IDS_ERR_CANNOT_CREATE_OBJECT        = 42047;
    public final static int IDS_ERR_CREATE_INFO_OBJ_FAILURE     = 42048;
    public final static int IDS_ERR_CREATE_USER_OBJECT_FAILURE  = 42049;
    public final static int IDS_ERR_CREATE_GROUP_OBJECT_FAILURE = 42050;

    public final static int IDS_ERR_IA_PASSWORD_TOOSHORT        = 42051;
    public final static int IDS_ERR_IA_PASSWORD_TOOSIMPLE       = 42052;
    public final static int IDS_ERR_IA_PASSWORD_TOOLONG         = 42053;
    public final static int IDS_ERR_IA_PASSWORD_ISREPEATED      = 42054;
    /**
     * The TOOSOON ids for day, hour and minute are three separate values (42055, 42056, 42057). A
     * check for one unit does not match the others.
     */
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_DAY     = 42055;
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_HOUR    = 42056;
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_MINUTE  = 42057;

    public final static int IDS_ERR_IA_WRITEONLY_VALUE               = 42058;
    public final static int IDS_ERR_IA_OUTOF_RANGE_PROPERTY             = 42059;
    public final static int IDS_ERR_IA_UNEXPECTED_TYPE_PROPERTY     = 42060;
    public final static int IDS_ERR_IA_OBJECT_REPEATED              = 42061;
    public final static int IDS_ERR_IA_INVALID_EVENT_TYPEVALUE      = 42062;
    public final static int IDS_ERR_IA_INVALID_PROPERTY_VALUE       = 42063;
    public final static int IDS_ERR_IA_READONLY_VALUE               = 42064;
    /**
     * Referencing code matches names exactly, so renaming a constant here breaks every reference
     * to it, even when only the spelling changes. This applies to REAPEATED here, and also to
     * UNKOWN, AQUIRE and ALLOACTION elsewhere.
     */
    public final static int IDS_ERR_IA_PROPERTY_REAPEATED           = 42065;
    public final static int IDS_ERR_IA_GROUP_HAS_CHILDREN           = 42066;
    public final static int IDS_ERR_IA_CHILD_NOT_FOUND              = 42067;
    public final static int IDS_ERR_IA_CIRCULAR_HIERARCHY           = 42068;
    public final static int IDS_ERR_IA_NOT_EMPTY_PROPERTY           = 42069;
    public final static int IDS_ERR_IA_UNAVAILABLE_FROM_TIMESTAMP   = 42070;
    public final static int IDS_ERR_IA_NO_SUCH_PROPERTY             = 42071;
    public final static int IDS_ERR_IA_MISSING_ID                   = 42072;
    public final static int IDS_ERR_IA_PROPERTY_DELETE              = 42073;

    public final static int IDS_ERR_IN_PS_CONNECTOR                 = 42074;
    public final static int IDS_ERR_RECEIVED_FROM_PS                = 42075;
    public final static int IDS_ERR_PS_SVRCONN                      = 42076;

    public final static int IDS_ERR_PS_SECURITY_RIGHTS              = 42077;
    public final static int IDS_ERR_PS_TIMEOUT                      = 42078;
    public final static int IDS_ERR_PS_FEATURE_DISABLED             = 42079;
    public final static int IDS_ERR_PS_OUT_MEMORY_SERVER            = 42080;
    public final static int IDS_ERR_PS_URL_INVL_ARG                 = 42081;
    public final static int IDS_ERR_PS_URL_INVL_MSG                 = 42082;
    public final static int IDS_ERR_PS_URL_INVL_CMD                 = 42083;
    public final static int IDS_ERR_PS_CLOSED                       = 42084;
    public final static int IDS_ERR_PS_INFO_NEEDED                  = 42085;
    public final static int IDS_ERR_PS_TOOMANYTHREADS               = 42086;
    public final static int IDS_ERR_PS_TOOMANYJOBS                  = 42087;
    public final static int IDS_ERR_PS_NOPAGESERVERS                = 42088;
    public final static int IDS_ERR_PS_INTERNAL                     = 42089;
    public final static int IDS_ERR_PS_FORWARDINGREQUEST            = 42090;
    public final static int IDS_ERR_PS_NETWORKCOMMUNICATION         = 42091;
    public final static int IDS_ERR_PS_UNKNOWNERROR                 = 42092;
    public final static int IDS_ERR_PS_SVRCOMM                      = 42093;
    public final static int IDS_ERR_PS_INVALIDMSGRESPONSE           = 42094;
    public final static int IDS_ERR_PS_OUT_MEMORY_CLIENT            = 42095;


    /**
     * The blank lines above do not mark a gap in numbering. This value follows 42095 directly.
     */
    public final static int IDS_ERR_PS_OUT_RESOURCES                = 42096;
    /**
     * IDS_ERR_PS_NO_ERROR is an ordinary nonzero id (42097) in the run. No constant in this
     * interface is 0.
     */
    public final static int IDS_ERR_PS_NO_ERROR                     = 42097;
    public final static int IDS_ERR_PS_SEARCHFAILED                 = 42098;
    public final static int IDS_ERR_PS_NO_DRILL_DOWN                = 42099;

    /**
     * These ids carry a MSG_ prefix rather than ERR_, yet they take numbers from the same run
     * (42100 to 42114). A numeric range over 42000 to 42231 therefore covers more than ERR_ ids.
     */
    public final static int IDS_MSG_PS_HTML_TITLE                   = 42100;
    public final static int IDS_MSG_PS_HTML_ERROR_HEADER1           = 42101;
    public final static int IDS_MSG_PS_HTML_ERROR_HEADER2           = 42102;
    public final static int IDS_MSG_PS_HTML_INFO_TITLE              = 42103;
    public final static int IDS_MSG_PS_HTML_INFO_DESC               = 42104;
    public final static int IDS_MSG_PS_HTML_INFO_SUBMIT             = 42105;
    public final static int IDS_MSG_PS_HTML_SERVERNAME_TAG          = 42106;
    public final static int IDS_MSG_PS_HTML_DATABASENAME_TAG        = 42107;
    public final static int IDS_MSG_PS_HTML_USERID_TAG              = 42108;
    public final static int IDS_MSG_PS_HTML_PASSWORD_TAG            = 42109;
    public final static int IDS_MSG_PS_HTML_SUBREPORT               = 42110;
    public final static int IDS_MSG_PS_HTML_LOGON_TAG               = 42111;
    public final static int IDS_MSG_PS_HTML_PROMPT_TAG              = 42112;
    public final static int IDS_MSG_PS_HTML_PARAM_TAG               = 42113;
    public final static int IDS_MSG_PS_HTML_OLAPCUBENAME            = 42114;

    public final static int IDS_ERR_PS_URL_INVL_VIEWER              = 42115;
    public final static int IDS_ERR_PS_URL_INVL_FORMAT              = 42116;
    public final static int IDS_ERR_PS_TOOMANYREQUESTS              = 42117;
    public final static int IDS_ERR_PS_INVL_EXPORT_FORMAT           = 42118;
    public final static int IDS_ERR_PS_ERRORINRPTDLL                = 42119;
    public final static int IDS_ERR_PS_ERRORINPE                    = 42120;

    public final static int IDS_PS_PC_EX_INITPMGR                   = 42121;
    public final static int IDS_PS_PC_EX_FILEIO                     = 42122;
    public final static int IDS_PS_PC_EX_UNKNOWN                    = 42123;

    public final static int IDS_PS_ERR_CFG_INVALIDARGNUM            = 42124;
    public final static int IDS_PS_ERR_CFG_NOHOST                   = 42125;
    public final static int IDS_PS_ERR_CFG_MISSPARAM                = 42126;
    public final static int IDS_PS_ERR_INITPE                       = 42127;
    public final static int IDS_PS_ERR_CFG_INVALIDSYNTAX            = 42128;
    public final static int IDS_PS_ERR_CFG_NOCACHEDIR               = 42129;

    public final static int IDS_PS_ERR_RPTMGR_DEADTHREAD            = 42130;
    public final static int IDS_PS_ERR_RPTMGR_CANCELNOTIMPLEMENTED  = 42131;
    public final static int IDS_PS_ERR_CACHEWORKER_CANCELNOTIMPLEMENTED = 42132;
    public final static int IDS_PS_ERR_CACHEWORKER_RPTSRCDISCONNECTED = 42133;
    public final static int IDS_PS_ERR_CACHEWORKER_UNKNOWNEXCEPTION = 42134;
    public final static int IDS_PS_ERR_CACHEMGR_FAILPOSTREQUEST     = 42135;
    public final static int IDS_PS_ERR_CACHEMGR_DEADTHREAD          = 42136;
    public final static int IDS_ERR_PS_TALK_BACK_TO_CLIENT          = 42137;
    public final static int IDS_PS_ERR_CIPEWORKER_UNKNOWNEXCEPTION  = 42138;
    public final static int IDS_PS_ERR_FAILCACHERPTSRC              = 42139;

    public final static int IDS_PS_ERR_FAILPAGERPTSRC                      = 42140;
    public final static int IDS_PS_ERR_RPTSRC_THREADFAIL                   = 42141;
    public final static int IDS_PS_ERR_RPTSRC_UNKNOWNEXCEPTION             = 42142;
    public final static int IDS_PS_ERR_CSRPTSRC_UNKNOWNEXCEPTION           = 42143;
    public final static int IDS_PS_ERR_CSRPTSRC_CANCELNOTIMPLEMENTED       = 42144;
    public final static int IDS_PS_ERR_PSRPTSRC_ILLEGALREQ                 = 42145;
    public final static int IDS_PS_ERR_PSRPTSRC_THREADFAIL                 = 42146;
    public final static int IDS_PS_ERR_PSRPTSRC_CANCELNOTIMPLEMENTED       = 42147;

    public final static int IDS_PS_ERR_MEMORYALLOACTION                    = 42148;
    public final static int IDS_PS_ERR_COMMFAIL                            = 42149;
    public final static int IDS_PS_ERR_CACHEUPDATEFAIL                     = 42150;
    public final static int IDS_PS_ERR_CACHECLEANUPFAIL                    = 42151;
    public final static int IDS_PS_ERR_FILEIO                              = 42152;
    public final static int IDS_PS_ERR_ICRPAGE                             = 42153;

    // CORBA errors
    public final static int IDS_ERR_CORBA_UNKNOWN = 42154;
    /**
     * The CORBA ids run from 42154 (just above) to 42167 without gaps. The OCCAS group continues
     * from 42168.
     */
    public final static int IDS_ERR_CORBA_BAD_PARAM = 42155;
    public final static int IDS_ERR_CORBA_NO_MEMORY = 42156;
    public final static int IDS_ERR_CORBA_IMPL = 42157;
    public final static int IDS_ERR_CORBA_COMM_FAILURE = 42158;
    public final static int IDS_ERR_CORBA_INV_OBJREF = 42159;
    public final static int IDS_ERR_CORBA_NO_PERMISSION = 42160;
    public final static int IDS_ERR_CORBA_INTERNAL = 42161;
    public final static int IDS_ERR_CORBA_NO_IMPLEMENT = 42162;
    public final static int IDS_ERR_CORBA_BAD_TYPECODE = 42163;
    public final static int IDS_ERR_CORBA_BAD_OPERATION = 42164;
    public final static int IDS_ERR_CORBA_NO_RESOURCES = 42165;
    public final static int IDS_ERR_CORBA_PERSIST_STORE = 42166;
    public final static int IDS_ERR_CORBA_FREE_MEM = 42167;

    // OCCAS errors
    public static final int IDS_ERR_OCCAS_CONNECT_SERVER = 42168;
    public static final int IDS_ERR_OCCAS_BATCH_ALIVE = 42169;
    public static final int IDS_ERR_OCCAS_BATCH_NOT_ALIVE = 42170;
    public static final int IDS_ERR_OCCAS_BATCH_FAILURE = 42171;
    public static final int IDS_ERR_OCCAS_INIT_PLUGINMGR_FAILURE = 42172;
    public static final int IDS_ERR_OCCAS_DLL_NOT_EXIST_ONSERVER = 42173;
    /**
     * Java identifiers are case sensitive, and this one is spelled OCCAs with a lower-case s.
     * References must match that spelling exactly, and its value is still the next in the OCCAS
     * sequence (42174).
     */
    public static final int IDS_ERR_OCCAs_DLL_DOWNLOAD_FAILED = 42174;
    public static final int IDS_ERR_OCCAS_CLIENT_SET_PARAS_FAILURE = 42175;


    // Error common
    public final static int IDS_ERR_EC_SERVER_UNKNOWN                = 42176;
    /**
     * The Error common group runs from 42176 (just above) to 42192. It includes the two APSADMIN
     * ids at 42178 and 42179, so the name prefix alone does not identify the group.
     */
    public final static int IDS_ERR_EC_NAME_SERVER                   = 42177;
    public final static int IDS_ERR_APSADMIN_WRONG_OBJECT_NAME       = 42178;
    public final static int IDS_ERR_APSADMIN_NULL_PARAMETER          = 42179;
    public final static int IDS_ERR_EC_CREATE_CACHE                  = 42180;
    public final static int IDS_ERR_EC_INIT_SESSION                  = 42181;
    public final static int IDS_ERR_EC_AQUIRE_SESSION                = 42182;
    public final static int IDS_ERR_EC_ADMIN_FAIL                    = 42183;
    public final static int IDS_ERR_EC_SERVICE_NOT_FOUND             = 42184;
    public final static int IDS_ERR_EC_RETRIEVE_METRIC               = 42185;
    public final static int IDS_ERR_EC_SET_VALUE                     = 42186;
    public final static int IDS_ERR_EC_NO_PLUGIN                     = 42187;
    public final static int IDS_ERR_EC_PLUGIN_FAIL                   = 42188;
    public final static int IDS_ERR_EC_INFOSTORE_FAIL                = 42189;
    public final static int IDS_ERR_EC_CREATE_USERINFO_OBJ           = 42190;
    public final static int IDS_ERR_EC_NO_SERVER                     = 42191;
    public final static int IDS_ERR_EC_INVALID_AUTHORIZATION_NAME    = 42192;

    /**
     * This value follows 42192 from the Error common group, not the CORBA group (42154 to 42167).
     * A range test of 42154 to 42167 for CORBA ids therefore misses this one. It can move in the
     * source without effect, but its number cannot change without breaking the run.
     */
    public final static int IDS_ERR_CORBA_NO_RESPONSE               = 42193;


    /**
     * This id (42194) is separate from IDS_ERR_PS_UNKNOWNERROR (42092), IDS_ERR_CORBA_UNKNOWN
     * (42154) and IDS_ERR_S_PLUGIN_UNKNOWN_ERROR (42012). Each unknown-error id must be matched on
     * its own.
     */
    public final static int IDS_ERR_IS_UNKNOWNERROR                 =42194;
    public final static int IDS_ERR_IS_CBERROR                      =42195;
    public final static int IDS_ERR_IS_INTERNALOBJECT               =42196;
    public final static int IDS_ERR_IS_SETPROPERTY                  =42197;
    public final static int IDS_ERR_IS_GETPROPERTY                  =42198;
    public final static int IDS_ERR_IS_ADDPROPERTY                  =42199;
    public final static int IDS_ERR_IS_CREATEOBJECT                 =42200;
    public final static int IDS_ERR_IS_PROPERTYBAG                  =42201;
    public final static int IDS_ERR_IS_NOTPROPERTYBAG               =42202;
    public final static int IDS_ERR_IS_BADRANGE                     =42203;
    public final static int IDS_ERR_IS_OUTSIDEOBJECT                =42204;
    public final static int IDS_ERR_IS_PLUGINOBJECT                 =42205;
    public final static int IDS_ERR_IS_PLUGINMANAGER                =42206;
    public final static int IDS_ERR_IS_PLUGININVALID                =42207;
    public final static int IDS_ERR_IS_COLLECTIONINDEX              =42208;
    public final static int IDS_ERR_IS_INTERNALINFOOBJECT           =42209;

    // Security errors
    public final static int IDS_ERR_IS_RIGHTVALUE                   =42210;
    /**
     * This id (42211) is a different value from IDS_ERR_OBJECT_NOT_FOUND (42025), so a check for
     * one does not catch the other.
     */
    public final static int IDS_ERR_IS_OBJECTNOTFOUND               =42211;
    public final static int IDS_ERR_IS_NORIGHTS                     =42212;

    public final static int IDS_ERR_IS_REMOVEINHERITED              =42213;
    public final static int IDS_ERR_IS_SECURITYSUBSYSTEM            =42214;
    public final static int IDS_ERR_IS_SETNOTINHERITED              =42215;

    // FRS errors
    public final static int IDS_ERR_IS_READONLY                     =42216;
    public final static int IDS_ERR_IS_BADFILEREPOSITORY            =42217;
    public final static int IDS_ERR_IS_NOFILEREPOSITORYNAME         =42218;
    public final static int IDS_ERR_IS_INVALIDFILEURL               =42219;
    public final static int IDS_ERR_IS_BADFILEREPOSITORYOBJ         =42220;
    public final static int IDS_ERR_IS_COLLPROPSNOTSET              =42221;
    public final static int IDS_ERR_IS_DELETEPROPERTY               =42222;
    public final static int IDS_ERR_IS_DEFAULTFRSUNAVAIL            =42223;
    public final static int IDS_ERR_IS_COMMITFRSERR                 =42224;
    public final static int IDS_ERR_IS_BADFRSOPTYPE                 =42225;
    public final static int IDS_ERR_IS_INFOSTOREINIT                =42226;
    public final static int IDS_ERR_IS_FRSERROR                     =42227;
    public final static int IDS_ERR_IS_INVALIDCOPY                  =42228;
    public final static int IDS_ERR_IS_PLUGINEXCEPTION              =42229;
    public final static int IDS_ERR_IS_QUERYPROPERTIES              =42230;
    public final static int IDS_ERR_IS_MANAGESERVERSECURITY         =42231;

}
