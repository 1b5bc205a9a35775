/*
 * Declares the integer property IDs used by the SAP authentication plugin. Each ID is registered
 * with PropertyIDs.define under its property name when the class is first loaded.
 * SAPR3LogicalSystems uses several of them to check that the plugin's required properties exist
 * before it loads logical systems. Several field names differ from the registered strings, so
 * searches for a stored property should use the string.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.properties.internal.PropertyIDs;

public class SAPR3PropertyIDs
{
    public static final Integer DEFAULTSYSTEM;

    public static final Integer MEMBERGROUPS;

    // properties for SAPR3 plugin
    public static final Integer ENTITLEMENTSYSTEMS;

    public static final Integer SAP_DISABLED_SYSTEMS;
    // SNC Configuration Properties
    public static final Integer SNC_MODE;

    public static final Integer SNC_QOP;

    public static final Integer SNC_IDENTITY;

    public static final Integer SNC_LIBPATH;

    public static final Integer SNC_LIBPATH_DEFAULT;

    public static final Integer SNC_TRUSTEDSYSTEMS;

    // synchronize users
    public static final Integer SAP_SYNCH_USERS;
    
    public static final Integer SAP_UPDATE_USERS;

    public static final Integer SAP_FROM_UPDATE_ROLE;

    // Multiple Authentication Internal Properties
    public static final Integer SI_AUTH_MAX_CONNECTIONS;

    public static final Integer SI_AUTH_RETRY_INTERVAL;

    public static final Integer SI_AUTH_MAX_FAILURES;

    public static final Integer SI_AUTH_CONNECTION_USAGE;
    
    public static final Integer SI_AUTH_CONTENT_ROOT; 
    
    // SAP SSO
    public static final Integer SI_SECSAP_SSO2DB_KEYSTORE;
    public static final Integer SI_SECSAP_SSO2DB_SYSTEM_ID;
    public static final Integer SI_SECSAP_SSO2DB_STOREPASS;
    public static final Integer SI_SECSAP_SSO2DB_KEYPASS;
    public static final Integer SI_SECSAP_SSO2DB_KEYALIAS;

    /**
     * Every final field must be assigned exactly once in this block.
     */
    static
    {
        DEFAULTSYSTEM = PropertyIDs.define("SAP_DEFAULTSYSTEM");
        // MEMBERGROUPS is registered as "SI_MAPPED_GROUPS", not under its field name.
        MEMBERGROUPS = PropertyIDs.define("SI_MAPPED_GROUPS");
        ENTITLEMENTSYSTEMS = PropertyIDs.define("SAP_ENTITLEMENTSYSTEMS");
        SAP_DISABLED_SYSTEMS = PropertyIDs.define("SAP_DISABLED_SYSTEMS");
        SNC_MODE = PropertyIDs.define("SNC_MODE");
        SNC_QOP = PropertyIDs.define("SNC_QOP");
        SNC_IDENTITY = PropertyIDs.define("SNC_IDENTITY");
        SNC_LIBPATH = PropertyIDs.define("SNC_LIBPATH");
        SNC_LIBPATH_DEFAULT = PropertyIDs.define("SNC_LIBPATH_DEFAULT");
        // The field name has no underscore between TRUSTED and SYSTEMS, but the registered name
        // does.
        SNC_TRUSTEDSYSTEMS = PropertyIDs.define("SNC_TRUSTED_SYSTEMS");
        // SAP_SYNCH_USERS is registered as "SI_IMPORT_USERS".
        SAP_SYNCH_USERS = PropertyIDs.define("SI_IMPORT_USERS");
        SAP_UPDATE_USERS = PropertyIDs.define("SI_SAP_UPDATE_USERS");
        SAP_FROM_UPDATE_ROLE = PropertyIDs.define("SI_SAP_FROM_UPDATE_ROLE");

        SI_AUTH_MAX_CONNECTIONS = PropertyIDs.define("SI_AUTH_MAX_CONNECTIONS");
        SI_AUTH_RETRY_INTERVAL = PropertyIDs.define("SI_AUTH_RETRY_INTERVAL");
        SI_AUTH_MAX_FAILURES = PropertyIDs.define("SI_AUTH_MAX_FAILURES");
        SI_AUTH_CONNECTION_USAGE = PropertyIDs.define("SI_AUTH_CONNECTION_USAGE");
        SI_AUTH_CONTENT_ROOT = PropertyIDs.define("SI_AUTH_CONTENT_ROOT");
        
        // These five IDs share the SI_SECSAP_SSO2DB_ prefix and are registered under the same
        // names as their fields.
        SI_SECSAP_SSO2DB_KEYSTORE = PropertyIDs.define("SI_SECSAP_SSO2DB_KEYSTORE");
        SI_SECSAP_SSO2DB_SYSTEM_ID = PropertyIDs.define("SI_SECSAP_SSO2DB_SYSTEM_ID");
        SI_SECSAP_SSO2DB_STOREPASS = PropertyIDs.define("SI_SECSAP_SSO2DB_STOREPASS");
        SI_SECSAP_SSO2DB_KEYPASS = PropertyIDs.define("SI_SECSAP_SSO2DB_KEYPASS");
        SI_SECSAP_SSO2DB_KEYALIAS = PropertyIDs.define("SI_SECSAP_SSO2DB_KEYALIAS");
    }
}
