/*
 * Collects the fixed values shared across the SAP authentication plug-in. These cover SNC mode
 * values and property keys, flag encodings, user-type codes, connection defaults, and delimiters
 * and keys for logical-system logon strings. They also include InfoObject kind names and the
 * length limits that SAPR3Authentication checks before it builds a credential. Every member is a
 * static final constant, so implementing or importing the interface shares these values and adds
 * no behaviour.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

/**
 *  This interface defines:
 * <OL><LI>Constants Used within the  Authentication plugin
 * </OL>
 *
 */
public interface SAPR3AuthConstants
{
    public static final int    SNC_MODE_ENABLED = 1;
    public static final int    SNC_MODE_DISALLOW_INSECURE = 2;
    public static final String SUBSYSTEM_SEPARATOR = "CLNT";
    public static final String SNC_DEFAULT_PASSWORD = "******";
    public static final String SAP_USER_LOGICAL_SYSTEM_USER_SEPARATOR = "/";
    public static final String SNC_MODE =  "SNC_MODE";
    public static final String SNC_QOP  =  "SNC_QOP";
    public static final String SNC_LIB  =  "SNC_LIB";
    public static final String SNC_PARTNERNAME = "SNC_PARTNERNAME";
    public static final String SNC_MYNAME = "SNC_MYNAME";
    public static final String DEFAULT_CONTENT_ROOT_PATH = "/SAP/2.0/";

    /**
     * Two boolean encodings exist side by side: FLAG_SET and FLAG_CLEAR use "1" and "0", while
     * FLAG_TRUE and FLAG_FALSE use "-1" and "0". A stored "1" therefore does not equal FLAG_TRUE,
     * and each value must be compared with the constant of its own pair.
     */
    public static final String FLAG_SET = "1";
    public static final String FLAG_CLEAR = "0";
    
    public static final String FLAG_TRUE = "-1";
    public static final String FLAG_FALSE = "0";

    public static final String SAP_NAMED_USER = "1";
    public static final String SAP_CONCURRENT_USER = "0";
    public static final String SAP_BI_ANALYST = "analyst";
    public static final String SAP_BI_VIEWER = "viewer";

    public static final int DEFAULT_SI_AUTH_MAX_FAILURES = -1;
    public static final int DEFAULT_SI_AUTH_MAX_CONNECTIONS = 10;
    public static final int DEFAULT_SI_AUTH_RETRY_INTERVAL = 0;
    public static final int DEFAULT_SI_AUTH_CONNECTION_USAGE = 5;
 
    /**
     * QUOTE_SIGN is the one-character String form of QUOTE_CHAR, made by concatenating it with an
     * empty string.
     */
    public static final char QUOTE_CHAR = '"';
    public static final String QUOTE_SIGN = QUOTE_CHAR + "";
    /**
     * KEY_VALUE_PAIR_SEPARATOR, EQUAL_SIGN and SAPR3_LOGICAL_SYSTEM_KEY_VALUE_SEPARATOR each hold
     * "=" as separate constants, so changing one leaves the others as they are.
     */
    public static final String KEY_VALUE_PAIR_SEPARATOR = "=";
    /**
     * The same "%20" is also declared as SAPR3_LOGICAL_SYSTEM_KEY_VALUE_PAIR_SEPARATOR below.
     */
    public static final String ENCODED_BLANK_SPACE = "%20";
    public static final String BLANK_SPACE = " ";
    public static final String EQUAL_SIGN = "=";
    
    public static final String SAPR3_SUBSYSTEM_SEPARATOR_BEGIN = "{";
    public static final String SAPR3_SUBSYSTEM_SEPARATOR_END = "}";
    public static final String SAPR3_LOGICAL_SYSTEM_NAME_SEPARATOR_BEGIN = "[";
    public static final String SAPR3_LOGICAL_SYSTEM_NAME_SEPARATOR_END = "]";
    /**
     * Logon brackets hold the same characters as the name brackets, and the blank logon value
     * below is simply the begin and end brackets joined with nothing between them.
     */
    public static final String SAPR3_LOGICAL_SYSTEM_LOGON_SEPARATOR_BEGIN = "[";
    public static final String SAPR3_LOGICAL_SYSTEM_LOGON_SEPARATOR_END = "]";
    public static final String SAPR3_LOGICAL_SYSTEM_LOGON_BLANK_VALUE = "[]";
    public static final String SAPR3_LOGICAL_SYSTEM_CLIENT = "CLIENT";
    public static final String SAPR3_LOGICAL_SYSTEM_LANG = "LANG";
    public static final String SAPR3_LOGICAL_SYSTEM_ASHOST = "ASHOST";
    public static final String SAPR3_LOGICAL_SYSTEM_SYSNR = "SYSNR";
    public static final String SAPR3_LOGICAL_SYSTEM_R3NAME = "R3NAME";
    public static final String SAPR3_LOGICAL_SYSTEM_MSHOST = "MSHOST";
    public static final String SAPR3_LOGICAL_SYSTEM_GROUP = "GROUP";
    public static final String SAPR3_LOGICAL_SYSTEM_USER = "USER";
    /**
     * The password key is the literal "PASSWD", not the word the constant is named after.
     */
    public static final String SAPR3_LOGICAL_SYSTEM_PASSWORD = "PASSWD";
    public static final String SAPR3_LOGICAL_SYSTEM_KEY_VALUE_SEPARATOR = "=";
    public static final String SAPR3_LOGICAL_SYSTEM_KEY_VALUE_PAIR_SEPARATOR = "%20";
        
    public static final String SAP_AUTHENTICATION = "secSAPR3";
    public static final String SAP_SNC_PUBLIC_CONTAINER = "__SAPSEC_PUBLIC_INFO__";
    public static final String SAP_SNC_PUBLIC_CONTAINER_CUID = "AXIUgQSy2cxNvN9_IWvSOig";
    
    
    public static final String PLUGIN_INFO_USERGROUP  = "CrystalEnterprise.UserGroup";
    public static final String PLUGIN_INFO_FOLDER  = "CrystalEnterprise.Folder";
    public static final String PLUGIN_INFO_PROFILE  = "Profile";
    public static final String PLUGIN_INFO_USER  = "CrystalEnterprise.User";
   
    /**
     * SAPR3Authentication accepts a client only if it is null or exactly this long, and a system
     * ID only if it is null or SAP_SYSTEM_ID_LENGTH long. For example, system "RD1" with client
     * "800" passes both checks, while client "80" fails and ends in a credential-format error.
     */
    public static final int SAP_CLIENT_LENGTH = 3;
    public static final int SAP_SYSTEM_NUMBER_LENGTH = 2;
    public static final int SAP_SYSTEM_ID_LENGTH = 3;

    public static final String DEFAULT_SNC_QOP = "1";
    public static final String CURRENT_PAGE = "";
    public static final String SPLASH = "/";
    
    public static final int SAP_GROUP_PREFIX_LENGTH = 8;
    public static final String SAP_USEGROUP_SYSTEM_CLIENT_SEPARATOR = "~";
    public static final String SAP_SYSTEM_NAME_MAPPED_GROUP_SEPARATOR = "@";
}
